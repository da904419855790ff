/*
 * Shows a list of ProductDetailBean rows followed by one footer row that reports paging state. The
 * item count is always the data size plus one, and the last position is always the footer, so
 * every earlier position indexes straight into mDataSet. The footer reads hasMore from the
 * ListPresenter given by setPresenter. Row taps go to the listener given by setOnItemClick, and
 * either of these may be left unset.
 */
package com.sl.starfish.diary.UI.Loan.Adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sl.starfish.diary.R;
import com.sl.starfish.diary.UI.Loan.Bean.ProductDetailBean;
import com.sl.starfish.diary.UI.Loan.ViewHolder.FooterVH;
import com.sl.starfish.diary.UI.Loan.ViewHolder.MarketAllVH;
import com.sl.starfish.diary.UI.Loan.presenter.ListPresenter;
import com.sl.starfish.diary.view.dialog.AdapterClickListener;

import java.util.ArrayList;
import java.util.List;

public class MarkerAdapter extends RecyclerView.Adapter {

    /**
     * The adapter keeps its own list. The update and insert methods copy elements into it and
     * never keep the caller's list object.
     */
    private List<ProductDetailBean> mDataSet;
    private ListPresenter mPresenter;
    private AdapterClickListener<ProductDetailBean> mOnClickListener;
    private static final int CONTENT_TYPE = 0;  //正常显示类型
    private static final int FOOTER_TYPE = 1;   //分页加载类型

    public MarkerAdapter() {
        mDataSet = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (FOOTER_TYPE == viewType) {
            return new FooterVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_load_more, parent, false));
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_market, parent, false);
        return new MarketAllVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (FOOTER_TYPE == type) {
            // Without a presenter, the footer's render step is skipped.
            if (mPresenter == null) return;
            ((FooterVH) holder).render(mPresenter.isHasMore());
        } else {
            if (holder instanceof MarketAllVH) {
                ((MarketAllVH) holder).render(mDataSet.get(position));
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnClickListener == null) {
                        return;
                    }
                    // The position is read at click time, not captured at bind time, so the item
                    // still matches its row after insertions shift it.
                    mOnClickListener.onClick(mDataSet.get(holder.getAdapterPosition()));
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With an empty list the count is 1, so position 0 is the footer. With 3 items, positions
        // 0 to 2 are content and 3 is the footer.
        return position != getItemCount() - 1 ? CONTENT_TYPE : FOOTER_TYPE;
    }

    @Override
    public int getItemCount() {
        return mDataSet.size() + 1; //有footer所以设置多一个
    }

    public void updateDataSet(List<ProductDetailBean> dataSet) {
        this.mDataSet.clear();
        // The clear and notify happen before the null check, so a null argument leaves an empty
        // list that shows only the footer.
        notifyDataSetChanged();
        if (dataSet == null) return;
        this.mDataSet.addAll(dataSet);
        notifyDataSetChanged();
    }

    public void insertDataSet(List<ProductDetailBean> dataSet) {
        this.mDataSet.addAll(dataSet);
        // The start index is the old size. With 5 existing items and 3 new ones the size becomes
        // 8, so items 5 to 7 are announced and the footer moves to 8.
        notifyItemRangeInserted(mDataSet.size() - dataSet.size(), dataSet.size());
    }

    public void setPresenter(ListPresenter presenter) {
        this.mPresenter = presenter;
    }

    public void setOnItemClick(AdapterClickListener<ProductDetailBean> listener) {
        this.mOnClickListener = listener;
    }
}
