/*
 * Presenter for the product detail screen. It builds requests with ApiFactory and subscribes
 * through HttpUtil, using a ProgressSubscribe made from the stored context. getDetail hands the
 * fetched product to the view's showDetail. performApply sends the URL and takes no action on the
 * reply. Both subscriptions are bound to the view with ActivityEvent.DESTROY.
 */
package com.sl.starfish.diary.UI.Loan.presenter;

import android.content.Context;

import com.sl.starfish.diary.UI.Loan.Bean.ProductDetailBean;
import com.sl.starfish.diary.UI.Loan.contacts.DetailContact;
import com.sl.starfish.diary.base.BasePresenter;
import com.sl.starfish.diary.http.ApiFactory;
import com.sl.starfish.diary.http.HttpResult;
import com.sl.starfish.diary.http.HttpUtil;
import com.sl.starfish.diary.http.ProgressSubscribe;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;

public class DetailPresenter extends BasePresenter<DetailContact.view> implements DetailContact.presenter {
    private Context mContext;

    public DetailPresenter(Context context) {
        this.mContext = context;
    }

    /**
     * On success the product goes straight to showDetail, and on error nothing reaches the view.
     */
    @Override
    public void getDetail(int id) {
        Observable<HttpResult<ProductDetailBean>> observable = ApiFactory.getInstance().getProductDetail(id);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscribe<ProductDetailBean>(mContext) {
            @Override
            protected void _onNext(ProductDetailBean bean) {
                getView().showDetail(bean);
            }

            @Override
            protected void _onError(String message) {
            }
        }, true, getView(), ActivityEvent.DESTROY);
    }

    /**
     * Both the string reply and any error are ignored, so the screen is not updated by this call.
     */
    @Override
    public void performApply(String url) {
        Observable<HttpResult<String>> observable = ApiFactory.getInstance().addForP(url);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscribe<String>(mContext) {
            @Override
            protected void _onNext(String bean) {
            }

            @Override
            protected void _onError(String message) {
            }
        }, false, getView(), ActivityEvent.DESTROY);
    }
}
