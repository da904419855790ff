/*
 * Shows the bookkeeping home page: a list of entries grouped under per-day header rows, plus
 * overall income and expense totals. On setup it activates the device through TallyPresenter,
 * fetching a token first when none is stored, and then requests the entry list. The presenter
 * reports back through showIndexBean, getTokenSuccess or getIndexError. The list is fetched again
 * on every resume, and the device is reported inactive on destroy. Pulling the list down opens
 * another screen instead of reloading.
 */
package com.sl.starfish.diary.UI.Tallys.Fragment;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;
import com.sl.starfish.diary.R;
import com.sl.starfish.diary.UI.Mine.Activity.LoginActivity;
import com.sl.starfish.diary.UI.Tallys.Activity.ChildTallyActivity;
import com.sl.starfish.diary.UI.Tallys.Adapter.ListAdapter;
import com.sl.starfish.diary.UI.Tallys.contacts.TallyContact;
import com.sl.starfish.diary.UI.Tallys.presenter.TallyPresenter;
import com.sl.starfish.diary.base.BaseFragment;
import com.sl.starfish.diary.bean.IndexBean;
import com.sl.starfish.diary.bean.TokenBean;
import com.sl.starfish.diary.utils.ConfigUtil;
import com.sl.starfish.diary.utils.SPUtils;
import com.sl.starfish.diary.utils.ToastUtil;
import com.sl.starfish.diary.view.dialog.MyRefreshHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 记账页
 */
public class TallyFragment extends BaseFragment<TallyContact.view, TallyPresenter> implements TallyContact.view {

    @BindView(R.id.count_top_left)
    LinearLayout countTopLeft;
    @BindView(R.id.top_ll)
    LinearLayout topLl;
    @BindView(R.id.count_icon)
    ImageView countIcon;
    @BindView(R.id.count_rv)
    RecyclerView mrc;
    @BindView(R.id.countincome)
    TextView countincome;
    @BindView(R.id.countpay)
    TextView countpay;
    @BindView(R.id.refreshlayout)
    TwinklingRefreshLayout refreshlayout;
    @BindView(R.id.tips)
    TextView tips;
    /**
     * Initial backing list for ListAdapter; showIndexBean later supplies rows through setNewData
     * instead of through this list.
     */
    private List<IndexBean> mlist = new ArrayList<>();
    private ListAdapter listAdapter;
    private int mPage = 1;
    /**
     * When true, showIndexBean ends the refresh animation and resets the flag to false.
     */
    private Boolean isRefresh=false;

    @Override
    protected TallyPresenter createPresenter() {
        return new TallyPresenter(mActivity);
    }

    @Override
    protected void initView(View view) {
        // TextUtils.isEmpty also treats a null token as empty, so a run without a stored token
        // takes the getToken path, and activation then happens in getTokenSuccess.
        if (TextUtils.isEmpty(ConfigUtil.getToken())) {
            mPresenter.getToken();


        } else {
            // Channel 2 with isactive 1 marks the device active; onDestroy sends the same call
            // with 0.
            mPresenter.active(2,ConfigUtil.getToken(),1);
        }

        mrc.setLayoutManager(new LinearLayoutManager(getActivity()));
        listAdapter = new ListAdapter(mlist);
        mrc.setAdapter(listAdapter);
        // 类型为1的条目作为吸顶头部
        PinnedHeaderItemDecoration pinnedSectionDecoration = new PinnedHeaderItemDecoration.Builder(1)
                .disableHeaderClick(false)
                .create();
        mrc.addItemDecoration(pinnedSectionDecoration);
        //获取首屏数据
        mPresenter.getindexdata(ConfigUtil.getId());

        // Only the iv_circle child is handled: it shows the row's remark in a toast, or a fixed
        // no-remark message when the remark is null or empty.
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_circle:
                        if (!TextUtils.isEmpty(listAdapter.getItem(position).getRemark())) {
                            ToastUtil.showShort(mActivity,"备注:"+listAdapter.getItem(position).getRemark());

                        } else {
                            ToastUtil.showShort(mActivity,"暂无备注");
                        }

                        break;
                }
            }
        });

        //设置刷新头部
        MyRefreshHeader myRefreshHeader = new MyRefreshHeader(getContext());
        refreshlayout.setHeaderView(myRefreshHeader);
        // Pull-down does not reload data: it opens ChildTallyActivity when logged in and
        // LoginActivity otherwise, and ends the refresh at once so the header does not stay open.
        refreshlayout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                if (ConfigUtil.isLogin()) {
                    toActivity(ChildTallyActivity.class);
                    refreshlayout.finishRefreshing();
                } else {
                    toActivity(LoginActivity.class);
                    refreshlayout.finishRefreshing();
                }


            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Load-more fetches nothing; the footer is simply closed after 2000 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshlayout.finishLoadmore();
                    }
                }, 2000);
            }
        });

    }

    @Override
    protected int getViewLayoutId() {
        return R.layout.fragment_tally;
    }


    @Override
    public void showIndexBean(List<IndexBean> data) {
        // Builds the adapter rows in three passes: collect dates, drop duplicates, then emit one
        // header row per date followed by that date's entries. Example: entries dated A, A, B,
        // where A pays 10 and 5 and B earns 20, give header(A, pay 15.0, income 0.0), two entries,
        // header(B, pay 0.0, income 20.0), one entry.
        String[] addtimes = new String[data.size()];//日期数组
        for (int i = 0; i < data.size(); i++) {
            addtimes[i] = data.get(i).getAddtime();
        }
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < addtimes.length; i++) {
            // Keeps the first occurrence of each date, so headers follow the order in which dates
            // first appear in data.
            if (!list.contains(addtimes[i])) {
                list.add(addtimes[i]);
            }
        }//去重后的日期数组
        int entryIndex = 0;
        List<IndexBean> rows = new ArrayList<>();//最终数组
        Double dayIncome = 0.00;//收入总计
        Double dayPay = 0.00;//支出总计
        for (int i = 0; i < list.size(); i++) {
            // Scans every entry for the current date and counts only types 1 and 2. Double.valueOf
            // throws on a null or non-numeric money string.
            for (int j = 0; j < data.size(); j++) {
                if (data.get(j).getAddtime().equals(list.get(i))) {
                    if (data.get(j).getType() == 1) {//支出
                        dayPay += Double.valueOf(data.get(j).getMoney());
                    } else if (data.get(j).getType() == 2) {//收入
                        dayIncome += Double.valueOf(data.get(j).getMoney());
                    }
                }
            }
            // Header row of item type 1, pinned by the decoration set up in initView. It puts the
            // day's expense where entry rows put money and the day's income where they put name,
            // with type 0. String.valueOf on a Double gives text such as "15.0", not two decimals.
            IndexBean indexBean1 = new IndexBean(1, String.valueOf(dayPay), list.get(i), 0, String.valueOf(dayIncome), "", "");
            rows.add(indexBean1);
            // Reset so that the next date's header starts from zero.
            dayIncome = 0.00;
            dayPay = 0.00;
            // entryIndex is shared across dates and never rewinds, so entries of one date must be
            // adjacent in data. The loop stops at the first entry of another date, and the next
            // date resumes from there.
            for (; entryIndex < data.size(); entryIndex++) {
                if (data.get(entryIndex).getAddtime().equals(list.get(i))) {
                    // Entry row of item type 2, which copies the source fields unchanged.
                    IndexBean indexBean = new IndexBean(2, data.get(entryIndex).getMoney(), data.get(entryIndex).getAddtime(), data.get(entryIndex).getType(), data.get(entryIndex).getName(), data.get(entryIndex).getLogo(), data.get(entryIndex).getRemark());
                    rows.add(indexBean);
                } else {
                    break;
                }
            }
        }
        //设置给listadepter

        listAdapter.setNewData(rows);
        // Grand totals over all of data, computed apart from the per-day sums; the example above
        // yields income 20.0 and expense 15.0.
        Double pay = 0.00;
        Double income = 0.00;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getType() == 1) {//支出
                pay += Double.valueOf(data.get(i).getMoney());
            } else if (data.get(i).getType() == 2) {//收入
                income += Double.valueOf(data.get(i).getMoney());
            }
        }
        countincome.setText(String.valueOf(income));
        countpay.setText(String.valueOf(pay));
        // getIndexError, by contrast, ends the animation without checking this flag.
        if (isRefresh){
            refreshlayout.finishRefreshing();
            isRefresh=false;
        }

    }

    @Override
    public void getTokenSuccess(TokenBean token) {
        // The token is stored under "TOKEN" before activating, because the activation call reads
        // the token through ConfigUtil.getToken() rather than from the received bean.
        SPUtils.getInstance().put("TOKEN", token.getToken(), true);
        //激活设备
        mPresenter.active(2,ConfigUtil.getToken(),1);
    }

    @Override
    public void getIndexError() {
        // Ends the pull-down animation whether or not one is running.
        refreshlayout.finishRefreshing();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests the list again on every resume, so returning from another screen reloads both
        // the rows and the totals.
        mPresenter.getindexdata(ConfigUtil.getId());
    }

    @Override
    public void onDestroy() {
        // Reports the device inactive (isactive 0) before super.onDestroy runs.
        mPresenter.active(2,ConfigUtil.getToken(),0);
        super.onDestroy();

    }
}
