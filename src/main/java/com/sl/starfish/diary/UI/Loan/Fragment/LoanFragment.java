/*
 * Builds the loan home screen: LoanPresenter fetches the banner, tab, recommendation, index,
 * floating-button, alert and product-list data, and answers through the LoanContact.view callbacks
 * here. Each callback shows its section when data arrives and hides it when the data is empty or
 * null. Clicks on any section go back to one of the presenter's perform* methods, which may then
 * call toHtml, toDetail or toList to open another screen. The bottom list needs an id that arrives
 * first through getListIdSuccess; that id is kept in mListId for the title, list and load-more
 * requests. Pull-to-refresh reloads the index, recommendation and floating button and restarts the
 * list-id chain, and the list callbacks end the refresh animation.
 */
package com.sl.starfish.diary.UI.Loan.Fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.sl.starfish.diary.R;
import com.sl.starfish.diary.UI.Loan.Activity.DetailActivity;
import com.sl.starfish.diary.UI.Loan.Activity.ListActivity;
import com.sl.starfish.diary.UI.Loan.Activity.WebActivity;
import com.sl.starfish.diary.UI.Loan.Adapter.BottomListAdapter;
import com.sl.starfish.diary.UI.Loan.Adapter.TabAdapter;
import com.sl.starfish.diary.UI.Loan.Bean.AlertBean;
import com.sl.starfish.diary.UI.Loan.Bean.BannerListItemBean;
import com.sl.starfish.diary.UI.Loan.Bean.BottomListTitle;
import com.sl.starfish.diary.UI.Loan.Bean.ListIdBean;
import com.sl.starfish.diary.UI.Loan.Bean.LoanFiveBean;
import com.sl.starfish.diary.UI.Loan.Bean.ProductDetailBean;
import com.sl.starfish.diary.UI.Loan.contacts.LoanContact;
import com.sl.starfish.diary.UI.Loan.presenter.LoanPresenter;
import com.sl.starfish.diary.UI.Mine.Activity.LoginActivity;
import com.sl.starfish.diary.base.BaseFragment;
import com.sl.starfish.diary.utils.ConfigUtil;
import com.sl.starfish.diary.utils.DateUtil;
import com.sl.starfish.diary.view.dialog.AdDialog;
import com.sl.starfish.diary.view.dialog.AdapterClickListener;
import com.sl.starfish.diary.view.dialog.DragFloatActionButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LoanFragment extends BaseFragment<LoanContact.view, LoanPresenter> implements LoanContact.view {


    @BindView(R.id.home_recycler)
    RecyclerView homeRecycler;
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.banner_guide_content)
    BGABanner mBGABanner;
    @BindView(R.id.tab_rv)
    RecyclerView mTabRv;
    /**
     * Created in initTab and filled by ShowTab; item clicks go to mPresenter.performClick.
     */
    private TabAdapter mTabAdapter;
    @BindView(R.id.seekbar_title)
    TextView seekbarTitle;
    @BindView(R.id.seekbar_num)
    TextView seekbarNum;
    @BindView(R.id.seekbar)
    SeekBar seekbar;
    @BindView(R.id.tv_min)
    TextView tvMin;
    @BindView(R.id.tv_max)
    TextView tvMax;
    @BindView(R.id.seekbar_btn)
    Button seekbarBtn;
    @BindView(R.id.progress)
    LinearLayout progress;
    @BindView(R.id.indexs)
    ImageView indexs;
    @BindView(R.id.ad)
    LinearLayout ad;
    @BindView(R.id.fb)
    DragFloatActionButton fb;

    /**
     * Title text inside the bottom list's header view. ShowBottomListTitle writes to it, so
     * initBottomList must have run before that callback arrives.
     */
    private TextView Tvtitle;
    private BottomListAdapter bottomListAdapter;
    /**
     * Starting list handed to BottomListAdapter; ShowBottomList later replaces the adapter's data
     * with setNewData.
     */
    private List<ProductDetailBean> BottomListData = new ArrayList<>();
    @BindView(R.id.lay_root)
    FrameLayout layRoot;
    /**
     * Preferences file "ALERT", which stores under "oneTime" the time the ad alert was last
     * requested.
     */
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor edit;
    /**
     * Copy of the last banner list, looked up by page position when a banner page is clicked.
     */
    private List<BannerListItemBean> mList;
    /**
     * List id set by getListIdSuccess. It stays 0 until that callback runs, and LoadMore sends
     * whatever value it holds.
     */
    private int mListId;


    @Override
    protected LoanPresenter createPresenter() {
        return new LoanPresenter(mActivity);
    }


    @Override
    protected int getViewLayoutId() {
        return R.layout.fragment_loan;
    }

    @Override
    protected void initView(View view) {
        // Starts every data request and builds the adapters that the Show callbacks fill.
        // getListId begins the chain that later loads the bottom list's title and items.
        mPresenter.getListId();
        mPresenter.getBannerList();
        initBanner();
        initTab();
        mPresenter.getTabList();
        mPresenter.getRecommend();
        mPresenter.getIndexs();
        mPresenter.getFloat(); //获取悬浮窗
        initBottomList();
        showdialog();
        RefreshAndLoadMore();

    }

    /*Banner()*/
    private void initBanner() {
        // Only sets how each banner page is drawn: the page model is the logo URL that ShowBanner
        // passes to setData, and Glide loads it into the page.
        mBGABanner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                //加载广告
                Glide.with(getActivity()).load(model).into(itemView);
            }
        });
    }


    /*Tab标签*/
    private void initTab() {
        mTabAdapter = new TabAdapter();
        //绑定
        mTabRv.setAdapter(mTabAdapter);
        // Five tab icons per row.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 5);
        mTabRv.setLayoutManager(manager);
        // Nested scrolling is off so the grid moves with the outer scrolling layout rather than
        // scrolling on its own.
        mTabRv.setNestedScrollingEnabled(false);

        //设置回调
        mTabAdapter.setOnItemClick(new AdapterClickListener<BannerListItemBean>() {
            @Override
            public void onClick(BannerListItemBean model) {
                mPresenter.performClick(model);
            }
        });
    }

    /*广告弹窗*/
    private void showdialog() {
        // Throttles the ad alert: it is requested, and the current time is stored under "oneTime",
        // only when the stored time is more than 28,800,000 ms (eight hours) before now. A missing
        // key reads as 0, so on first use the difference is large and the alert is requested.
        mSharedPreferences = getActivity().getSharedPreferences("ALERT", Context.MODE_PRIVATE);
        edit = mSharedPreferences.edit();
        if (mSharedPreferences == null) {
            mPresenter.getAlert();
            edit.putLong("oneTime", System.currentTimeMillis());
            edit.apply();
        } else {
            long lastTime = mSharedPreferences.getLong("oneTime", 0);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss");
            // now comes from formatting the current date with the seconds pattern and passing that
            // text to DateUtil.getStringToDate.
            long now = DateUtil.getStringToDate(sdf.format(new Date()), "yyyy-MM-dd-HH:mm:ss");
            long elapsed = now - lastTime;
            if (elapsed > 28800000) {
                mPresenter.getAlert();
                edit.putLong("oneTime", System.currentTimeMillis());
                edit.apply();
            }
        }
    }


    /*用到Adapter的布局*/
    private void initBottomList() {
        bottomListAdapter = new BottomListAdapter(BottomListData);
        homeRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        homeRecycler.setNestedScrollingEnabled(false);
        homeRecycler.setAdapter(bottomListAdapter);
        // The inflated header holds the list title; Tvtitle is kept so that ShowBottomListTitle
        // can set it later.
        View headerview = getLayoutInflater().inflate(R.layout.item_loan_bottomlist_title, null);
        Tvtitle = headerview.findViewById(R.id.title);
        bottomListAdapter.addHeaderView(headerview);
        bottomListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row tap passes the product id to the presenter as text.
                mPresenter.performBottomList(Long.toString(bottomListAdapter.getItem(position).getId()));
            }
        });
        bottomListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ih_request) {
                    // The request button is reported to the presenter before the login check, so
                    // it is reported even when the user is sent to LoginActivity instead.
                    mPresenter.performBottomListItem(Long.toString(bottomListAdapter.getItem(position).getId()));
                    if (!ConfigUtil.isLogin()) {
                        toActivity(LoginActivity.class);
                    } else {
                        // Logged-in users open the product URL in WebActivity through toHtml; an
                        // empty URL shows a toast instead.
                        if (TextUtils.isEmpty(bottomListAdapter.getItem(position).getUrl()))
                            Toast.makeText(mActivity, "数据错误" + bottomListAdapter.getItem(position).getUrl(), Toast.LENGTH_SHORT).show();
                        else
                            toHtml(bottomListAdapter.getItem(position).getUrl(), bottomListAdapter.getItem(position).getName());
                    }
                }
            }
        });
    }



    @Override
    public void ShowBanner(List<BannerListItemBean> bannerList) {
        // Rebuilds mList from the new data so that click positions match the pages just set.
        mList = new ArrayList<>();
        mList.clear();
        if (bannerList.size() > 0) {
            //放置数据和提示语
            List<String> logo = new ArrayList<>();
            List<String> describe = new ArrayList<>();
            for (BannerListItemBean bannerListItemBean : bannerList) {
                logo.add(bannerListItemBean.getBigLogo());
                describe.add(bannerListItemBean.getDescribe());
            }
            // Logo URLs become the page models drawn by the adapter from initBanner, and
            // descriptions become the page tips.
            mBGABanner.setData(logo, describe);
            mBGABanner.setVisibility(View.VISIBLE);
            mList.addAll(bannerList);
            mBGABanner.setDelegate(new BGABanner.Delegate<ImageView, String>() {
                @Override
                public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
                    // Keeps a click from indexing past the end of mList.
                    if (position < mList.size()) {
                        mPresenter.performTopClick(mList.get(position));
                    }

                }
            });

        } else {
            mBGABanner.setVisibility(View.GONE);
        }

    }


    @Override
    public void ShowTab(List<BannerListItemBean> tabList) {
        if (tabList.size() > 0) {
            mTabRv.setVisibility(View.VISIBLE);
            mTabAdapter.updateDataSet(tabList);
        } else {
            mTabRv.setVisibility(View.GONE);
        }
    }

    @Override
    public void ShowSeekBar(final LoanFiveBean loanFiveBean) {
        if (loanFiveBean != null) {
            progress.setVisibility(View.VISIBLE);
            // The seekbar listener is registered again on each call. The button listener is also
            // replaced, so a click always uses the bean from the latest call.
            initSeekbar();
            seekbarBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPresenter.performFive(loanFiveBean);
                }
            });
        } else {
            progress.setVisibility(View.GONE);
        }
    }

    @Override
    public void ShowIndexs(final LoanFiveBean loanFiveBean) {
        if (loanFiveBean != null) {
            ad.setVisibility(View.VISIBLE);
            // The index section shows the bean's logo, and a tap reports the same bean through
            // performFive.
            Glide.with(mActivity).load(loanFiveBean.getLogo()).into(indexs);
            ad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPresenter.performFive(loanFiveBean);
                }
            });
        } else {
            ad.setVisibility(View.GONE);
        }
    }

    @Override
    public void ShowFloat(final LoanFiveBean loanFiveBean) {
        if (loanFiveBean != null) {
            fb.setVisibility(View.VISIBLE);
            // Glide loads the logo into the draggable button itself.
            Glide.with(mActivity).load(loanFiveBean.getLogo()).into(fb);
            fb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPresenter.performFive(loanFiveBean);
                }
            });
        } else {
            fb.setVisibility(View.GONE);
        }
    }

    /**
     * The hide methods let the presenter remove a section without passing any data.
     */
    @Override
    public void hideFloat() {
        fb.setVisibility(View.GONE);
    }

    @Override
    public void hideIndexs() {
        ad.setVisibility(View.GONE);
    }

    @Override
    public void hideRecommend() {
        progress.setVisibility(View.GONE);
    }

    /*广告弹窗*/
    @Override
    public void ShowAlert(final List<AlertBean> alertBeans) {
        // The dialog is shown before the lookups below, which search the dialog's window for its
        // banner and close views.
        final AdDialog adDialog = new AdDialog(getActivity());
        adDialog.show();
        final BGABanner alertBanner = adDialog.getWindow().findViewById(R.id.banner);
        ImageView close = adDialog.getWindow().findViewById(R.id.close);
        List<String> logo = new ArrayList<>();
        List<String> describe = new ArrayList<>();
        for (AlertBean alertBean : alertBeans) {
            logo.add(alertBean.getLogo());
            describe.add(alertBean.getDescribe());
        }
        alertBanner.setData(logo, describe);
        // Each page loads the logo of alertBeans at its position, which are the same URLs given to
        // setData.
        alertBanner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                //加载广告
                Glide.with(getActivity()).load(alertBeans.get(position).getLogo()).into(itemView);
            }
        });
        alertBanner.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, @Nullable Object model, int position) {
                // A page click is reported with the whole list and the page index, and then the
                // dialog closes.
                mPresenter.performAlert(alertBeans, position);
                adDialog.dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adDialog.dismiss();
            }
        });
    }

    @Override
    public void getListIdSuccess(ListIdBean listIdBean) {
        // Stores the id for later LoadMore calls, then requests the title and the first page of
        // the list for it. Refresh calls getListId again, so this runs again on every refresh.
        mListId = Integer.valueOf(listIdBean.getListid());
        mPresenter.getBottomListTitle(mListId);
        mPresenter.getBottomList(mListId);
    }

    @Override
    public void ShowBottomList(List<ProductDetailBean> productDetailBeanList) {
        if (productDetailBeanList.size() > 0){
            homeRecycler.setVisibility(View.VISIBLE);
            bottomListAdapter.setNewData(productDetailBeanList);
        } else{
            homeRecycler.setVisibility(View.GONE);
        }
        // Ends the pull-to-refresh animation whether or not the list had items.
        mRefreshLayout.finishRefreshing();

    }

    @Override
    public void ShowBottomListTitle(BottomListTitle bottomListTitle) {
        Tvtitle.setText(bottomListTitle.getName());
    }

    private void RefreshAndLoadMore() {
        SinaRefreshView headerView = new SinaRefreshView(getContext());
        headerView.setTextColor(0xff745D5C);
        mRefreshLayout.setHeaderView(headerView);
        // Refresh asks again for the index, recommendation and floating button, but not for the
        // banner or tabs. The bottom list reloads through the getListId chain.
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Returns early if the presenter is already gone, so no request is made.
                if (mPresenter == null) {
                    return;
                }
                mPresenter.getIndexs();
                mPresenter.getRecommend();
                mPresenter.getFloat(); //获取悬浮窗
                mPresenter.getListId();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Load-more uses mListId as last set by getListIdSuccess.
                mPresenter.LoadMore(mListId);
            }

        });
    }

    private void initSeekbar() {
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Shows the raw progress value as the amount text.
                seekbarNum.setText(progress + "");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }


    @Override
    public void refreshComplete() {
        // mRefreshLayout is null after the view binding's unbind, so a late presenter callback
        // returns here instead of failing.
        if (mRefreshLayout == null) {
            return;
        }
        mRefreshLayout.finishRefreshing();
        mRefreshLayout.finishLoadmore();
    }

    @Override
    public void toHtml(String ProductUrl, String ProductName) {
        // WebActivity receives the URL and name under the extras keys "ProductUrl" and
        // "ProductName".
        Intent intent = new Intent(mContext, WebActivity.class);
        intent.putExtra("ProductUrl", ProductUrl);
        intent.putExtra("ProductName", ProductName);
        startActivity(intent);
    }

    @Override
    public void toDetail(int id) {
        Intent intent = new Intent(mContext, DetailActivity.class);
        // DetailActivity receives the product id under the key "productId".
        intent.putExtra("productId", id);
        startActivity(intent);
    }

    @Override
    public void toList(int id, String title) {
        Intent intent = new Intent(mContext, ListActivity.class);
        // ListActivity receives the list id and title under the keys "ProductListId" and
        // "ProductName".
        intent.putExtra("ProductListId", id);
        intent.putExtra("ProductName", title);
        startActivity(intent);
    }

}
