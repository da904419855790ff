// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library): a small working replacement written from this app's callers.
package com.chad.library.adapter.base;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.entity.IExpandable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter over a list of items, one row layout, filled by {@link #convert}. Header
 * views share one row at adapter position 0; positions handed to the listeners and to getItem are
 * data positions (without that row), while expand/collapse take adapter positions.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public static final int ALPHAIN = 1;
    public static final int SCALEIN = 2;
    public static final int SLIDEIN_BOTTOM = 3;
    public static final int SLIDEIN_LEFT = 4;
    public static final int SLIDEIN_RIGHT = 5;
    /** View type of the header row; far from the small item types callers use. */
    static final int HEADER_VIEW = 0x10000111;

    protected Context mContext;
    protected List<T> mData;
    private final int mLayoutResId;
    private LinearLayout mHeaderLayout;
    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    private int mAnimationType;
    private int mLastAnimatedPosition = -1;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    /** Fills one data row. */
    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    /** The item at a data position, or null outside the list. */
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLastAnimatedPosition = -1;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        int start = mData.size();
        mData.addAll(newData);
        notifyItemRangeInserted(start + getHeaderLayoutCount(), newData.size());
    }

    /** Adds a view to the header row above the items; returns its index in that row. */
    public int addHeaderView(View header) {
        if (mHeaderLayout == null) {
            mHeaderLayout = new LinearLayout(header.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        boolean first = mHeaderLayout.getChildCount() == 0;
        mHeaderLayout.addView(header, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (first) {
            notifyItemInserted(0);
        }
        return mHeaderLayout.getChildCount() - 1;
    }

    /** 1 while a header row is shown, else 0. */
    public int getHeaderLayoutCount() {
        return mHeaderLayout != null && mHeaderLayout.getChildCount() > 0 ? 1 : 0;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    /** Rows slide or fade in the first time each position appears (ALPHAIN ... SLIDEIN_RIGHT). */
    public void openLoadAnimation(int animationType) {
        mAnimationType = animationType;
    }

    @Override
    public int getItemCount() {
        // Counts only the header row and the data. The library's adapter also counts footer, empty
        // and load-more views, which this stub lacks.
        return getHeaderLayoutCount() + mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = getHeaderLayoutCount();
        return position < headers ? HEADER_VIEW : getDefItemViewType(position - headers);
    }

    /** View type of the item at a data position. */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    /** Row layout for a view type. */
    protected int getLayoutId(int viewType) {
        return mLayoutResId;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == HEADER_VIEW) {
            if (mHeaderLayout.getParent() instanceof ViewGroup) {
                ((ViewGroup) mHeaderLayout.getParent()).removeView(mHeaderLayout);
            }
            return createBaseViewHolder(mHeaderLayout);
        }
        return createBaseViewHolder(LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false));
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        // Always builds a plain BaseViewHolder and casts it, unlike the library, which creates the
        // adapter's declared BaseViewHolder subclass by reflection. An adapter that declares a
        // subclass as K would hit a ClassCastException where the holder is used as that subclass.
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final K holder, int position) {
        if (getItemViewType(position) == HEADER_VIEW) {
            return;
        }
        holder.mAdapter = this;
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition() - getHeaderLayoutCount();
                    if (mOnItemClickListener != null && pos >= 0) {
                        mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, pos);
                    }
                }
            });
        }
        convert(holder, getItem(position - getHeaderLayoutCount()));
    }

    void dispatchChildClick(BaseViewHolder holder, View view) {
        int pos = holder.getLayoutPosition() - getHeaderLayoutCount();
        if (mOnItemChildClickListener != null && pos >= 0) {
            mOnItemChildClickListener.onItemChildClick(this, view, pos);
        }
    }

    @Override
    public void onViewAttachedToWindow(K holder) {
        super.onViewAttachedToWindow(holder);
        int pos = holder.getLayoutPosition();
        // Header rows are never animated. The library also makes header rows span the full width
        // in a staggered grid, which this stub does not do.
        if (mAnimationType == 0 || holder.getItemViewType() == HEADER_VIEW || pos <= mLastAnimatedPosition) {
            return;
        }
        mLastAnimatedPosition = pos;
        View v = holder.itemView;
        float width = v.getRootView().getWidth();
        ObjectAnimator animator;
        switch (mAnimationType) {
            case ALPHAIN:
                animator = ObjectAnimator.ofFloat(v, View.ALPHA, 0f, 1f);
                break;
            case SCALEIN:
                animator = ObjectAnimator.ofPropertyValuesHolder(v,
                        PropertyValuesHolder.ofFloat(View.SCALE_X, 0.5f, 1f),
                        PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.5f, 1f));
                break;
            case SLIDEIN_BOTTOM:
                animator = ObjectAnimator.ofFloat(v, View.TRANSLATION_Y, v.getMeasuredHeight(), 0f);
                break;
            case SLIDEIN_LEFT:
                animator = ObjectAnimator.ofFloat(v, View.TRANSLATION_X, -width, 0f);
                break;
            default:
                animator = ObjectAnimator.ofFloat(v, View.TRANSLATION_X, width, 0f);
                break;
        }
        animator.setDuration(300).start();
    }

    /**
     * Shows the sub-items of the expandable item at this adapter position right after it.
     * Returns how many rows were inserted.
     */
    @SuppressWarnings("unchecked")
    public int expand(int position) {
        T item = getItem(position - getHeaderLayoutCount());
        if (!(item instanceof IExpandable) || ((IExpandable) item).isExpanded()) {
            return 0;
        }
        IExpandable expandable = (IExpandable) item;
        expandable.setExpanded(true);
        List<T> subItems = expandable.getSubItems();
        if (subItems == null || subItems.isEmpty()) {
            return 0;
        }
        // The library also expands sub-items that are themselves marked expanded and notifies the
        // parent row as changed. This stub inserts only the direct sub-items and notifies just the
        // inserted range.
        mData.addAll(position - getHeaderLayoutCount() + 1, subItems);
        notifyItemRangeInserted(position + 1, subItems.size());
        return subItems.size();
    }

    /** Removes the shown sub-items that follow the item at this adapter position. */
    public int collapse(int position) {
        T item = getItem(position - getHeaderLayoutCount());
        if (!(item instanceof IExpandable) || !((IExpandable) item).isExpanded()) {
            return 0;
        }
        IExpandable expandable = (IExpandable) item;
        expandable.setExpanded(false);
        List subItems = expandable.getSubItems();
        int next = position - getHeaderLayoutCount() + 1;
        int removed = 0;
        while (subItems != null && next < mData.size() && subItems.contains(mData.get(next))) {
            mData.remove(next);
            removed++;
        }
        if (removed > 0) {
            notifyItemRangeRemoved(position + 1, removed);
        }
        return removed;
    }
}
