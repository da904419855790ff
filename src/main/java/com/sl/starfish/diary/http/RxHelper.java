/*
 * Both handleResult overloads feed the same unwrap step and differ only in whether an activity
 * event or a fragment event ends the stream. unwrap turns each HttpResult into zero or one value
 * or an error, runs subscription on the io scheduler and delivers on the main thread, while
 * toException chooses the error text. Callers compose the transformer onto an Observable of
 * HttpResult before subscribing.
 */
package com.sl.starfish.diary.http;

import com.sl.starfish.diary.base.BaseFragmentView;
import com.sl.starfish.diary.base.BaseView;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Unwraps HttpResult: a success gives its Data (a null Data just completes), a failure an ApiException.
 * Work runs on io, results arrive on the main thread, bound to the view's lifecycle.
 */
public class RxHelper {

    public static <T> ObservableTransformer<HttpResult<T>, T> handleResult(final BaseView view, final ActivityEvent event) {
        return new ObservableTransformer<HttpResult<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<HttpResult<T>> upstream) {
                // The view's bindToLife transformer is applied last, to the stream that is already
                // unwrapped and scheduled.
                return RxHelper.<T>unwrap(upstream).compose(view.<T>bindToLife(event));
            }
        };
    }

    public static <T> ObservableTransformer<HttpResult<T>, T> handleResult(final BaseFragmentView view, final FragmentEvent event) {
        return new ObservableTransformer<HttpResult<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<HttpResult<T>> upstream) {
                return RxHelper.<T>unwrap(upstream).compose(view.<T>bindToLife(event));
            }
        };
    }

    /**
     * subscribeOn reaches up the whole chain, so the request itself runs on io; observeOn moves
     * only the emissions that follow it.
     */
    private static <T> Observable<T> unwrap(Observable<HttpResult<T>> upstream) {
        return upstream.flatMap(new Function<HttpResult<T>, ObservableSource<T>>() {
            @Override
            public ObservableSource<T> apply(HttpResult<T> result) {
                if (result.isSuccess()) {
                    // Empty instead of just(null), because RxJava 2 forbids null values;
                    // subscribers then get onComplete with no onNext.
                    return result.getData() == null ? Observable.<T>empty() : Observable.just(result.getData());
                }
                return Observable.error(toException(result));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** The codes ApiException has a text for keep that text; any other failure carries the server's Msg. */
    private static ApiException toException(HttpResult<?> result) {
        int code;
        try {
            // Going through String.valueOf accepts any code type: " 102 " becomes 102, while text
            // such as "abc" falls back to the server message.
            code = Integer.parseInt(String.valueOf(result.getCode()).trim());
        } catch (NumberFormatException e) {
            return new ApiException(result.getMsg());
        }
        // For example, a code of 500 is not listed, so its exception carries result.getMsg().
        switch (code) {
            case ApiException.MSG100:
            case ApiException.MSG102:
            case ApiException.MSG107:
            case ApiException.TOKEN_FAILED:
                return new ApiException(code);
            default:
                return new ApiException(result.getMsg());
        }
    }
}
