/*
 * Binds each TallyPayBean to one item_tally_childpay cell, showing its logo and name; the child
 * tally fragments use it for their category grids and add their own click handling.
 */
package com.sl.starfish.diary.UI.Tallys.Adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sl.starfish.diary.R;
import com.sl.starfish.diary.bean.TallyPayBean;

import java.util.List;

public class ChildPayAdapter extends BaseQuickAdapter<TallyPayBean, BaseViewHolder> {


    public ChildPayAdapter(@Nullable List<TallyPayBean> list) {
        super(R.layout.item_tally_childpay, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TallyPayBean item) {
        ImageView icon = helper.getView(R.id.icon);
        // Glide loads the logo asynchronously into the recycled ImageView, so a reused cell gets
        // the new item's image.
        Glide.with(mContext).load(item.getLogo()).into(icon);
        helper.setText(R.id.name, item.getName());
    }
}
