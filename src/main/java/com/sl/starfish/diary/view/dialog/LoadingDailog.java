/*
 * Builds the loading dialog through its nested Builder. The setters record the message and the
 * cancel flags, and create inflates the layout, fills in or hides the message, and applies the
 * flags to a new dialog. The dialog itself adds nothing to Dialog, and create returns it without
 * showing it.
 */
package com.sl.starfish.diary.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.sl.starfish.diary.R;

/**
 * The loading dialog: a spinner with a message.
 */
public class LoadingDailog extends Dialog {

    public LoadingDailog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String message;
        /**
         * Both flags default to false, so unless they are set, neither the back key nor a touch
         * outside closes the dialog.
         */
        private boolean cancelable;
        private boolean cancelOutside;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCancelOutside(boolean cancelOutside) {
            this.cancelOutside = cancelOutside;
            return this;
        }

        public LoadingDailog create() {
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
            TextView text = view.findViewById(R.id.tipTextView);
            // A null or empty message hides the text view, leaving only the spinner.
            if (TextUtils.isEmpty(message)) {
                text.setVisibility(View.GONE);
            } else {
                text.setText(message);
            }
            LoadingDailog dialog = new LoadingDailog(context);
            // A window feature must be requested before setContentView, so these two calls have to
            // stay in this order.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(view);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelOutside);
            return dialog;
        }
    }
}
