/*
 * Loads two pieces of shop screen data, its title data and its list of market categories, as two
 * independent API requests whose results go to the view's showTitle and showCate. Both requests go
 * through HttpUtil.toSubscribe with the view and FragmentEvent.DESTROY. The title request passes
 * true for the flag, where the category request passes false. Neither call waits for the other, so
 * the view may receive the results in either order. On an error the view is told nothing.
 */
package com.sl.starfish.diary.UI.Shop.presenter;

import android.content.Context;

import com.sl.starfish.diary.UI.Shop.contacts.ShopContact;
import com.sl.starfish.diary.base.BasePresenter;
import com.sl.starfish.diary.bean.ShopCateBean;
import com.sl.starfish.diary.bean.ShopTitleBean;
import com.sl.starfish.diary.http.ApiFactory;
import com.sl.starfish.diary.http.HttpResult;
import com.sl.starfish.diary.http.HttpUtil;
import com.sl.starfish.diary.http.ProgressSubscribe;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;

import java.util.List;

public class ShopPresenter extends BasePresenter<ShopContact.view> implements ShopContact.presenter{

    private Context mContext;

    public ShopPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void getTitle() {
        Observable<HttpResult<ShopTitleBean>> marketTitle = ApiFactory.getInstance().getTitle();
        HttpUtil.getInstance().toSubscribe(marketTitle, new ProgressSubscribe<ShopTitleBean>(mContext) {
            @Override
            protected void _onNext(ShopTitleBean shopTitleBean) {
                getView().showTitle(shopTitleBean);
            }

            @Override
            protected void _onError(String message) {

            }
        },true,getView(), FragmentEvent.DESTROY);
    }

    @Override
    public void getShopCate() {
        Observable<HttpResult<List<ShopCateBean>>> shopCate = ApiFactory.getInstance().getMartketCate();
        HttpUtil.getInstance().toSubscribe(shopCate, new ProgressSubscribe<List<ShopCateBean>>(mContext) {
            @Override
            protected void _onNext(List<ShopCateBean> shopCateBeans) {
                getView().showCate(shopCateBeans);
            }

            @Override
            protected void _onError(String message) {

            }
        },false,getView(), FragmentEvent.DESTROY);
    }
}
