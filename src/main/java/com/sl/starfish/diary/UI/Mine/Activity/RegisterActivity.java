/*
 * One click handler checks the phone for every button except back. It then either asks for a code
 * or, once code and password are filled in, registers. getCode draws a random number below
 * 1,000,000 and signs the phone plus that number with HMAC-SHA1, keyed by the app id. It sends the
 * phone, the signature and the number. Both requests run through HttpUtil with a progress
 * subscriber that toasts any error text; only register's success closes the screen.
 */
package com.sl.starfish.diary.UI.Mine.Activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.sl.starfish.diary.R;
import com.sl.starfish.diary.base.BaseActivity;
import com.sl.starfish.diary.base.BasePresenter;
import com.sl.starfish.diary.base.Constant;
import com.sl.starfish.diary.bean.LoginBean;
import com.sl.starfish.diary.http.ApiFactory;
import com.sl.starfish.diary.http.HttpResult;
import com.sl.starfish.diary.http.HttpUtil;
import com.sl.starfish.diary.http.ProgressSubscribe;
import com.sl.starfish.diary.utils.HMACSHA1;
import com.sl.starfish.diary.utils.NumberUtils;
import com.sl.starfish.diary.utils.ToastUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;

import java.util.Random;

/**
 * Gets an account for a new user: a signed getCode sends the verification code, then registe
 * with that code and a password. Closes on success, back to the login screen.
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    private EditText etPhone;
    private EditText etCode;
    private EditText etPassword;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        etPassword = findViewById(R.id.et_password);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.get_code).setOnClickListener(this);
        findViewById(R.id.register).setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View view) {
        // Read on every click, even back, which ignores it.
        String phone = etPhone.getText().toString().trim();
        if (view.getId() == R.id.back) {
            finish();
        } else if (!NumberUtils.isPhoneNum(phone)) {
            ToastUtil.showShort(mContext, "请输入正确的手机号");
        } else if (view.getId() == R.id.get_code) {
            getCode(phone);
        } else if (TextUtils.isEmpty(etCode.getText()) || TextUtils.isEmpty(etPassword.getText())) {
            ToastUtil.showShort(mContext, "请输入验证码和密码");
        } else {
            register(phone);
        }
    }

    private void getCode(String phone) {
        // If nextInt gives 42, num is "42" with no zero padding, and the signed text is the phone
        // followed by 42.
        String num = String.valueOf(new Random().nextInt(1000000));
        String sign;
        try {
            // The key is the decimal string of Constant.APP_ID. Any exception while signing stops
            // here, before a request is sent.
            sign = HMACSHA1.getMacHexStr(phone + num, String.valueOf(Constant.APP_ID));
        } catch (Exception e) {
            ToastUtil.showShort(mContext, "安全验证错误");
            return;
        }
        // The same num that was signed is sent next to its signature.
        Observable<HttpResult<LoginBean>> observable = ApiFactory.getInstance().getCode(phone, sign, num);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscribe<LoginBean>(mContext) {
            @Override
            protected void _onNext(LoginBean result) {
                ToastUtil.showShort(mContext, "验证码已发送");
            }

            @Override
            protected void _onError(String message) {
                ToastUtil.showShort(mContext, message);
            }
        }, true, this, ActivityEvent.DESTROY);
    }

    private void register(String phone) {
        // The code is trimmed but the password is sent as typed; the literal 2 matches the value
        // LoginActivity passes.
        Observable<HttpResult<LoginBean>> observable = ApiFactory.getInstance().registe(phone, 2,
                etCode.getText().toString().trim(), etPassword.getText().toString());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscribe<LoginBean>(mContext) {
            @Override
            protected void _onNext(LoginBean result) {
                ToastUtil.showShort(mContext, "注册成功，请登录");
                // Closing returns to the screen that opened registration, which is the login
                // screen when reached from there.
                finish();
            }

            @Override
            protected void _onError(String message) {
                ToastUtil.showShort(mContext, message);
            }
        }, true, this, ActivityEvent.DESTROY);
    }
}
