/*
 * Checks the phone and password fields locally, then sends one login request through HttpUtil with
 * a progress subscriber. On success the subscriber writes the returned id and the typed phone to
 * SPUtils and finishes; on error it toasts the message it is given. The activity is its own click
 * listener for back, login and the register link.
 */
package com.sl.starfish.diary.UI.Mine.Activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.sl.starfish.diary.R;
import com.sl.starfish.diary.base.BaseActivity;
import com.sl.starfish.diary.base.BasePresenter;
import com.sl.starfish.diary.base.Constant;
import com.sl.starfish.diary.bean.Login;
import com.sl.starfish.diary.http.ApiFactory;
import com.sl.starfish.diary.http.HttpResult;
import com.sl.starfish.diary.http.HttpUtil;
import com.sl.starfish.diary.http.ProgressSubscribe;
import com.sl.starfish.diary.utils.NumberUtils;
import com.sl.starfish.diary.utils.SPUtils;
import com.sl.starfish.diary.utils.ToastUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;

/**
 * Logs in with phone and password; on success stores the user's id and phone and closes. A new
 * user goes on to RegisterActivity from here.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private EditText etPhone;
    private EditText etPassword;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        etPhone = findViewById(R.id.et_phone);
        etPassword = findViewById(R.id.et_password);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.login).setOnClickListener(this);
        findViewById(R.id.to_register).setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.login:
                login();
                break;
            case R.id.to_register:
                toActivity(RegisterActivity.class);
                break;
        }
    }

    private void login() {
        // The phone is trimmed but the password is sent exactly as typed, so spaces around it
        // count.
        final String phone = etPhone.getText().toString().trim();
        String password = etPassword.getText().toString();
        // The phone check comes first, so a bad phone is reported even when the password is also
        // empty.
        if (!NumberUtils.isPhoneNum(phone)) {
            ToastUtil.showShort(mContext, "请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showShort(mContext, "请输入密码");
            return;
        }
        // 2 is the channel the other requests send.
        Observable<HttpResult<Login>> observable = ApiFactory.getInstance().login(phone, 2, password);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscribe<Login>(mContext) {
            @Override
            protected void _onNext(Login login) {
                // Both values are written before finish, so they are in place when the screen
                // underneath resumes.
                SPUtils.getInstance().put(Constant.ID, login.getId());
                SPUtils.getInstance().put(Constant.PHONE, phone);
                ToastUtil.showShort(mContext, "登录成功");
                // Closing returns to whichever screen opened login. A RegisterActivity opened from
                // here closes on its own success and comes back here.
                finish();
            }

            @Override
            protected void _onError(String message) {
                ToastUtil.showShort(mContext, message);
            }
        }, true, this, ActivityEvent.DESTROY);
    }
}
