/*
 * Binds each ProductDetailBean to an item_loan_bottomlist row through BaseQuickAdapter. Glide
 * loads two images, four text views are filled from the bean, and the request button is registered
 * as a child click target.
 */
package com.sl.starfish.diary.UI.Loan.Adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sl.starfish.diary.R;
import com.sl.starfish.diary.UI.Loan.Bean.ProductDetailBean;

import java.util.List;

public class BottomListAdapter extends BaseQuickAdapter<ProductDetailBean, BaseViewHolder> {

    public BottomListAdapter(@Nullable List<ProductDetailBean> data) {
        super(R.layout.item_loan_bottomlist, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ProductDetailBean item) {
        ImageView logo = holder.getView(R.id.ih_icon);
        ImageView lablogo = holder.getView(R.id.iv_lablogo);
        Glide.with(mContext).load(item.getLogo()).into(logo);
        Glide.with(mContext).load(item.getLablogo()).into(lablogo);
        // The title joins the name and description with a dash. When the description is null or
        // empty, a fixed fallback phrase takes its place, so a name "A" with no description shows
        // "A-" followed by that phrase.
        holder.setText(R.id.ih_title, item.getName() + "-" + (TextUtils.isEmpty(item.getDescribe()) ? "分分钟下款" : item.getDescribe()));
        holder.setText(R.id.ih_content, item.getDescribe());
        holder.setText(R.id.tv_labval, item.getLabval());
        holder.setText(R.id.tv_labdis, item.getLabdis());
        // Registers ih_request so that taps on it reach the adapter's item-child-click listener
        // instead of the row click.
        holder.addOnClickListener(R.id.ih_request);
    }
}
