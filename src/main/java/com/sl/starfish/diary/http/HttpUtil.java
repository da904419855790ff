/*
 * Singleton that subscribes a request Observable to a ProgressSubscribe: it runs the stream
 * through RxHelper.handleResult tied to an activity or fragment lifecycle event, optionally shows
 * the progress dialog at subscription time, and delivers results to that same subscriber.
 */
package com.sl.starfish.diary.http;

import com.sl.starfish.diary.base.BaseFragmentView;
import com.sl.starfish.diary.base.BaseView;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Http 的工具类,用来将 rx 处理绑定到 activity
 */
public class HttpUtil {
    private HttpUtil() {
    }

    /**
     * SingletonHolder is loaded on the first call, so JVM class initialization creates INSTANCE
     * lazily and once.
     */
    public static HttpUtil getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void toSubscribe(Observable o, final ProgressSubscribe s, final boolean isShowProgress, final BaseView view, final ActivityEvent activityEvent) {
        o.compose(RxHelper.handleResult(view,activityEvent))//将BaseHttpResult中的数据剥离出来
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // doOnSubscribe fires before any item is emitted, so the dialog is up
                        // before the request answers; with isShowProgress false nothing is shown.
                        if(isShowProgress)
                        s.showProgressDialog();
                    }
                })
                .subscribe(s);

    }

    /**
     * Same pipeline as the activity overload, but bound through a BaseFragmentView and a
     * FragmentEvent.
     */
    public void toSubscribe(Observable o, final ProgressSubscribe s, final boolean isShowProgress, final BaseFragmentView view, final FragmentEvent fragmentEvent) {
        o.compose(RxHelper.handleResult(view,fragmentEvent))//将BaseHttpResult中的数据剥离出来
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                      if(isShowProgress)
                        s.showProgressDialog();
                    }
                })
                .subscribe(s);

    }

    private static class SingletonHolder {
        private static final HttpUtil INSTANCE = new HttpUtil();
    }
}
