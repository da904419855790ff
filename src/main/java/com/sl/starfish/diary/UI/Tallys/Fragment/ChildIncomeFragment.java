/*
 * Shows a four-column grid of income categories and records an income entry for the one tapped.
 * initView asks the presenter for category type 2 and sets up an empty adapter, and showPayData
 * later swaps in the categories that come back. onActivityCreated links category taps to views in
 * the host activity: amount field, date, remarks, icon and amount panel. On OK the entry is sent
 * through the presenter and the screen is left. The click wiring uses mAdapter, so initView must
 * have run before onActivityCreated.
 */
package com.sl.starfish.diary.UI.Tallys.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sl.starfish.diary.R;
import com.sl.starfish.diary.UI.Tallys.Adapter.ChildPayAdapter;
import com.sl.starfish.diary.UI.Tallys.contacts.ChildTallyContact;
import com.sl.starfish.diary.UI.Tallys.presenter.ChildTallyPresenter;
import com.sl.starfish.diary.base.BaseFragment;
import com.sl.starfish.diary.bean.TallyPayBean;
import com.sl.starfish.diary.utils.ConfigUtil;
import com.sl.starfish.diary.utils.KeyboardUtil;
import com.sl.starfish.diary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ChildIncomeFragment extends BaseFragment<ChildTallyContact.view, ChildTallyPresenter> implements ChildTallyContact.view {


    /**
     * Empty starting data, so the grid shows nothing until showPayData delivers categories.
     */
    private List<TallyPayBean> mlist = new ArrayList<>();
    private ChildPayAdapter mAdapter;
    /**
     * One keyboard helper for all taps; each tap attaches it to the amount field again and
     * registers fresh OK and cancel handlers.
     */
    private KeyboardUtil keyboardUtil;
    @BindView(R.id.income_recycle)
    RecyclerView incomeRecycle;

    @Override
    protected ChildTallyPresenter createPresenter() {
        return new ChildTallyPresenter(mActivity);
    }

    @Override
    protected void initView(View view) {
        keyboardUtil = new KeyboardUtil(getActivity());
        // Type 2 selects the income categories; the result arrives through showPayData.
        mPresenter.getdata(2);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
        incomeRecycle.setLayoutManager(manager);
        mAdapter = new ChildPayAdapter(mlist);
        incomeRecycle.setAdapter(mAdapter);
    }

    @Override
    public void showPayData(List<TallyPayBean> list) {
        // A null result is ignored and the grid keeps its current items; any non-null list, even
        // an empty one, replaces them.
        if (list != null) {
            mAdapter.setNewData(list);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // These views come from the host activity's layout, not this fragment's. findViewById
        // returns null for an absent id, and the handlers below use the results unchecked.
        EditText et_money = getActivity().findViewById(R.id.tally_money);
        TextView tv_date = getActivity().findViewById(R.id.tv_date);
        EditText et_remarks = getActivity().findViewById(R.id.remarks);
        LinearLayout ll_price_select = getActivity().findViewById(R.id.ll_price_select);
        ImageView icon = getActivity().findViewById(R.id.tally_icon);
        // mAdapter is created in initView, so this registration depends on initView having run
        // first.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An empty logo leaves the icon showing whatever image it had before.
                if (!TextUtils.isEmpty(mAdapter.getItem(position).getLogo())) {
                    Glide.with(mActivity).load(mAdapter.getItem(position).getLogo()).into(icon);
                }

                ll_price_select.setVisibility(View.VISIBLE);
                keyboardUtil.attachTo(et_money);
                // The OK handler set here captures this tap's position, so it posts the id of the
                // category that was tapped.
                keyboardUtil.setOnOkClick(new KeyboardUtil.OnOkClick() {
                    @Override
                    public void onOkClick() {


                        // An empty amount shows a toast and keeps the panel open. Otherwise the
                        // user id, category id, amount, date text and remarks go to postIncome as
                        // typed, and the only check on the amount is that it is non-empty.
                        if (!TextUtils.isEmpty(et_money.getText().toString())) {
                            mPresenter.postIncome(ConfigUtil.getId(), mAdapter.getItem(position).getId(), et_money.getText().toString(), tv_date.getText().toString(), et_remarks.getText().toString());
                            ll_price_select.setVisibility(View.GONE);
                            // Leaves the screen right after the post call returns.
                            mActivity.onBackPressed();
                        } else {
                            ToastUtil.showShort(mContext, "金额不能为空");

                        }
                    }
                });

                keyboardUtil.setOnCancelClick(new KeyboardUtil.onCancelClick() {
                    @Override
                    public void onCancellClick() {
                        // Cancel only hides the amount panel; nothing is posted and the typed
                        // amount stays in the field.
                        ll_price_select.setVisibility(View.GONE);
                    }
                });

                et_remarks.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping the remarks field hides the custom amount keyboard.
                        keyboardUtil.hideKeyboard();
                    }
                });


            }
        });

    }

    @Override
    public void ShowToast(String s) {
        // Concatenating with "" turns a null message into the text "null" rather than handing null
        // to the toast.
        ToastUtil.showShort(mContext, "" + s);

    }

    @Override
    protected int getViewLayoutId() {
        // This layout must contain income_recycle, which the binding requires.
        return R.layout.child_fragment_income;
    }
}
