/*
 * Binds each GoodsBean to an item_goods row through BaseQuickAdapter. It loads the logo with Glide
 * and shows the name and the PriceUtil-formatted price behind a ¥ sign. The constructor's list is
 * handed to BaseQuickAdapter as the starting data.
 */
package com.sl.starfish.diary.UI.Shop.Adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sl.starfish.diary.R;
import com.sl.starfish.diary.bean.GoodsBean;
import com.sl.starfish.diary.utils.PriceUtil;

import java.util.List;

/**
 * Goods rows of a shop category: image, name and price.
 */
public class GoodsAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    public GoodsAdapter(List<GoodsBean> data) {
        super(R.layout.item_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsBean item) {
        Glide.with(mContext).load(item.getLogo()).into((ImageView) holder.getView(R.id.goods_img));
        // setText returns the holder, so the two calls chain.
        holder.setText(R.id.goods_name, item.getName())
                .setText(R.id.goods_price, "¥" + PriceUtil.priceFormat(item.getPrice()));
    }
}
