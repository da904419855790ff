/*
 * Loads a product list for an id in pages and keeps the paging state in one LoadMoreBean that the
 * refresh and load-more paths share. refreshListList resets the offset to 0 and hasMore to false,
 * then requests 20 items. LoadMore asks for another page only while hasMore is set and no request
 * is loading. Each page that arrives advances the offset by one and recomputes hasMore from the
 * page size.
 */
package com.sl.starfish.diary.UI.Loan.presenter;

import android.content.Context;

import com.sl.starfish.diary.UI.Loan.Bean.LoadMoreBean;
import com.sl.starfish.diary.UI.Loan.Bean.ProductDetailBean;
import com.sl.starfish.diary.UI.Loan.contacts.ListContact;
import com.sl.starfish.diary.base.BasePresenter;
import com.sl.starfish.diary.http.ApiFactory;
import com.sl.starfish.diary.http.HttpResult;
import com.sl.starfish.diary.http.HttpUtil;
import com.sl.starfish.diary.http.ProgressSubscribe;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;

import java.util.List;

public class ListPresenter extends BasePresenter<ListContact.view> implements ListContact.presenter {
    private Context mContext;
    //加载更多bean
    private LoadMoreBean mLoadMoreBean;


    public ListPresenter(Context context) {
        this.mContext = context;
        mLoadMoreBean = new LoadMoreBean();

    }

    public boolean isHasMore() {
        return mLoadMoreBean.isHasMore();
    }


    @Override
    public void refreshListList(int id) {
        // With hasMore false, a LoadMore call made before the first page arrives sends nothing.
        mLoadMoreBean.setOffset(0L);
        mLoadMoreBean.setHasMore(false);
        Observable<HttpResult<List<ProductDetailBean>>> observable = ApiFactory.getInstance().getProductList1(id, 0, 20);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscribe<List<ProductDetailBean>>(mContext) {
            @Override
            protected void _onNext(List<ProductDetailBean> data) {
                getView().showList(data);
                // A full first page means more may follow; without this LoadMore never starts.
                mLoadMoreBean.setHasMore(data.size() >= 20);
            }

            @Override
            protected void _onError(String message) {
            }
        }, true, getView(), ActivityEvent.DESTROY);
    }

    /**
     * Returns hasMore as it is at call time, not after the new page arrives. For example, if
     * hasMore is true and a request is already loading, it returns true but sends no request.
     */
    public boolean LoadMore(int id) {
        if (mLoadMoreBean.isHasMore() && !mLoadMoreBean.isLoading()) {
            mLoadMoreBean.setLoading(true);
            // Passes zero for kind, areaId, subKind and sortOrder and asks for 40 items. After a
            // refresh, the first call sends offset 0, its reply sets the offset to 1, and the next
            // call sends 1.
            loadMore(0, 0, 0, 0, id, (int) mLoadMoreBean.getOffset(), 40);
        }
        return mLoadMoreBean.isHasMore();
    }

    // subKind is not passed on to the request
    private void loadMore(int kind, int areaId, int subKind, int sortOrder, int id, int offset, int pageSize) {
        Observable<HttpResult<List<ProductDetailBean>>> observable = ApiFactory.getInstance().getProductList(kind, areaId, sortOrder, id, offset, pageSize);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscribe<List<ProductDetailBean>>(mContext) {
            @Override
            protected void _onNext(List<ProductDetailBean> data) {
                getView().showListMore(data);
                // The offset grows by one per page received rather than by the item count, so it
                // counts pages.
                long newOffset = mLoadMoreBean.getOffset() + 1L;
                // A full page means more may follow.
                mLoadMoreBean.setBean(newOffset, data.size() >= pageSize, false);
            }

            @Override
            protected void _onError(String message) {
                // A failed page may be asked for again.
                mLoadMoreBean.setLoading(false);
            }
        }, true, getView(), ActivityEvent.DESTROY);
    }
}
