/*
 * Lets the user enter a budget and save it. On the save tap the text must pass isNumber; it is
 * then sent with the stored user ID, and the budget returned by the server is written to SPUtils.
 * isNumber accepts text that parses as an int, or text that parses as a double and contains a dot.
 * BudgetActivity_ViewBinding fills etset and routes the taps.
 */
package com.sl.starfish.diary.UI.Mine.Activity;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.sl.starfish.diary.R;
import com.sl.starfish.diary.base.BaseActivity;
import com.sl.starfish.diary.base.BasePresenter;
import com.sl.starfish.diary.bean.budgetBean;
import com.sl.starfish.diary.http.ApiFactory;
import com.sl.starfish.diary.http.HttpResult;
import com.sl.starfish.diary.http.HttpUtil;
import com.sl.starfish.diary.http.ProgressSubscribe;
import com.sl.starfish.diary.utils.SPUtils;
import com.sl.starfish.diary.utils.ToastUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;

public class BudgetActivity extends BaseActivity {


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_budget;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
    /**
     * Assigned by BudgetActivity_ViewBinding and read only when save is tapped.
     */
    @BindView(R.id.et_set)
    EditText etset;
    @OnClick({R.id.back, R.id.save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.save:
                    // "500" passes through isInteger and "12.5" through isDouble. "abc" or empty
                    // text shows the format toast, and nothing is sent.
                    if(isNumber(etset.getText().toString())){
                        editBudget();
                    }else{
                        ToastUtil.showShort(mContext,"请输入正确格式数字");
                    }
                break;
        }
    }

    private void editBudget() {
        // The stored ID is parsed with Integer.parseInt, so a missing or non-numeric ID throws
        // NumberFormatException. The amount is sent as the raw text that passed isNumber.
        Observable<HttpResult<budgetBean>> observable = ApiFactory.getInstance().editbudget(Integer.parseInt(SPUtils.getInstance().getString("ID")), etset.getText().toString());
        HttpUtil.getInstance().toSubscribe(observable,new ProgressSubscribe<budgetBean>(mContext) {
            @Override
            protected void _onNext(budgetBean budgetBean) {
                ToastUtil.showShort(mContext,"保存成功");
                // Stores the budget from the response, not the typed text, under the budget key.
                SPUtils.getInstance().put("budget",budgetBean.getBudget());
            }

            @Override
            protected void _onError(String message) {

            }
        },true,this, ActivityEvent.DESTROY);
    }
    public static boolean isNumber(String str) {
        return isInteger(str) || isDouble(str);
    }

    /**
     * Text outside the int range, such as "3000000000", fails here. It also fails isDouble because
     * it has no dot, so isNumber rejects it.
     */
    public static boolean isInteger(String str) {
        try {
            Integer.parseInt(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * The dot check rejects text that parseDouble accepts but that has no dot, such as "1e5" or
     * "NaN". "3.0" passes here, and "3" is left to isInteger.
     */
    public static boolean isDouble(String str) {
        try {
            Double.parseDouble(str);
            if(str.contains(".")){
                return true;
            }
            return false;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
