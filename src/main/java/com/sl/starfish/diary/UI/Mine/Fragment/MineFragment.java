/*
 * Refreshes the phone line from ConfigUtil whenever the fragment resumes or is shown again, and
 * routes taps. The phone line opens login only while logged out. The budget entry opens login in
 * place of the budget while logged out. Feedback and about open directly. onResume and
 * onHiddenChanged both call showPhone, so a phone saved by a finished login appears whichever way
 * the tab comes back.
 */
package com.sl.starfish.diary.UI.Mine.Fragment;

import android.view.View;
import android.widget.TextView;

import com.sl.starfish.diary.R;
import com.sl.starfish.diary.UI.Mine.Activity.AboutActivity;
import com.sl.starfish.diary.UI.Mine.Activity.BudgetActivity;
import com.sl.starfish.diary.UI.Mine.Activity.FeedBackActivity;
import com.sl.starfish.diary.UI.Mine.Activity.LoginActivity;
import com.sl.starfish.diary.base.BaseFragment;
import com.sl.starfish.diary.base.BasePresenter;
import com.sl.starfish.diary.utils.ConfigUtil;

/**
 * 我的页: the logged-in phone (or a way into login), and entries to the budget, feedback and
 * about screens. The budget needs a logged-in user, as its save sends the id.
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {

    private TextView tvPhone;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getViewLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView(View view) {
        tvPhone = view.findViewById(R.id.tv_phone);
        tvPhone.setOnClickListener(this);
        view.findViewById(R.id.budget).setOnClickListener(this);
        view.findViewById(R.id.feedback).setOnClickListener(this);
        view.findViewById(R.id.about).setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        showPhone();
    }

    /**
     * MainActivity hides and shows the tabs, so coming back to this tab does not resume it.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            showPhone();
        }
    }

    /**
     * A logged-in user sees the stored phone; anyone else sees the mine_click_login prompt.
     */
    private void showPhone() {
        if (ConfigUtil.isLogin()) {
            tvPhone.setText(ConfigUtil.getPhone());
        } else {
            tvPhone.setText(R.string.mine_click_login);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_phone:
                // A tap while logged in does nothing.
                if (!ConfigUtil.isLogin()) {
                    toActivity(LoginActivity.class);
                }
                break;
            case R.id.budget:
                toActivity(ConfigUtil.isLogin() ? BudgetActivity.class : LoginActivity.class);
                break;
            case R.id.feedback:
                toActivity(FeedBackActivity.class);
                break;
            case R.id.about:
                toActivity(AboutActivity.class);
                break;
        }
    }
}
