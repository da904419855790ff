/*
 * Runs the splash screen under Robolectric against the stub server. With a reachable server, the
 * splash stores the fetched app state and opens MainActivity only after a delay. Without an active
 * network, it toasts and stays, even on a later tap. With an unreachable server URL, it toasts
 * once and opens nothing. The looper is advanced by hand so the delayed launch can be timed. The
 * third test points diary.server elsewhere and restores it in finally, so later tests in the same
 * JVM still reach the stub.
 */
package com.sl.starfish.diary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.sl.starfish.diary.utils.SPUtils;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LogoActivityTest {

    @Test
    public void fetchesStateThenOpensMain() {
        TestSupport.startServer();
        // SPUtils values outlive a test, so clearing APPSTATE first means the wait below can only
        // pass on the value stored by this run's request.
        SPUtils.getInstance().put("APPSTATE", "");
        LogoActivity a = Robolectric.buildActivity(LogoActivity.class).setup().get();
        // The wait keeps idling the main looper, so the response handler runs and stores the
        // stub's state "1" before the clock is moved.
        TestSupport.await(() -> "1".equals(SPUtils.getInstance().getString("APPSTATE")));
        // Idling 1900 ms and then another 100 ms pins the launch inside the last 100 ms of a 2 s
        // delay after the state arrives.
        ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
        // Peek leaves the intent in place. The get call after the next idle consumes it.
        assertNull(shadowOf(a).peekNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The splash finishes itself after launching, so Back does not return to it.
        assertTrue(a.isFinishing());
    }

    @Test
    public void staysWithToastWithoutNetwork() {
        TestSupport.startServer();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network info makes the activity's connectivity check see no network.
        shadowOf(cm).setActiveNetworkInfo(null);
        LogoActivity a = Robolectric.buildActivity(LogoActivity.class).setup().get();
        // The toast is shown during setup itself, without any idling.
        assertEquals("当前网络未连接,请检查后重试", ShadowToast.getTextOfLatestToast());
        // Three seconds of looper time pass with no launch. The logo tap then repeats the network
        // check and adds a second toast.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        a.findViewById(R.id.logo).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void toastsWhenTheStateRequestFails() {
        TestSupport.startServer();
        String server = System.getProperty("diary.server");
        // Nothing of the stub listens on this address, so the state request fails and the failure
        // path shows the toast.
        System.setProperty("diary.server", "http://127.0.0.1:9/web/");
        try {
            LogoActivity a = Robolectric.buildActivity(LogoActivity.class).setup().get();
            // The wait ends at exactly one toast, and the 3 s idle then shows that a failed
            // request schedules no launch.
            TestSupport.await(() -> ShadowToast.shownToastCount() == 1);
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            assertNull(shadowOf(a).getNextStartedActivity());
        } finally {
            System.setProperty("diary.server", server);
        }
    }
}
