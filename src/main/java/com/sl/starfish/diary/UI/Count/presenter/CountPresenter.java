/*
 * Fetches the account totals and the per-month entry lists for the current user id and passes each
 * response to the view. Both requests are subscribed through HttpUtil together with the view, and
 * each subscription is tied to end at fragment DESTROY. Successful child-list responses are
 * numbered by a shared counter, which the view uses to choose the next month, so resetCount must
 * run before a new chain starts.
 */
package com.sl.starfish.diary.UI.Count.presenter;

import android.content.Context;

import com.sl.starfish.diary.UI.Count.contacts.CountContact;
import com.sl.starfish.diary.base.BasePresenter;
import com.sl.starfish.diary.bean.CountChidListData;
import com.sl.starfish.diary.bean.CountData;
import com.sl.starfish.diary.http.ApiFactory;
import com.sl.starfish.diary.http.HttpResult;
import com.sl.starfish.diary.http.HttpUtil;
import com.sl.starfish.diary.http.ProgressSubscribe;
import com.sl.starfish.diary.utils.ConfigUtil;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;

import java.util.List;

public class CountPresenter extends BasePresenter<CountContact.view> implements CountContact.presenter {

    private Context mContext;
    /**
     * Counts successful child-list responses since the last resetCount.
     */
    private int count = 0;

    public CountPresenter(Context context) {
        mContext = context;
    }

    /** A new chain of child-list requests counts its responses from 1 again. */
    public void resetCount() {
        count = 0;
    }

    @Override
    public void getCountData() {
        Observable<HttpResult<List<CountData>>> observable = ApiFactory.getInstance().getCountData(ConfigUtil.getId());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscribe<List<CountData>>(mContext) {
            @Override
            protected void _onNext(List<CountData> response) {
                getView().getCountDataSuccess(response);
            }

            @Override
            protected void _onError(String message) {
                // A failed totals request only tells the view to stop its refresh spinner.
                getView().refreshError();
            }
        }, true, getView(), FragmentEvent.DESTROY);
    }

    public void getChildListData(String date) {
        Observable<HttpResult<List<CountChidListData>>> observable = ApiFactory.getInstance().getCountChildList(ConfigUtil.getId(), date);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscribe<List<CountChidListData>>(mContext) {
            @Override
            protected void _onNext(List<CountChidListData> response) {
                // The counter is incremented before the callback, so the first month's answer
                // arrives as 1 and the sixth as 6.
                count++;
                getView().getChildListDataSuccess(response, count);
            }

            // On failure the count stays unchanged and the view gets no call, so no later month is
            // requested until a new chain starts.
            @Override
            protected void _onError(String message) {
            }
        }, false, getView(), FragmentEvent.DESTROY);
    }

}
