package com.sl.starfish.diary.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.IHeaderView;

/**
 * Pull header of the tally list, where letting go past the refresh distance opens the new entry
 * screen rather than reloading: it says so.
 */
public class MyRefreshHeader extends FrameLayout implements IHeaderView {
    private final TextView mText;

    public MyRefreshHeader(Context context) {
        super(context);
        mText = new TextView(context);
        mText.setTextColor(0xff745D5C);
        setBackgroundColor(Color.WHITE);
        addView(mText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        reset();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingDown(float fraction) {
        mText.setText(fraction >= 1 ? "松开记一笔" : "下拉记一笔");
    }

    @Override
    public void startAnim() {
        mText.setText("记一笔");
    }

    @Override
    public void reset() {
        mText.setText("下拉记一笔");
    }
}
