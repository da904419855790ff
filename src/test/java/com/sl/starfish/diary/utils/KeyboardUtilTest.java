/*
 * Holds the tap helper that other tests use to press keys on the app's keypad. It also holds a
 * test that attaches KeyboardUtil to a plain field and checks digit entry, the decimal point
 * rules, delete, the OK and cancel callbacks, and hiding.
 */
package com.sl.starfish.diary.utils;

import static org.junit.Assert.assertEquals;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

import com.sl.starfish.diary.R;
import com.sl.starfish.diary.TestSupport;
import com.sl.starfish.diary.UI.Tallys.Activity.ChildTallyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyboardUtilTest {

    /** Taps the keys with these labels on the keyboard view, as a finger would. */
    public static void tap(KeyboardView kv, String... labels) {
        // Each label is matched against every key, so a label on two keys taps both and an unknown
        // label taps nothing.
        for (String label : labels) {
            for (Keyboard.Key k : kv.getKeyboard().getKeys()) {
                if (label.equals(String.valueOf(k.label))) {
                    // Key coordinates lie inside the padding, so the centre adds it: with padding
                    // 10, x 0 and width 100, x is 60.
                    float x = kv.getPaddingLeft() + k.x + k.width / 2f, y = kv.getPaddingTop() + k.y + k.height / 2f;
                    long t = SystemClock.uptimeMillis();
                    kv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
                    kv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
                }
            }
        }
    }

    @Test
    public void keysEditTheAttachedField() {
        TestSupport.startServer();
        ChildTallyActivity a = Robolectric.buildActivity(ChildTallyActivity.class).setup().get();
        KeyboardView kv = a.findViewById(R.id.keyboard_view);
        EditText field = new EditText(a);
        KeyboardUtil util = new KeyboardUtil(a);
        int[] calls = new int[2];
        util.setOnOkClick(() -> calls[0]++);
        util.setOnCancelClick(() -> calls[1]++);
        util.attachTo(field);

        tap(kv, ".", "5", ".", "2");
        assertEquals("0.52", field.getText().toString()); // leading point gets a 0, a second one is dropped
        field.setSelection(1);
        // With the cursor after the leading 0, the deletes remove that 0 and then have nothing
        // left of the cursor, and the 7 lands at the start.
        tap(kv, "删除", "删除", "7");
        assertEquals("7.52", field.getText().toString()); // delete works before the cursor, stops at 0
        tap(kv, "确定", "取消", "确定");
        assertEquals(2, calls[0]);
        assertEquals(1, calls[1]);

        util.hideKeyboard();
        assertEquals(android.view.View.GONE, kv.getVisibility());
    }
}
