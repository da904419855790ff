/*
 * Sends a pass-through message through the push manager and checks that the application was asked
 * to start PushIntentService with it. It then runs that service with the intent and reads its log
 * lines under tag GTIntentService for the feedback call and for the task and message ids.
 */
package com.sl.starfish.diary.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.igexin.sdk.PushManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PushIntentServiceTest {

    @Test
    public void passThroughMessageReachesTheServiceWhichSendsFeedback() {
        Application app = RuntimeEnvironment.getApplication();
        // MainApplication has registered PushIntentService; the stand-in starts it with the message.
        Intent sent = PushManager.getInstance().transmit(app, "task-7", "msg-9", "hello".getBytes());
        assertNotNull(sent);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(PushIntentService.class.getName(), started.getComponent().getClassName());

        // create() and startCommand hand the intent to the service the way the system would.
        Robolectric.buildService(PushIntentService.class, started).create().startCommand(0, 1);

        List<String> logs = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GTIntentService")) {
            logs.add(item.msg);
        }
        assertTrue(logs.toString(), logs.contains("call sendFeedbackMessage = success"));
        // The last line logged holds both ids, one per line.
        assertTrue(logs.toString(), logs.get(logs.size() - 1).contains("taskid = task-7\nmessageid = msg-9"));
    }
}
