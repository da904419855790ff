/*
 * Tests RxHelper.handleResult and the HttpUtil/ProgressSubscribe path. handleResult is fed
 * hand-built HttpResult values and checked for unwrapping Data, turning refusals into errors, and
 * ending when the lifecycle signal fires. call then sends real ApiFactory requests to the test
 * server and collects either the result or the error message. The shared view binds every stream
 * to the life subject, so any emission on life ends whatever is bound to it.
 */
package com.sl.starfish.diary.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.sl.starfish.diary.TestSupport;
import com.sl.starfish.diary.UI.Loan.Bean.ProductDetailBean;
import com.sl.starfish.diary.base.BaseFragmentView;
import com.sl.starfish.diary.base.BaseView;
import com.sl.starfish.diary.bean.LoginBean;
import com.sl.starfish.diary.utils.HMACSHA1;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HttpTest {
    private final PublishSubject<Object> life = PublishSubject.create();
    private final BaseView view = new BaseView() {
        @Override
        public <T> LifecycleTransformer<T> bindToLife(ActivityEvent event) {
            // The event argument is ignored here; RxLifecycle.bind completes the stream at the
            // first emission of life.
            return RxLifecycle.bind(life);
        }
    };

    private static <T> HttpResult<T> result(boolean ok, String code, String msg, T data) {
        HttpResult<T> r = new HttpResult<>();
        r.setSuccess(ok);
        r.setCode(code);
        r.setMsg(msg);
        r.setData(data);
        return r;
    }

    private <T> TestObserver<T> run(HttpResult<T> r) {
        final TestObserver<T> t = Observable.just(r).compose(RxHelper.<T>handleResult(view, ActivityEvent.DESTROY)).test();
        // Poll until the observer has completed or failed before it is inspected.
        TestSupport.await(t::isTerminated);
        return t;
    }

    @Test
    public void handleResultUnwrapsDataOrFails() {
        run(result(true, "200", "ok", "x")).assertResult("x");
        // A null Data completes without a value (RxJava refuses null values).
        run(result(true, "200", "ok", (String) null)).assertResult();
        // Code 102 becomes an ApiException with code 102 whose message is the client's own text,
        // not the server's Msg (see the last assert). Code 500 and a null code fall back to Msg.
        ApiException known = (ApiException) run(result(false, "102", "server text", "")).errors().get(0);
        assertEquals(102, known.getCode());
        assertEquals("余额不足", run(result(false, "500", "余额不足", "")).errors().get(0).getMessage());
        assertEquals("bad", run(result(false, null, "bad", "")).errors().get(0).getMessage());
        // each failure keeps its own message
        assertEquals("手机号已被注册", known.getMessage());
    }

    @Test
    public void handleResultStopsWithTheLifecycleAndServesFragments() {
        final PublishSubject<HttpResult<String>> source = PublishSubject.create();
        TestObserver<String> t = source.compose(RxHelper.<String>handleResult(view, ActivityEvent.DESTROY)).test();
        // Emitting DESTROY on life ends the stream with completion, no value and no error.
        life.onNext(ActivityEvent.DESTROY);
        TestSupport.await(t::isTerminated);
        t.assertResult();

        BaseFragmentView fragment = new BaseFragmentView() {
            @Override
            public <T> LifecycleTransformer<T> bindToLife(FragmentEvent event) {
                // Observable.never() never ends the fragment stream, so only the source decides
                // the result.
                return RxLifecycle.bind(Observable.never());
            }
        };
        final TestObserver<Integer> f = Observable.just(result(true, "200", "", 7))
                .compose(RxHelper.<Integer>handleResult(fragment, FragmentEvent.DESTROY)).test();
        TestSupport.await(f::isTerminated);
        f.assertResult(7);
    }

    /** Calls through ApiFactory, HttpUtil and ProgressSubscribe against the stub server. */
    private <T> Object[] call(Observable<HttpResult<T>> o) {
        // Slot 0 receives the result and slot 1 the error message; await returns once either is
        // set.
        final Object[] got = new Object[2];
        HttpUtil.getInstance().toSubscribe(o, new ProgressSubscribe<T>(RuntimeEnvironment.getApplication()) {
            @Override
            protected void _onNext(T result) {
                got[0] = result;
            }

            @Override
            protected void _onError(String message) {
                got[1] = message;
            }
        }, false, view, ActivityEvent.DESTROY);
        TestSupport.await(() -> got[0] != null || got[1] != null);
        return got;
    }

    @Test
    public void apiCallsReachTheServerAndRefusalsReachOnError() throws Exception {
        TestSupport.startServer();
        String phone = "13900001111";
        // A wrong sign is refused by the server, and its message arrives through _onError.
        assertEquals("安全验证错误", call(ApiFactory.getInstance().getCode(phone, "wrong", "1234"))[1]);
        // The sign the server accepts: HMAC-SHA1 of the phone followed by the code 1234, with key
        // 23.
        String sign = HMACSHA1.getMacHexStr(phone + "1234", "23");
        LoginBean code = (LoginBean) call(ApiFactory.getInstance().getCode(phone, sign, "1234"))[0];
        assertNotNull(code.getCode());
        // A "mdffx" call goes through the same client.
        assertTrue(call(ApiFactory.getInstance().getProductDetail(1))[0] instanceof ProductDetailBean);
        // A form with no fields passes the request logging too.
        assertEquals(6, ((List<?>) call(ApiFactory.getInstance().getCountData(null))[0]).size());
    }
}
