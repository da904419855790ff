/*
 * Lets the button be dragged by a finger while a tap still clicks. onTouchEvent follows raw screen
 * coordinates from event to event and uses the system touch slop to tell a drag from a tap. moveBy
 * shifts the view, kept inside its parent's bounds. The fields carry state from one touch event to
 * the next within a gesture.
 */
package com.sl.starfish.diary.view.dialog;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * An image button that a finger can drag within its parent; a tap without a drag still clicks.
 */
public class DragFloatActionButton extends AppCompatImageView {
    private final int touchSlop;
    /**
     * Raw screen point of the previous handled event, so each move applies only its own step.
     */
    private float lastX, lastY;
    private boolean dragging;

    public DragFloatActionButton(Context context) {
        this(context, null);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The touch slop is the distance a finger may wander before a press counts as a drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Raw coordinates stay steady while the view itself moves; coordinates relative to the
        // view would shift under the finger.
        float x = event.getRawX();
        float y = event.getRawY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = x - lastX;
                float dy = y - lastY;
                // Below the slop the last point is not updated, so the distance is measured from
                // the down point: two 5px moves add up and pass an 8px slop.
                if (!dragging && Math.hypot(dx, dy) < touchSlop) {
                    break;
                }
                if (!dragging) {
                    // From here on the gesture is a drag: the press (and so the click) is cancelled.
                    dragging = true;
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                moveBy(dx, dy);
                lastX = x;
                lastY = y;
                return true;
        }
        // Once a drag has started, UP and CANCEL are consumed here without reaching the base
        // class, so no click fires after a drag.
        return dragging || super.onTouchEvent(event);
    }

    private void moveBy(float dx, float dy) {
        float nx = getX() + dx;
        float ny = getY() + dy;
        if (getParent() instanceof View) {
            View parent = (View) getParent();
            // Keeps the view between 0 and the parent's size minus its own size; a view wider than
            // its parent ends at 0.
            nx = Math.max(0, Math.min(nx, parent.getWidth() - getWidth()));
            ny = Math.max(0, Math.min(ny, parent.getHeight() - getHeight()));
        }
        setX(nx);
        setY(ny);
    }
}
