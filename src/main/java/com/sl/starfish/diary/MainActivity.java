/*
 * Hosts five bottom tabs, each backed by a fragment created on first use inside id_content.
 * setTabSelection is the single switching path: it resets every icon and label to its normal look,
 * hides whichever fragments exist, then adds or shows the chosen one, all in one transaction. The
 * tally tab (index 2) is special: its icon and label disappear and the jia button takes their
 * place, and showjia swaps them back when another tab is picked. jia opens ChildTallyActivity, or
 * LoginActivity when the user is not logged in. Back must be pressed twice within 2 seconds to
 * exit.
 */
package com.sl.starfish.diary;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sl.starfish.diary.UI.Count.Fragment.CountFragment;
import com.sl.starfish.diary.UI.Loan.Fragment.LoanFragment;
import com.sl.starfish.diary.UI.Mine.Activity.LoginActivity;
import com.sl.starfish.diary.UI.Mine.Fragment.MineFragment;
import com.sl.starfish.diary.UI.Shop.Fragment.ShopFragment;
import com.sl.starfish.diary.UI.Tallys.Activity.ChildTallyActivity;
import com.sl.starfish.diary.UI.Tallys.Fragment.TallyFragment;
import com.sl.starfish.diary.base.BaseActivity;
import com.sl.starfish.diary.base.BasePresenter;
import com.sl.starfish.diary.utils.ConfigUtil;
import com.sl.starfish.diary.utils.SPUtils;
import com.sl.starfish.diary.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

public class MainActivity extends BaseActivity {

    @BindView(R.id.id_content)
    FrameLayout idContent;
    @BindView(R.id.btn_count)
    ImageButton btnCount;
    @BindView(R.id.count)
    LinearLayout count;
    @BindView(R.id.btn_assets)
    ImageButton btnAssets;
    @BindView(R.id.assets)
    LinearLayout assets;
    @BindView(R.id.btn_tally)
    ImageButton btnTally;
    @BindView(R.id.Tally)
    LinearLayout tally;
    @BindView(R.id.btn_loan)
    ImageButton btnLoan;
    @BindView(R.id.loan)
    LinearLayout loan;
    @BindView(R.id.btn_mine)
    ImageButton btnMine;
    @BindView(R.id.mine)
    LinearLayout mine;
    @BindView(R.id.jia)
    ImageButton jia;

    /**
     * Each fragment field stays null until its tab is first chosen. hideFragments and
     * setTabSelection treat null as "never added to the container".
     */
    private TallyFragment tallyFragment;
    private CountFragment countFragment;
    private MineFragment mineFragment;
    private ShopFragment shopFragment;
    /**
     * Must be set before the first setTabSelection call, which begins a transaction on it.
     */
    private FragmentManager fragmentManager;
    private LoanFragment loanFragment;
    // 记录用户点击返回键的时刻
    private long mFirstTime = 0;
    @BindView(R.id.tv_tally)
    TextView tvTally;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_shopping)
    TextView tvShopping;
    @BindView(R.id.tv_loan)
    TextView tvLoan;
    @BindView(R.id.tv_mine)
    TextView tvMine;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        fragmentManager = getSupportFragmentManager();
        // The screen opens on the tally tab. Indices: 0 count, 1 assets, 2 tally, 3 loan, 4 mine.
        setTabSelection(2);
        // LogoActivity writes "APPSTATE". When it is "0", the assets (1) and loan (3) tab
        // containers are hidden while their fragments stay creatable.
        if (SPUtils.getInstance().getString("APPSTATE").equals("0")) {
            assets.setVisibility(View.GONE);
            loan.setVisibility(View.GONE);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.count, R.id.assets, R.id.Tally, R.id.loan, R.id.mine, R.id.jia})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.count:
                // The count tab needs a login. Otherwise LoginActivity opens and the current tab
                // stays selected.
                if (ConfigUtil.isLogin()) {
                    setTabSelection(0);
                } else {
                    toActivity(LoginActivity.class);
                }
                break;
            case R.id.assets:
                setTabSelection(1);
                break;
            case R.id.Tally:
                setTabSelection(2);
                break;
            case R.id.loan:
                setTabSelection(3);
                break;
            case R.id.mine:
                setTabSelection(4);
            case R.id.jia:
                Bookkeeping();
                break;
        }
    }

    private void Bookkeeping() {
        // jia is visible only while the tally tab is selected, so the action runs only then; at
        // other times this call does nothing.
        if (jia.getVisibility() == View.VISIBLE) {
            if (ConfigUtil.isLogin()) {
                toActivity(ChildTallyActivity.class);
            } else {
                toActivity(LoginActivity.class);
            }
        }
    }

    private void setTabSelection(int index) {

        // Resetting first ensures only the tab chosen below ends up highlighted.
        resetBtn();

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hiding every existing fragment before showing the target leaves exactly one visible.
        // Fragments are never removed, so each keeps its state across switches.
        hideFragments(transaction);
        switch (index) {
            case 0:
                showjia();
                btnCount.setImageResource(R.mipmap.tabbar_icon_tongji_pre);
                tvCount.setTextColor(getResources().getColor(R.color.menubottomtext));
                // The first visit adds the fragment, which also shows it; later visits only show
                // the same instance, so no second copy enters the container.
                if (countFragment == null) {
                    countFragment = new CountFragment();
                    transaction.add(R.id.id_content, countFragment);
                } else
                    transaction.show(countFragment);
                break;
            case 1:
                showjia();
                btnAssets.setImageResource(R.mipmap.tabbar_icon_pre);
                tvShopping.setTextColor(getResources().getColor(R.color.menubottomtext));
                if (shopFragment == null) {
                    shopFragment = new ShopFragment();
                    transaction.add(R.id.id_content, shopFragment);
                } else
                    transaction.show(shopFragment);
                break;
            case 2:
                // The tally tab swaps its own icon and label for jia. resetBtn does not restore
                // their visibility; showjia does that when another tab is chosen.
                jia.setVisibility(View.VISIBLE);
                jia.setClickable(true);
                tvTally.setVisibility(View.GONE);
                btnTally.setVisibility(View.GONE);
                if (tallyFragment == null) {
                    tallyFragment = new TallyFragment();
                    transaction.add(R.id.id_content, tallyFragment);
                } else
                    transaction.show(tallyFragment);
                break;
            case 3:
                showjia();
                btnLoan.setImageResource(R.mipmap.tabbar_icon_market_pre);
                tvLoan.setTextColor(getResources().getColor(R.color.menubottomtext));
                if (loanFragment == null) {
                    loanFragment = new LoanFragment();
                    transaction.add(R.id.id_content, loanFragment);
                } else
                    transaction.show(loanFragment);
                break;
            case 4:
                showjia();
                btnMine.setImageResource(R.mipmap.tabbar_icon_me_pre);
                tvMine.setTextColor(getResources().getColor(R.color.menubottomtext));
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                    transaction.add(R.id.id_content, mineFragment);
                } else
                    transaction.show(mineFragment);
                break;
        }
        // The add/show/hide steps take effect together when the transaction is executed.
        transaction.commit();
    }

    private void resetBtn() {
        tvCount.setTextColor(getResources().getColor(R.color.menubottomtextnor));
        tvShopping.setTextColor(getResources().getColor(R.color.menubottomtextnor));
        tvTally.setTextColor(getResources().getColor(R.color.menubottomtextnor));
        tvLoan.setTextColor(getResources().getColor(R.color.menubottomtextnor));
        tvMine.setTextColor(getResources().getColor(R.color.menubottomtextnor));
        btnCount.setImageResource(R.mipmap.tabbar_icon_tongji_normal);
        btnLoan.setImageResource(R.mipmap.tabbar_icon_market_normal);
        btnTally.setImageResource(R.mipmap.tabbar_icon_add_normal);
        btnMine.setImageResource(R.mipmap.tabbar_icon_me_normal);
        btnAssets.setImageResource(R.mipmap.tabbar_icon_normal);
    }

    private void showjia() {
        // tvTally is GONE only after the tally tab was shown. Moving between two other tabs
        // therefore leaves jia and the tally views untouched.
        if (tvTally.getVisibility() == View.GONE) {
            tvTally.setVisibility(View.VISIBLE);
            btnTally.setVisibility(View.VISIBLE);
            jia.setVisibility(View.GONE);
            jia.setClickable(true);
        }
    }

    private void hideFragments(FragmentTransaction transaction) {
        if (tallyFragment != null)
            transaction.hide(tallyFragment);
        if (countFragment != null)
            transaction.hide(countFragment);
        if (mineFragment != null)
            transaction.hide(mineFragment);
        if (shopFragment != null)
            transaction.hide(shopFragment);
        if (loanFragment != null)
            transaction.hide(loanFragment);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MobclickAgent.onResume and the onPause call below are paired, so analytics sees when
        // this activity is in the foreground.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    // 监听的是点击“返回键”这个动作
    @Override
    public void onBackPressed() {
        // Example: mFirstTime starts at 0, so a first press at t=5000 gives 5000 > 2000, shows the
        // toast and stores 5000. A press at 6500 gives 1500, which exits. A press at 8000 instead
        // gives 3000, shows the toast again and restarts the window.
        long secondTime = System.currentTimeMillis();
        if (secondTime - mFirstTime > 2000) {                                         //如果两次按键时间间隔大于2秒，则不退出
            ToastUtil.showShort(this, "再按一次退出");
            mFirstTime = secondTime;//更新mFirstTime
        } else {                                                    //两次按键小于2秒时，退出应用
            System.exit(0);
        }
    }
}
