// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout): a small working replacement written from this app's callers.
package com.lcodecore.tkrefreshlayout.header;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.IHeaderView;

/** Text pull header: "下拉刷新", then "释放刷新" past the refresh distance, "正在刷新..." while refreshing. */
public class SinaRefreshView extends FrameLayout implements IHeaderView {
    private final TextView mText;

    public SinaRefreshView(Context context) {
        super(context);
        mText = new TextView(context);
        addView(mText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        reset();
    }

    public void setTextColor(int color) {
        mText.setTextColor(color);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingDown(float fraction) {
        mText.setText(fraction >= 1 ? "释放刷新" : "下拉刷新");
    }

    @Override
    public void startAnim() {
        mText.setText("正在刷新...");
    }

    @Override
    public void reset() {
        mText.setText("下拉刷新");
    }
}
