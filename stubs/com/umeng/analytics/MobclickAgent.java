// Stand-in for Umeng analytics (com.umeng.analytics): a plain no-op replacement written from this app's callers (the served jars fail JVM verification under Robolectric).
package com.umeng.analytics;

import android.content.Context;

/** Page start and end reports; nothing is collected or sent. */
public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
