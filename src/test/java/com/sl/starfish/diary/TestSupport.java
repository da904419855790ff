package com.sl.starfish.diary;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.sl.starfish.diary.base.Constant;
import com.sl.starfish.diary.bean.Login;
import com.sl.starfish.diary.http.ApiFactory;
import com.sl.starfish.diary.http.IApi;
import com.sl.starfish.diary.utils.HMACSHA1;
import com.sl.starfish.diary.utils.SPUtils;

import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;

import server.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Shared by the tests: the stub server, waiting for answers on the main looper, and a logged-in user. */
public final class TestSupport {

    private static final AtomicLong PHONES = new AtomicLong(13800000000L + System.nanoTime() % 100000000L);

    private TestSupport() {
    }

    /** Starts the stub server once per JVM and points the app at it through the `diary.server` setting. */
    public static synchronized void startServer() {
        if (System.getProperty("diary.stub.port") == null) {
            StubServer server = new StubServer(0);
            server.start();
            System.setProperty("diary.stub.port", String.valueOf(server.getPort()));
            System.setProperty("diary.server", "http://127.0.0.1:" + server.getPort() + "/web/");
        }
    }

    /** Runs what is due on the main looper until the condition holds; fails after about 10 s. */
    public static void await(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("condition not met in time");
    }

    /** A finger dragging a pull-to-refresh layout down from its top and letting go. */
    public static void pullDown(View refresh) {
        long t = SystemClock.uptimeMillis();
        int[][] moves = {{MotionEvent.ACTION_DOWN, 20}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}};
        for (int[] m : moves) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t += 50, m[0], 100, m[1], 0));
        }
    }

    /** Registers a fresh phone through the app's API and stores its id and phone as the login screen does. */
    public static String loginNewUser() throws Exception {
        startServer();
        IApi api = ApiFactory.getInstance();
        String phone = String.valueOf(PHONES.incrementAndGet());
        String num = "4711";
        String sign = HMACSHA1.getMacHexStr(phone + num, String.valueOf(Constant.APP_ID));
        String code = api.getCode(phone, sign, num).blockingFirst().getData().getCode();
        api.registe(phone, 2, code, "secret1").blockingFirst();
        Login login = api.login(phone, 2, "secret1").blockingFirst().getData();
        SPUtils.getInstance().put(Constant.ID, login.getId());
        SPUtils.getInstance().put(Constant.PHONE, phone);
        return phone;
    }
}
