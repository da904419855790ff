/*
 * Steps through the app on the main looper. tour starts the stub server, builds the launcher
 * activity and waits until it starts the next one, then builds the main activity from that intent
 * and clicks each tab in turn. show draws an activity's decor view into a bitmap and prints the
 * visible texts that collect gathers. settle pauses between steps so network answers can be posted
 * back.
 */
package com.sl.starfish.diary;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: runs the app in its host here (Robolectric) against the stub server, from the launcher
 * activity through the splash to the main screen and each tab, writing a PNG of every screen under target/tour and
 * printing its texts. It is not part of the test suite (surefire's default names leave it out).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTour {

    /**
     * The output folder can be changed with the tour.dir system property.
     */
    private final File dir = new File(System.getProperty("tour.dir", "target/tour"));

    @Test
    public void tour() throws Exception {
        TestSupport.startServer();
        Activity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
        show("1-splash", logo);
        // Each check advances the paused main looper by 100 ms so the splash's delayed start can
        // fire; waiting ends once an activity start has been recorded.
        TestSupport.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shadowOf(logo).peekNextStartedActivity() != null;
        });
        // getNextStartedActivity takes the recorded intent off the queue, unlike the peek used
        // while waiting.
        Intent next = shadowOf(logo).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        settle();
        show("2-main-tally", main);
        int[] tabs = {R.id.assets, R.id.loan, R.id.mine, R.id.count};
        String[] names = {"3-assets", "4-loan", "5-mine", "6-count"};
        for (int i = 0; i < tabs.length; i++) {
            // A tab click either changes the main screen in place or starts an activity; whether a
            // start was recorded decides which screen is captured.
            main.findViewById(tabs[i]).performClick();
            settle();
            Intent opened = shadowOf(main).getNextStartedActivity();
            if (opened != null) {
                // The started class is loaded by name from the intent and built with that same
                // intent, so the screen receives its extras.
                Activity screen = Robolectric.buildActivity(Class.forName(opened.getComponent().getClassName())
                        .asSubclass(Activity.class), opened).setup().get();
                settle();
                show(names[i] + "-" + screen.getClass().getSimpleName(), screen);
            } else {
                show(names[i], main);
            }
        }
    }

    /** Lets the stub server's answers arrive and run. */
    private static boolean settle() {
        // Runs 25 rounds of 100 ms of looper time plus a 40 ms real sleep, giving 2.5 s of
        // scheduled work and about 1 s of wall time for background replies to arrive.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return true;
    }

    private void show(String name, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        assertNotNull(root);
        // Width and height are held to at least 1 because a bitmap cannot have a zero size, as
        // happens before layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + ") -> " + file + "\n" + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        // Views that are not visible are skipped along with all their children, so the printed
        // texts match the screenshot.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only non-empty TextViews are printed, one per indented line; buttons and edit fields are
        // included because they are TextView subclasses.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
