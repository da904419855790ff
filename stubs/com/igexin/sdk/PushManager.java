// Stand-in for the Getui push SDK (com.igexin.sdk): a small working replacement written from this app's callers; no push server, no network.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.igexin.sdk.message.GTTransmitMessage;

import java.util.UUID;

/**
 * Push entry point. There is no push server: {@link #transmit} is the way a pass-through message
 * gets in; it starts the registered GTIntentService with the message, as the SDK would on arrival.
 */
public class PushManager {
    /** The app id put in messages (the real one comes with the Getui account). */
    public static final String APP_ID = "stand-in";
    private static final PushManager INSTANCE = new PushManager();
    private Context mContext;
    private String mClientId;
    private Class<? extends GTIntentService> mIntentService;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<? extends Service> pushService) {
        mContext = context.getApplicationContext();
        mClientId = UUID.randomUUID().toString().replace("-", "");
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> intentService) {
        mIntentService = intentService;
    }

    /**
     * Delivers a pass-through message to the registered intent service (started through the
     * context) and returns the start intent; null before initialize and registerPushIntentService.
     */
    public Intent transmit(Context context, String taskId, String messageId, byte[] payload) {
        if (mContext == null || mIntentService == null) {
            return null;
        }
        GTTransmitMessage message = new GTTransmitMessage(APP_ID, taskId, messageId, payload, mContext.getPackageName(), mClientId);
        Intent intent = new Intent(context, mIntentService).putExtra(GTIntentService.EXTRA_TRANSMIT, message);
        context.startService(intent);
        return intent;
    }

    /** Receipt for a message: true once initialized and given both ids (logged, as nothing is sent). */
    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        boolean ok = mContext != null && taskId != null && messageId != null;
        Log.d("PushManager", "feedback " + actionId + " for task " + taskId + ", message " + messageId + ": " + ok);
        return ok;
    }
}
