// Stand-in for PinnedSectionItemDecoration (com.oushangfeng.pinnedsectionitemdecoration): a small working replacement written from this app's callers.
package com.oushangfeng.pinnedsectionitemdecoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Keeps the latest row of one view type at or above the first visible row drawn at the top of the
 * list, pushed up by the next row of that type as it arrives. A tap on the drawn header goes to the
 * header row (not to the row hidden under it) unless header clicks are disabled.
 */
public class PinnedHeaderItemDecoration extends RecyclerView.ItemDecoration {
    private final int mType;
    private final boolean mDisableHeaderClick;
    private final Rect mPinnedRect = new Rect();
    private RecyclerView.ViewHolder mPinned;
    private RecyclerView mRecyclerView;
    private float mDownX;
    private float mDownY;
    private boolean mTap;

    private PinnedHeaderItemDecoration(Builder builder) {
        mType = builder.mType;
        mDisableHeaderClick = builder.mDisableHeaderClick;
    }

    public static class Builder {
        private final int mType;
        private boolean mDisableHeaderClick;

        /** type: the adapter view type of the rows to pin. */
        public Builder(int type) {
            mType = type;
        }

        public Builder disableHeaderClick(boolean disable) {
            mDisableHeaderClick = disable;
            return this;
        }

        public PinnedHeaderItemDecoration create() {
            return new PinnedHeaderItemDecoration(this);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        listenTo(parent);
        mPinnedRect.setEmpty();
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null || parent.getChildCount() == 0) {
            return;
        }
        int firstPos = parent.getChildAdapterPosition(parent.getChildAt(0));
        if (firstPos == RecyclerView.NO_POSITION || firstPos >= adapter.getItemCount()) {
            return;
        }
        int headerPos = firstPos;
        while (headerPos >= 0 && adapter.getItemViewType(headerPos) != mType) {
            headerPos--;
        }
        if (headerPos < 0) {
            return;
        }
        if (mPinned == null) {
            mPinned = adapter.createViewHolder(parent, mType);
        }
        adapter.bindViewHolder(mPinned, headerPos);
        View header = mPinned.itemView;
        int left = parent.getPaddingLeft();
        int top = parent.getPaddingTop();
        int width = parent.getWidth() - left - parent.getPaddingRight();
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        int heightSpec = lp != null && lp.height > 0
                ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
        int height = header.getMeasuredHeight();
        header.layout(0, 0, width, height);

        // The next row of the pinned type pushes the drawn header up as it reaches it.
        int shift = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child);
            if (pos > headerPos && pos < adapter.getItemCount() && adapter.getItemViewType(pos) == mType) {
                shift = Math.min(0, (int) child.getY() - top - height);
                break;
            }
        }
        c.save();
        c.clipRect(left, top, left + width, top + height);
        c.translate(left, top + shift);
        header.draw(c);
        c.restore();
        mPinnedRect.set(left, top, left + width, top + height + shift);
    }

    private void listenTo(RecyclerView parent) {
        if (mRecyclerView == parent) {
            return;
        }
        mRecyclerView = parent;
        final int touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        parent.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                switch (e.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        mDownX = e.getX();
                        mDownY = e.getY();
                        mTap = mPinnedRect.contains((int) mDownX, (int) mDownY);
                        return false;
                    case MotionEvent.ACTION_MOVE:
                        if (Math.abs(e.getX() - mDownX) > touchSlop || Math.abs(e.getY() - mDownY) > touchSlop) {
                            mTap = false;
                        }
                        return false;
                    case MotionEvent.ACTION_UP:
                        if (mTap && !mDisableHeaderClick && mPinned != null
                                && mPinnedRect.contains((int) e.getX(), (int) e.getY())) {
                            mTap = false;
                            // Taken here, so the row under the header gets a cancel, not a click.
                            mPinned.itemView.performClick();
                            return true;
                        }
                        return false;
                    default:
                        mTap = false;
                        return false;
                }
            }
        });
    }
}
