/*
 * Loads one product by the id in its starting intent, fills the screen when the presenter calls
 * showDetail, and turns an apply tap into a counted application. The tap then leads to the login
 * screen, an error toast or the product's web page. BaseActivity creates and attaches the
 * presenter before initView and initData run, so initData can call it at once. mBean stays null
 * until the detail arrives, and that null check is what gates the apply button.
 */
package com.sl.starfish.diary.UI.Loan.Activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.sl.starfish.diary.R;
import com.sl.starfish.diary.UI.Loan.Bean.ProductDetailBean;
import com.sl.starfish.diary.UI.Loan.contacts.DetailContact;
import com.sl.starfish.diary.UI.Loan.presenter.DetailPresenter;
import com.sl.starfish.diary.UI.Mine.Activity.LoginActivity;
import com.sl.starfish.diary.base.BaseActivity;
import com.sl.starfish.diary.utils.ConfigUtil;
import com.sl.starfish.diary.utils.FormatUtil;

/**
 * The product of extra "productId": its fields, and an apply button (behind login) that counts the
 * application and opens the product's link.
 */
public class DetailActivity extends BaseActivity<DetailContact.view, DetailPresenter> implements DetailContact.view {
    /**
     * Last detail shown. It stays null until showDetail runs, and apply() returns early while it
     * is null, so a tap during loading does nothing.
     */
    private ProductDetailBean mBean;

    @Override
    protected DetailPresenter createPresenter() {
        return new DetailPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_loan_detail;
    }

    @Override
    protected void initView() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                apply();
            }
        });
    }

    @Override
    protected void initData() {
        // A missing extra yields id 0, which is still sent to the presenter.
        mPresenter.getDetail(getIntent().getIntExtra("productId", 0));
    }

    @Override
    public void showDetail(ProductDetailBean bean) {
        mBean = bean;
        // Glide loads the logo asynchronously into the icon view, tied to this activity's
        // lifecycle.
        Glide.with(this).load(bean.getLogo()).into((ImageView) findViewById(R.id.icon));
        setText(R.id.title, bean.getName());
        setText(R.id.describe, bean.getDescribe());
        // FormatUtil turns each min and max pair into one display string; the next line does the
        // same for days.
        setText(R.id.amount, FormatUtil.getPriceStr(bean.getMinAmount(), bean.getMaxAmount()));
        setText(R.id.days, FormatUtil.getDateStr(bean.getMinDay(), bean.getMaxDay()));
        // The interest value is filled into the loan_interest string resource.
        setText(R.id.interest, getString(R.string.loan_interest, bean.getInterest()));
        setText(R.id.count, FormatUtil.getCount(bean.getLoanCount()));
        setText(R.id.introduce, bean.getIntroduce());
        setText(R.id.apply_for, bean.getApplyFor());
    }

    /**
     * Assumes the id names a TextView in this layout; the cast fails otherwise.
     */
    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    private void apply() {
        if (mBean == null) return;
        // Counted on every tap, before the login check, as the loan screen's bottom list does.
        mPresenter.performApply(Long.toString(mBean.getId()));
        // Login is checked only after the count, so a logged-out user is counted and then sent to
        // log in. LoginActivity just closes on success, so they come back here and must tap again.
        if (!ConfigUtil.isLogin()) {
            toActivity(LoginActivity.class);
        } else if (TextUtils.isEmpty(mBean.getUrl())) {
            Toast.makeText(this, "数据错误", Toast.LENGTH_SHORT).show();
        } else {
            // These extra keys are the ones WebActivity reads for its page and its title.
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("ProductUrl", mBean.getUrl());
            intent.putExtra("ProductName", mBean.getName());
            startActivity(intent);
        }
    }
}
