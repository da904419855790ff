/*
 * Push SDK intent service that handles pass-through messages. For each one it sends a receipt for
 * the message's task and message IDs back through PushManager, then logs the app, task, message,
 * package and client IDs. The payload is only checked for null and is never read. Every other SDK
 * callback here has an empty body.
 */
package com.sl.starfish.diary.service;

import android.content.Context;
import android.util.Log;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public class PushIntentService extends GTIntentService {

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {

        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();

        // 第三方回执调用接口
        boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90099);

        // The boolean from sendFeedbackMessage is only logged; handling goes on the same way
        // whether the receipt call succeeded or failed.
        Log.d("GTIntentService", "call sendFeedbackMessage = " + (result ? "success" : "failed"));

        Log.d("GTIntentService", "onReceiveMessageData -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid + "\npkg = "
                + pkg + "\ncid = " + cid);

        // A null payload is logged at error level, but nothing else depends on it.
        if (payload == null) {
            Log.e("GTIntentService", "receiver payload = null");
        }
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {

    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage msg) {

    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {

    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {

    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {

    }

}
