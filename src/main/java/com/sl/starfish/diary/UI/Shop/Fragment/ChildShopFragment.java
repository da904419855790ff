/*
 * Keeps its goods list and page numbers in fields that outlive the view, and asks the presenter
 * for one page of its category's goods at a time. load records which page was asked for. showGoods
 * reads that record to decide whether to clear the list and whether to advance the page count,
 * then hands the adapter a fresh copy. refreshComplete stops both indicators. load reads the
 * category id from the arguments set by newInstance on each call.
 */
package com.sl.starfish.diary.UI.Shop.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.sl.starfish.diary.R;
import com.sl.starfish.diary.UI.Loan.Activity.WebActivity;
import com.sl.starfish.diary.UI.Shop.Adapter.GoodsAdapter;
import com.sl.starfish.diary.UI.Shop.contacts.ChildShopContact;
import com.sl.starfish.diary.UI.Shop.presenter.ChildShopPresenter;
import com.sl.starfish.diary.base.BaseFragment;
import com.sl.starfish.diary.bean.GoodsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One goods category: pull-down reloads page 1, pull-up appends the next page, a tap opens the
 * goods' link.
 */
public class ChildShopFragment extends BaseFragment<ChildShopContact.view, ChildShopPresenter> implements ChildShopContact.view {

    /**
     * Argument key for the category id.
     */
    private static final String CID = "cid";
    private TwinklingRefreshLayout refreshlayout;
    private GoodsAdapter adapter;
    /**
     * Outlives the view, so the goods survive when initView runs again; the adapter only ever gets
     * copies of it.
     */
    private final List<GoodsBean> goods = new ArrayList<>();
    // The last page shown, and the page asked for last.
    private int page;
    private int requested;

    /**
     * The id travels in the arguments, so the platform restores it when it recreates the fragment.
     */
    public static ChildShopFragment newInstance(String cid) {
        ChildShopFragment fragment = new ChildShopFragment();
        Bundle args = new Bundle();
        args.putString(CID, cid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected ChildShopPresenter createPresenter() {
        return new ChildShopPresenter(mActivity);
    }

    @Override
    protected int getViewLayoutId() {
        return R.layout.fragment_child_shop;
    }

    @Override
    protected void initView(View view) {
        refreshlayout = view.findViewById(R.id.goods_refresh);
        RecyclerView list = view.findViewById(R.id.goods_list);
        // Starts with a copy of any goods already held, so a recreated view shows them at once.
        adapter = new GoodsAdapter(new ArrayList<>(goods));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View v, int position) {
                // The item comes from the adapter, whose data is the latest copy set by showGoods.
                GoodsBean item = adapter.getItem(position);
                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtra("ProductUrl", item.getUrl());
                intent.putExtra("ProductName", item.getName());
                startActivity(intent);
            }
        });
        list.setLayoutManager(new LinearLayoutManager(mContext));
        list.setAdapter(adapter);
        SinaRefreshView headerView = new SinaRefreshView(mContext);
        headerView.setTextColor(0xff745D5C);
        refreshlayout.setHeaderView(headerView);
        refreshlayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                load(1);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // With page 2 shown, a pull-up asks for page 3.
                load(page + 1);
            }
        });
        // A page whose view is made again keeps the goods it already has.
        if (goods.isEmpty()) {
            // The first view creation triggers the initial load, and so does any later one made
            // while the list is still empty.
            load(1);
        }
    }

    private void load(int p) {
        requested = p;
        mPresenter.getGoods(getArguments().getString(CID), p);
    }

    @Override
    public void showGoods(List<GoodsBean> goodsBeans) {
        // A page-1 result replaces everything, whether it came from the first load or from a
        // pull-down.
        if (requested == 1) {
            goods.clear();
        }
        // An empty further page leaves the page count, so the next pull-up asks for it again.
        if (requested == 1 || !goodsBeans.isEmpty()) {
            // With page 2 shown, a request for 3 that returns 10 goods sets page to 3.
            page = requested;
        }
        goods.addAll(goodsBeans);
        // A new list each time, so the adapter never shares the list this fragment keeps appending
        // to.
        adapter.setNewData(new ArrayList<>(goods));
    }

    @Override
    public void refreshComplete() {
        refreshlayout.finishRefreshing();
        refreshlayout.finishLoadmore();
    }
}
