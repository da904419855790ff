package com.sl.starfish.diary.UI.Mine.Activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.sl.starfish.diary.R;
import com.sl.starfish.diary.UI.Loan.Activity.WebActivity;
import com.sl.starfish.diary.base.BaseActivity;
import com.sl.starfish.diary.base.BasePresenter;
import com.sl.starfish.diary.bean.AboutBean;
import com.sl.starfish.diary.http.ApiFactory;
import com.sl.starfish.diary.http.HttpResult;
import com.sl.starfish.diary.http.HttpUtil;
import com.sl.starfish.diary.http.ProgressSubscribe;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;

public class AboutActivity extends BaseActivity {


    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; the only network call is made directly from the click handler.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }


    /**
     * One handler serves all three ids, and the switch picks the action from the clicked view's
     * id.
     */
    @OnClick({R.id.back, R.id.share, R.id.text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.share:
                // The URL is fetched again on every tap. On success WebActivity receives it under
                // ProductUrl, with an empty ProductName. On failure nothing opens. The request is
                // bound to this activity's DESTROY event.
                Observable<HttpResult<AboutBean>> about = ApiFactory.getInstance().getAbout();
                HttpUtil.getInstance().toSubscribe(about, new ProgressSubscribe<AboutBean>(mContext) {
                    @Override
                    protected void _onNext(AboutBean aboutBean) {
                        Intent intent = new Intent(mContext, WebActivity.class);
                        intent.putExtra("ProductUrl", aboutBean.getUrl());
                        intent.putExtra("ProductName", "");
                        startActivity(intent);
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                }, true, this, ActivityEvent.DESTROY);


                break;
            case R.id.text:
                startActivity(new Intent(mContext, CopyRightActivity.class));

                break;
        }
    }
}
