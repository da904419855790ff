/*
 * Shows the account screen: a list of recent months, each a header with that month's totals that
 * expands to its entries. Totals come from one request, made in initView, in onResume and on each
 * pull-down. Entries come from a chain of per-month requests started in onStart, where each
 * success requests the next month in the Month array. showCountList runs when the totals are
 * present and all six entry lists have arrived, whichever comes last, and it replaces the adapter
 * data. The presenter's counter and the child list are reset together in onStart, so counts and
 * list indexes stay aligned.
 */
package com.sl.starfish.diary.UI.Count.Fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.sl.starfish.diary.R;
import com.sl.starfish.diary.UI.Count.Adapter.CountAdapter;
import com.sl.starfish.diary.UI.Count.contacts.CountContact;
import com.sl.starfish.diary.UI.Count.presenter.CountPresenter;
import com.sl.starfish.diary.base.BaseFragment;
import com.sl.starfish.diary.bean.CountChidListData;
import com.sl.starfish.diary.bean.CountData;
import com.sl.starfish.diary.bean.CountData1;
import com.sl.starfish.diary.bean.CountData2;
import com.sl.starfish.diary.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class CountFragment extends BaseFragment<CountContact.view, CountPresenter> implements CountContact.view {

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.recycleview)
    RecyclerView irc;
    @BindView(R.id.refreshlayout)
    TwinklingRefreshLayout refreshlayout;
    /**
     * Holds the entry lists in arrival order; index j holds the entries for Month[j], because each
     * month is requested only after the previous month's success.
     */
    private List<ArrayList<CountChidListData>> child = new ArrayList<>();
    private CountAdapter countAdapter;
    private List<CountData> countData = new ArrayList<>();
    private CountData1 count1;
    private List<CountChidListData> countChidListData = new ArrayList<>();

    /**
     * getLastMonths is called with 0 to 5; Month[0] starts the chain and Month[count] is requested
     * after each success, so this array order fixes the order of both the requests and the child
     * lists.
     */
    String NowMonth = DateUtil.getLastMonths(0);
    String LastOneMonth = DateUtil.getLastMonths(1);
    String LastTwoMonth = DateUtil.getLastMonths(2);
    String LastThreeMonth = DateUtil.getLastMonths(3);
    String LastFourMonth = DateUtil.getLastMonths(4);
    String LastFiveMonth = DateUtil.getLastMonths(5);
    String[] Month = {NowMonth, LastOneMonth, LastTwoMonth, LastThreeMonth, LastFourMonth, LastFiveMonth};

    @Override
    public void onStart() {
        super.onStart();
        // Starts the chain of child-list requests anew; each success asks for the next older month.
        child.clear();
        mPresenter.resetCount();
        mPresenter.getChildListData(Month[0]);
    }

    @Override
    protected CountPresenter createPresenter() {
        return new CountPresenter(mActivity);
    }

    @Override
    protected void initView(View view) {
        //为账目列表设置适配器
        initRecyclerView();
        mPresenter.getCountData();
        refresh();
    }

    private void refresh() {
        SinaRefreshView headerView = new SinaRefreshView(getContext());
        // ARGB colour with full alpha for the pull-down header text.
        headerView.setTextColor(0xff745D5C);
        refreshlayout.setHeaderView(headerView);
        // Load-more is off, so pull-down is the only refresh gesture.
        refreshlayout.setEnableLoadmore(false);
        refreshlayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Stopping the spinner is left to getCountDataSuccess or refreshError, whichever
                // way the request ends.
                mPresenter.getCountData();
            }
        });
    }

    @Override
    protected int getViewLayoutId() {
        return R.layout.fragment_counts;
    }

    //为账目列表设置适配器
    private void initRecyclerView() {
        countAdapter = new CountAdapter(new ArrayList<>());
        countAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_RIGHT);
        irc.setLayoutManager(new LinearLayoutManager(mContext));

        irc.setAdapter(countAdapter);
    }

    @Override
    public void getCountDataSuccess(List<CountData> data) {
        // The list is built from the totals once all six child lists are in; a later answer, such as
        // a pull-down's, rebuilds it.
        countData = data;
        // While the chain is still running, the totals are only stored here, and
        // getChildListDataSuccess builds the list when the sixth entry list arrives.
        if (child.size() == 6) {
            showCountList();
        }
        // Unbinding the views sets this field to null, so an answer that arrives after the view is
        // gone must not touch it.
        if (refreshlayout==null){
            return;
        }
        refreshlayout.finishRefreshing();
    }

    @Override
    public void getChildListDataSuccess(List<CountChidListData> countChidListData, int count) {
        child.add((ArrayList<CountChidListData>) countChidListData);
        // With count from 1 to 5, the next request is for Month[count]; for example, count 1 asks
        // for Month[1] and count 5 asks for the last month.
        if (count < 6) {
            mPresenter.getChildListData(Month[count]);
        }
        // The list is built only when count is exactly 6.
        if (count == 6) {
            showCountList();
        }
    }

    /**
     * Builds the list from the totals and the six child lists. countData.size() must not exceed
     * child.size(), or child.get(j) throws.
     */
    private void showCountList() {
        for (int i = 0; i < countData.size(); i++) {
            List<MultiItemEntity> entities = new ArrayList<>();
            // Header j pairs the totals in countData[j] with the entries in child list j, so
            // both lists must be in the same month order.
            for (int j = 0; j < countData.size(); j++) {
                // A new header with copied totals and new child items is built on every pass, so
                // setNewData always receives new objects rather than ones the adapter already
                // holds.
                count1 = new CountData1();
                count1.setDatetime(countData.get(j).getDatetime());
                count1.setExpend(countData.get(j).getExpend());
                count1.setIncome(countData.get(j).getIncome());
                count1.setLoan(countData.get(j).getLoan());
                for (int k = 0; k < child.get(j).size(); k++) {
                    CountData2 count2 = new CountData2();
                    count2.setName(child.get(j).get(k).getName());
                    count2.setMoney(child.get(j).get(k).getMoney());
                    count2.setLogo(child.get(j).get(k).getLogo());
                    count2.setType(child.get(j).get(k).getType());
                    count2.setAddtime(child.get(j).get(k).getAddtime());
                    count1.addSubItem(count2);
                }
                entities.add(count1);
            }
            // setNewData replaces the adapter's entire list with the headers built in this pass.
            countAdapter.setNewData(entities);
        }
    }
    //重新获取账目数据
    @Override
    public void onResume() {
        super.onResume();
        // The totals are fetched again on every resume, so the headers rebuild with current
        // figures when the child lists are complete.
        mPresenter.getCountData();
    }

    @Override
    public void refreshError() {
        // If no layout is bound there is no spinner to stop; otherwise the spinner is closed after
        // a failure as well.
        if (refreshlayout==null){

        }else {
            refreshlayout.finishRefreshing();
        }
    }
}
