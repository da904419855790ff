/*
 * Pages a product list into a RecyclerView. initData asks the presenter for the first load,
 * showList replaces the adapter's data and showListMore appends to it. A scroll listener asks for
 * more whenever the last item is visible. Both the first load and every further load use the list
 * id read in initView. Tapping an item opens DetailActivity with that product's id.
 */
package com.sl.starfish.diary.UI.Loan.Activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sl.starfish.diary.R;
import com.sl.starfish.diary.UI.Loan.Adapter.MarkerAdapter;
import com.sl.starfish.diary.UI.Loan.Bean.ProductDetailBean;
import com.sl.starfish.diary.UI.Loan.contacts.ListContact;
import com.sl.starfish.diary.UI.Loan.presenter.ListPresenter;
import com.sl.starfish.diary.base.BaseActivity;
import com.sl.starfish.diary.view.dialog.AdapterClickListener;

import java.util.List;

/**
 * The products of list "ProductListId" under the title "ProductName"; the list's end asks for more,
 * a tap opens the product's detail.
 */
public class ListActivity extends BaseActivity<ListContact.view, ListPresenter> implements ListContact.view {
    private MarkerAdapter mAdapter;
    private int mListId;

    @Override
    protected ListPresenter createPresenter() {
        return new ListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_loan_list;
    }

    @Override
    protected void initView() {
        // Read in initView rather than initData because the scroll listener below also needs it; a
        // missing extra gives 0.
        mListId = getIntent().getIntExtra("ProductListId", 0);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("ProductName"));
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mAdapter = new MarkerAdapter();
        mAdapter.setPresenter(mPresenter);
        mAdapter.setOnItemClick(new AdapterClickListener<ProductDetailBean>() {
            @Override
            public void onClick(ProductDetailBean model) {
                Intent intent = new Intent(mContext, DetailActivity.class);
                // Narrowed to int to match the getIntExtra read in DetailActivity.
                intent.putExtra("productId", (int) model.getId());
                startActivity(intent);
            }
        });
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(manager);
        list.setAdapter(mAdapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // With 20 items, position 19 being visible meets 19 >= 19 and asks the presenter
                // for more. This runs on every scroll callback for as long as that holds.
                if (manager.findLastVisibleItemPosition() >= mAdapter.getItemCount() - 1) {
                    mPresenter.LoadMore(mListId);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // First load for the list id read in initView.
        mPresenter.refreshListList(mListId);
    }

    @Override
    public void showList(List<ProductDetailBean> list) {
        // Replaces the whole data set; used for the first load.
        mAdapter.updateDataSet(list);
    }

    @Override
    public void showListMore(List<ProductDetailBean> list) {
        // Appends to the data set; used for each LoadMore result.
        mAdapter.insertDataSet(list);
    }
}
