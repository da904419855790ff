/*
 * Runs the home page's three requests: fetching a token, reporting device activation and loading
 * the first page of entries. Each wraps an ApiFactory observable in a ProgressSubscribe on the
 * stored context. It then passes that to HttpUtil.toSubscribe with the view and
 * FragmentEvent.DESTROY. Successes call back into TallyContact.view, and only the entry request
 * reports failures.
 */
package com.sl.starfish.diary.UI.Tallys.presenter;

import android.content.Context;

import com.sl.starfish.diary.UI.Tallys.contacts.TallyContact;
import com.sl.starfish.diary.base.BasePresenter;
import com.sl.starfish.diary.bean.IndexBean;
import com.sl.starfish.diary.bean.TokenBean;
import com.sl.starfish.diary.http.ApiFactory;
import com.sl.starfish.diary.http.HttpResult;
import com.sl.starfish.diary.http.HttpUtil;
import com.sl.starfish.diary.http.ProgressSubscribe;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;

import java.util.List;

public class TallyPresenter extends BasePresenter<TallyContact.view> implements TallyContact.presenter {
    private Context mContext;

    public TallyPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void getToken() {
        // Channel 2, the same value the fragment passes to active.
        Observable<HttpResult<TokenBean>> observable = ApiFactory.getInstance().getToken(2);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscribe<TokenBean>(mContext) {
            @Override
            protected void _onNext(TokenBean tokenBean) {
                // The view stores the token and then calls active, so activation waits for this
                // response.
                getView().getTokenSuccess(tokenBean);
            }

            @Override
            protected void _onError(String message) {

            }
        },false, getView(), FragmentEvent.DESTROY);
    }

    @Override
    public void active(int channel, String token, int isactive) {
        Observable<HttpResult<String>> observable = ApiFactory.getInstance().active(channel, token, isactive);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscribe<String>(mContext) {
            // The server reply is ignored and errors are swallowed, so the view never learns the
            // activation status.
            @Override
            protected void _onNext(String dataBean) {

            }

            @Override
            protected void _onError(String message) {

            }

        },false, getView(), FragmentEvent.DESTROY);
    }

    @Override
    public void getindexdata(String userid) {
        // Fixed page 1 and page size 30; userid is passed as given.
        Observable<HttpResult<List<IndexBean>>> observable = ApiFactory.getInstance().getindexdata(userid, 1, 30);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscribe<List<IndexBean>>(mContext) {
            @Override
            protected void _onNext(List<IndexBean> dataBean) {
                getView().showIndexBean(dataBean);
            }

            @Override
            protected void _onError(String message) {
                // Lets the view end its refresh animation.
                getView().getIndexError();
            }
        }, false,getView(), FragmentEvent.DESTROY);
    }
}
