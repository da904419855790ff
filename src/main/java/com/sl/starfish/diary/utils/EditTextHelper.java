/*
 * Static helper whose one method wraps a given hint string in a SpannableString.
 */
package com.sl.starfish.diary.utils;

import android.text.SpannableString;
import android.widget.EditText;

public class EditTextHelper {

    public static void setHintSize(EditText mInputEditText, String newHint) {
        SpannableString ss = new SpannableString(newHint);//定义hint的值
    }
}
