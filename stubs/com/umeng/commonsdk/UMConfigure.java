// Stand-in for the Umeng common SDK (com.umeng.commonsdk): a plain no-op replacement written from this app's callers (the served jars fail JVM verification under Robolectric).
package com.umeng.commonsdk;

import android.content.Context;

/** Analytics set-up; nothing is collected or sent. */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, int deviceType, String pushSecret) {
    }
}
