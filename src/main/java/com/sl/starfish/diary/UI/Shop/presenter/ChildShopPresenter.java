/*
 * Requests one page of market goods for a given id, ten per page, and passes the list to the
 * view's showGoods. The view's refreshComplete is called after a result and also on error, so a
 * refresh indicator ends whichever way the request finishes. The error message itself is not
 * shown.
 */
package com.sl.starfish.diary.UI.Shop.presenter;

import android.content.Context;

import com.sl.starfish.diary.UI.Shop.contacts.ChildShopContact;
import com.sl.starfish.diary.base.BasePresenter;
import com.sl.starfish.diary.bean.GoodsBean;
import com.sl.starfish.diary.http.ApiFactory;
import com.sl.starfish.diary.http.HttpResult;
import com.sl.starfish.diary.http.HttpUtil;
import com.sl.starfish.diary.http.ProgressSubscribe;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;

import java.util.List;

public class ChildShopPresenter extends BasePresenter<ChildShopContact.view> implements ChildShopContact.presenter{

    private Context mContext;
    private int num = 1;

    public ChildShopPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void getGoods(String id, int page) {
        // The third argument fixes the page size at 10, and page is passed through unchanged, so
        // the caller drives paging.
        Observable<HttpResult<List<GoodsBean>>> observable = ApiFactory.getInstance().getMarketGoods(id, page, 10);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscribe<List<GoodsBean>>(mContext) {
            @Override
            protected void _onNext(List<GoodsBean> goodsBeans) {
                getView().showGoods(goodsBeans);
                getView().refreshComplete();

            }

            @Override
            protected void _onError(String message) {
                getView().refreshComplete();

            }
        },false,getView(), FragmentEvent.DESTROY);
    }
}
