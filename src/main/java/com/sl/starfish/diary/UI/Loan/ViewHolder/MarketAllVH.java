/*
 * Fills one product row. Glide loads the logo, and FormatUtil formats the amount range, day range
 * and count. Up to three tags come from a pipe-separated tag string. The three tag views are
 * collected into mTags at construction, so render can hide them all and then show one per
 * non-empty segment. This keeps a recycled row from showing a previous product's tags.
 */
package com.sl.starfish.diary.UI.Loan.ViewHolder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sl.starfish.diary.R;
import com.sl.starfish.diary.UI.Loan.Bean.ProductDetailBean;
import com.sl.starfish.diary.utils.FormatUtil;

import java.util.ArrayList;
import java.util.List;

public class MarketAllVH extends BaseViewHolder {
    @BindView(R.id.market_icon)
    ImageView marketIcon;
    @BindView(R.id.market_title)
    TextView marketTitle;
    @BindView(R.id.market_des_a)
    TextView marketDesA;
    @BindView(R.id.market_des_b)
    TextView marketDesB;
    @BindView(R.id.market_des_c)
    TextView marketDesC;
    @BindView(R.id.market_ed)
    TextView marketEd;
    @BindView(R.id.market_date)
    TextView marketDate;
    @BindView(R.id.market_fq_count)
    TextView marketFqCount;

    private List<TextView> mTags;

    public MarketAllVH(View view) {
        super(view);
        ButterKnife.bind(this, view);
        mTags = new ArrayList<>();
        mTags.clear();
        mTags.add(marketDesA);
        mTags.add(marketDesB);
        mTags.add(marketDesC);
    }

    public void render(ProductDetailBean bean) {
        Glide.with(itemView.getContext()).load(bean.getLogo()).into(marketIcon);
        marketTitle.setText(bean.getName() + "-" + (TextUtils.isEmpty(bean.getDescribe()) ? "分分钟下款" : bean.getDescribe()));
        marketEd.setText(FormatUtil.getPriceStr(bean.getMinAmount(),bean.getMaxAmount()));
        marketDate.setText(FormatUtil.getDateStr(bean.getMinDay(), bean.getMaxDay()));
        marketFqCount.setText(FormatUtil.getCount(bean.getLoanCount()));
        clearAllView();
        // The pipe is escaped because split takes a regex. For "a||b" the segments are a, empty
        // and b, so the first and third tag views show and the second stays hidden.
        String[] split = bean.getTag().split("\\|");
        for (int i = 0; i < split.length; i++) {
            // The size check ignores any segment past the third.
            if (!TextUtils.isEmpty(split[i]) && mTags.size() > i) {
                mTags.get(i).setVisibility(View.VISIBLE);
                mTags.get(i).setText(split[i]);
            }
        }
    }

    /**
     * INVISIBLE keeps the space of hidden tags in the layout.
     */
    private void clearAllView() {
        for (View v : mTags) {
            v.setVisibility(View.INVISIBLE);
        }
    }
}
