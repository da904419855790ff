package com.sl.starfish.diary.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.sl.starfish.diary.R;

/**
 * The loan screen's ad pop-up: its window holds the `banner` (BGABanner) and the `close` image.
 */
public class AdDialog extends Dialog {

    public AdDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_ad);
    }
}
