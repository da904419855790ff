/*
 * Splash screen that goes fullscreen and, only when a network is available, asks the server for
 * the app's open state. It stores that state in shared preferences under "APPSTATE", then waits 2
 * seconds on mHandler before opening MainActivity and finishing. With no network, or when the
 * request fails, it only shows a toast and stays on this screen. A later tap on the logo checks
 * the network again but does not resend the request.
 */
package com.sl.starfish.diary;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sl.starfish.diary.base.BaseActivity;
import com.sl.starfish.diary.base.BasePresenter;
import com.sl.starfish.diary.bean.AppOpen;
import com.sl.starfish.diary.http.ApiFactory;
import com.sl.starfish.diary.http.HttpResult;
import com.sl.starfish.diary.http.HttpUtil;
import com.sl.starfish.diary.http.ProgressSubscribe;
import com.sl.starfish.diary.utils.NetworkUtil;
import com.sl.starfish.diary.utils.SPUtils;
import com.sl.starfish.diary.utils.ToastUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;

public class LogoActivity extends BaseActivity {
    @BindView(R.id.logo)
    ImageView logo;
    /**
     * Created with the activity on the main thread, so the delayed navigation runnable runs on the
     * UI thread.
     */
    private final Handler mHandler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logo;
    }

    @Override
    protected void initView() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        // The network check and request run once, as the screen is set up.
        connected();
    }

    private void connected() {
        if (NetworkUtil.isNetworkAvalible(mContext)){
            getAppState();
        }else {
            ToastUtil.showShort(this,"当前网络未连接,请检查后重试");
        }
    }

    /*得到开放状态*/
    private void getAppState() {
        Observable<HttpResult<AppOpen>> observable = ApiFactory.getInstance().appOpen();
        // Passing this and ActivityEvent.DESTROY ties the subscription to the activity's
        // lifecycle. An error only shows a toast and never navigates.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscribe<AppOpen>(mContext) {
            @Override
            protected void _onNext(AppOpen appOpen) {
                showState(appOpen);
            }

            @Override
            protected void _onError(String errormsg) {
                ToastUtil.showShort(mContext, errormsg);
            }
        }, false, this, ActivityEvent.DESTROY);
    }

    private void showState(AppOpen appOpen) {
        // MainActivity reads this same key and hides two tabs when it is "0", so both sides must
        // use the same key.
        SPUtils.getInstance().put("APPSTATE",appOpen.getStats());
        // The 2000 ms delay keeps the logo on screen; the onDestroy cleanup below cancels it if
        // the screen is closed earlier.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                toActivity(MainActivity.class);
                finish();
            }
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A splash closed within the 2 s must not open MainActivity afterwards.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
    }


    @OnClick(R.id.logo)
    public void onViewClicked() {
        if (!NetworkUtil.isNetworkAvalible(mContext)){
            ToastUtil.showShort(this,"当前网络未连接,请检查后重试");

        }
    }
}
