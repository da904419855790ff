/*
 * Tab row that shows a banner item's logo, loaded with Glide, and its name. The base class
 * constructor binds mIcon and mTitle before render can use them.
 */
package com.sl.starfish.diary.UI.Loan.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.sl.starfish.diary.R;
import com.sl.starfish.diary.UI.Loan.Bean.BannerListItemBean;

public class TabVH extends BaseBKViewHolder {
    @BindView(R.id.icon)
    ImageView mIcon;
    @BindView(R.id.title)
    TextView mTitle;

    public TabVH(View view) {
        super(view);
    }

    public void render(BannerListItemBean bean) {
        Glide.with(itemView.getContext()).load(bean.getLogo()).into(mIcon);
        mTitle.setText(bean.getName());
    }

}
