// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout): a small working replacement written from this app's callers.
package com.lcodecore.tkrefreshlayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

/**
 * A layout around one content child. Dragging down while the content cannot scroll up moves it
 * down under a header; let go past the refresh distance, it calls onRefresh and stays open until
 * finishRefreshing. Dragging up while the content cannot scroll down (and load-more is enabled)
 * shows a footer; let go past its height, it calls onLoadMore until finishLoadmore.
 */
public class TwinklingRefreshLayout extends FrameLayout {
    private final FrameLayout mHeaderContainer;
    private final TextView mFooter;
    private final float mHeadHeight;
    private final float mMaxHeadHeight;
    private final float mBottomHeight;
    private final int mTouchSlop;
    private IHeaderView mHeaderView;
    private RefreshListenerAdapter mListener;
    private boolean mEnableLoadmore = true;
    private boolean mRefreshing;
    private boolean mLoading;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int mDragging;
    private float mDownX;
    private float mDownY;
    /** How far the content is moved: positive down, negative up. */
    private float mOffset;
    private ValueAnimator mAnimator;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The refresh, maximum-pull and footer distances are fixed here at 60, 120 and 50 dp. The
     * library's layout reads its tr_* XML attributes (such as tr_head_height or
     * tr_enable_loadmore) from attrs, but this stub only passes attrs on to FrameLayout, so those
     * XML settings have no effect.
     */
    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mHeadHeight = 60 * density;
        mMaxHeadHeight = 120 * density;
        mBottomHeight = 50 * density;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderContainer = new FrameLayout(context);
        addView(mHeaderContainer, new LayoutParams(LayoutParams.MATCH_PARENT, (int) mHeadHeight, Gravity.TOP));
        mFooter = new TextView(context);
        mFooter.setGravity(Gravity.CENTER);
        mFooter.setText("加载中...");
        addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, (int) mBottomHeight, Gravity.BOTTOM));
        setHeaderView(new SinaRefreshView(context));
        applyOffset(0);
    }

    public void setHeaderView(IHeaderView headerView) {
        mHeaderView = headerView;
        mHeaderContainer.removeAllViews();
        mHeaderContainer.addView(headerView.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setEnableLoadmore(boolean enable) {
        mEnableLoadmore = enable;
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        mListener = listener;
    }

    /** Ends a refresh: the header closes. */
    public void finishRefreshing() {
        mRefreshing = false;
        mHeaderView.reset();
        if (mDragging == 0 && mOffset > 0) {
            animateTo(0);
        }
    }

    /** Ends a load-more: the footer closes. */
    public void finishLoadmore() {
        mLoading = false;
        if (mDragging == 0 && mOffset < 0) {
            animateTo(0);
        }
    }

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeaderContainer && child != mFooter) {
                return child;
            }
        }
        return null;
    }

    /** True when the view, or a shown view inside it, can scroll further in that direction. */
    private static boolean canScroll(View view, int direction) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && canScroll(child, direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Decides on a move whether this gesture is a pull; sets mDragging. */
    private boolean startDrag(MotionEvent ev) {
        View content = getContent();
        float dy = ev.getY() - mDownY;
        if (content == null || mRefreshing || mLoading || Math.abs(dy) <= mTouchSlop
                || Math.abs(dy) <= Math.abs(ev.getX() - mDownX)) {
            return false;
        }
        if (dy > 0 && !canScroll(content, -1)) {
            mDragging = 1;
        } else if (dy < 0 && mEnableLoadmore && !canScroll(content, 1)) {
            mDragging = -1;
        }
        if (mDragging != 0 && mAnimator != null) {
            mAnimator.cancel();
        }
        return mDragging != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                return mDragging != 0 || startDrag(ev);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = 0;
                return getContent() != null;
            case MotionEvent.ACTION_MOVE:
                if (mDragging == 0 && !startDrag(ev)) {
                    return true;
                }
                float dy = (ev.getY() - mDownY) / 2;
                if (mDragging > 0) {
                    applyOffset(Math.min(Math.max(dy, 0), mMaxHeadHeight));
                    mHeaderView.onPullingDown(mOffset / mHeadHeight);
                } else {
                    applyOffset(Math.max(Math.min(dy, 0), -2 * mBottomHeight));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int dragging = mDragging;
                mDragging = 0;
                if (dragging > 0 && mOffset >= mHeadHeight) {
                    mRefreshing = true;
                    animateTo(mHeadHeight);
                    mHeaderView.startAnim();
                    if (mListener != null) {
                        mListener.onRefresh(this);
                    }
                } else if (dragging < 0 && -mOffset >= mBottomHeight) {
                    mLoading = true;
                    animateTo(-mBottomHeight);
                    if (mListener != null) {
                        mListener.onLoadMore(this);
                    }
                } else if (dragging != 0) {
                    mHeaderView.reset();
                    animateTo(0);
                }
                return true;
            default:
                return true;
        }
    }

    private void animateTo(float target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(mOffset, target);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applyOffset((Float) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    /** Moves the content, and with it the header (above) or the footer (below) into view. */
    private void applyOffset(float offset) {
        mOffset = offset;
        View content = getContent();
        if (content != null) {
            content.setTranslationY(offset);
        }
        mHeaderContainer.setTranslationY(Math.max(offset, 0) - mHeadHeight);
        mFooter.setTranslationY(mBottomHeight + Math.min(offset, 0));
    }
}
