// Stand-in for the Getui push SDK (com.igexin.sdk): a small working replacement written from this app's callers; no push server, no network.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The push SDK's own service, named to PushManager.initialize; with no push server it does nothing. */
public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
