/*
 * Sends the entry screen's requests: loading the TallyPayBean list for a type, and posting an
 * expense, loan or income record. Each method builds an ApiFactory observable and hands it to
 * HttpUtil.toSubscribe, together with a ProgressSubscribe built on the stored context, the view
 * and FragmentEvent.DESTROY. The loaded list goes to showPayData, and post failures reach the view
 * as a toast message. Post success and getdata failure make no view call.
 */
package com.sl.starfish.diary.UI.Tallys.presenter;

import android.content.Context;

import com.sl.starfish.diary.UI.Tallys.contacts.ChildTallyContact;
import com.sl.starfish.diary.base.BasePresenter;
import com.sl.starfish.diary.bean.TallyPayBean;
import com.sl.starfish.diary.http.ApiFactory;
import com.sl.starfish.diary.http.HttpResult;
import com.sl.starfish.diary.http.HttpUtil;
import com.sl.starfish.diary.http.ProgressSubscribe;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;

import java.util.List;

public class ChildTallyPresenter extends BasePresenter<ChildTallyContact.view> implements ChildTallyContact.presenter {
    /**
     * Context passed to each ProgressSubscribe; it is set once by the constructor.
     */
    private Context mContext;

    public ChildTallyPresenter(Context context) {
        mContext = context;
    }


    @Override
    public void getdata(int type) {
        // type is passed straight to getPayData without checks.
        Observable<HttpResult<List<TallyPayBean>>> observable = ApiFactory.getInstance().getPayData(type);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscribe<List<TallyPayBean>>(mContext) {
            @Override
            protected void _onNext(List<TallyPayBean> dataBean) {
                // The list is handed over as received, even when empty.
                getView().showPayData(dataBean);
            }

            // Failures are not reported to the view, so showPayData is simply not called.
            @Override
            protected void _onError(String message) {
            }
        },false,getView(), FragmentEvent.DESTROY);
    }

    @Override
    public void postPayData(String uid, String tid, String money, String addtime, String remark) {
        // Integer.valueOf throws NumberFormatException on a non-numeric uid or tid before any
        // request is made, and the exception goes to the caller.
        Observable<HttpResult<String>> observable = ApiFactory.getInstance().postPay(Integer.valueOf(uid),Integer.valueOf(tid),money, addtime,remark);
        // Success and completion only run ProgressSubscribe's own handling; the view is told
        // nothing.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscribe<String>(mContext) {
            @Override
            protected void _onNext(String dataBean) {

            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            protected void _onError(String message) {
              // Only the error message string reaches the view, shown through ShowToast.
              getView().ShowToast(message);
            }

        },false,getView(), FragmentEvent.DESTROY);
    }

    @Override
    public void postLoanData(String uid, String tid, String money, String addtime, String remark) {
        // Same parsing rules as postPayData: uid and tid must be integer strings.
        Observable<HttpResult<String>> observable = ApiFactory.getInstance().postLoan(Integer.valueOf(uid),Integer.valueOf(tid),money, addtime,remark);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscribe<String>(mContext) {
            @Override
            protected void _onNext(String dataBean) {

            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            protected void _onError(String message) {
              getView().ShowToast(message);
            }

        },false,getView(), FragmentEvent.DESTROY);
    }

    @Override
    public void postIncome(String uid, String tid, String money, String addtime, String remark) {
        // Integer.valueOf on uid and tid throws NumberFormatException before any request when
        // either is not an integer string.
        Observable<HttpResult<String>> observable = ApiFactory.getInstance().postIncome(Integer.valueOf(uid),Integer.valueOf(tid),money, addtime,remark);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscribe<String>(mContext) {
            @Override
            protected void _onNext(String dataBean) {

            }
            @Override
            public void onComplete() {
                super.onComplete();
            }
            @Override
            protected void _onError(String message) {
                // Same error path as the other two posts.
                getView().ShowToast(message);
            }

        },false,getView(), FragmentEvent.DESTROY);
    }
}
