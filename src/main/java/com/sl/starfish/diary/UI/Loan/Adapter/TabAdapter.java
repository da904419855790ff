/*
 * Adapts a list of banner items to a RecyclerView of TabVH cells. updateDataSet copies the given
 * list into the adapter's own and redraws everything. onBindViewHolder renders one item and wires
 * a click that hands the current item to the registered listener. Because the adapter holds its
 * own copy, later changes to the caller's list don't show until the next update.
 */
package com.sl.starfish.diary.UI.Loan.Adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sl.starfish.diary.R;
import com.sl.starfish.diary.UI.Loan.Bean.BannerListItemBean;
import com.sl.starfish.diary.UI.Loan.ViewHolder.TabVH;
import com.sl.starfish.diary.view.dialog.AdapterClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The tab grid of the loan screen: one TabVH cell per item, a tap reports the item.
 */
public class TabAdapter extends RecyclerView.Adapter<TabVH> {

    /**
     * The adapter's own copy. It is never null, so getItemCount works before any update.
     */
    private List<BannerListItemBean> mDataSet = new ArrayList<>();
    private AdapterClickListener<BannerListItemBean> mOnClickListener;

    @NonNull
    @Override
    public TabVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TabVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loan_tab, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final TabVH holder, int position) {
        holder.render(mDataSet.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    // The position is read at click time through getAdapterPosition, not the one
                    // bound here, so the item matches the holder's current place after the data
                    // changes.
                    mOnClickListener.onClick(mDataSet.get(holder.getAdapterPosition()));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    public void updateDataSet(List<BannerListItemBean> dataSet) {
        mDataSet.clear();
        // A null list empties the grid instead of failing.
        if (dataSet != null) mDataSet.addAll(dataSet);
        notifyDataSetChanged();
    }

    public void setOnItemClick(AdapterClickListener<BannerListItemBean> listener) {
        this.mOnClickListener = listener;
    }
}
