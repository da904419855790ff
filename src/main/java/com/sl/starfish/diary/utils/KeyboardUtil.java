package com.sl.starfish.diary.utils;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.sl.starfish.diary.R;

/**
 * Drives the amount keyboard (R.id.keyboard_view of the activity) for the field it was last
 * attached to: digits and the point are inserted at the cursor, delete removes the character before
 * it, OK and cancel go to their callbacks. Several instances may share the view; the last attachTo
 * wins.
 */
public class KeyboardUtil implements KeyboardView.OnKeyboardActionListener {

    public interface OnOkClick {
        void onOkClick();
    }

    public interface onCancelClick {
        void onCancellClick();
    }

    private final MyKeyBoardView keyboardView;
    private EditText editText;
    private OnOkClick onOkClick;
    private onCancelClick onCancelClick;

    public KeyboardUtil(Activity activity) {
        keyboardView = activity.findViewById(R.id.keyboard_view);
        keyboardView.setKeyboard(new Keyboard(activity, R.xml.keyboard_amount));
        keyboardView.setPreviewEnabled(false);
    }

    public void attachTo(EditText editText) {
        this.editText = editText;
        // The system keyboard stays away from the amount field.
        editText.setShowSoftInputOnFocus(false);
        keyboardView.setOnKeyboardActionListener(this);
        keyboardView.setVisibility(View.VISIBLE);
    }

    public void hideKeyboard() {
        keyboardView.setVisibility(View.GONE);
    }

    public void setOnOkClick(OnOkClick onOkClick) {
        this.onOkClick = onOkClick;
    }

    public void setOnCancelClick(onCancelClick onCancelClick) {
        this.onCancelClick = onCancelClick;
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        if (primaryCode == Keyboard.KEYCODE_DONE) {
            if (onOkClick != null) onOkClick.onOkClick();
            return;
        }
        if (primaryCode == Keyboard.KEYCODE_CANCEL) {
            if (onCancelClick != null) onCancelClick.onCancellClick();
            return;
        }
        if (editText == null) return;
        Editable text = editText.getText();
        int start = editText.getSelectionStart();
        if (start < 0) start = text.length();
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            if (start > 0) text.delete(start - 1, start);
        } else if (primaryCode == '.') {
            // One point at most; a leading point becomes "0." so the amount stays a number.
            if (text.toString().indexOf('.') < 0) text.insert(start, start == 0 ? "0." : ".");
        } else if (primaryCode >= '0' && primaryCode <= '9') {
            text.insert(start, String.valueOf((char) primaryCode));
        }
    }

    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
