/*
 * Back and save share one annotated click method. Save trims the text and closes only when
 * something other than whitespace was typed. etFeedback is found in initView, which BaseActivity
 * runs after binding, so it is set before any click arrives.
 */
package com.sl.starfish.diary.UI.Mine.Activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.OnClick;

import com.sl.starfish.diary.R;
import com.sl.starfish.diary.base.BaseActivity;
import com.sl.starfish.diary.base.BasePresenter;
import com.sl.starfish.diary.utils.ToastUtil;

/**
 * Takes a feedback text. No API call exists for it: an empty text toasts, any other thanks the
 * user and closes. Clicks are wired through FeedBackActivity_ViewBinding.
 */
public class FeedBackActivity extends BaseActivity {

    private EditText etFeedback;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        etFeedback = findViewById(R.id.et_feedback);
    }

    @Override
    protected void initData() {
    }

    /**
     * One handler for both ids; the switch picks the branch by the clicked view's id.
     */
    @OnClick({R.id.back, R.id.save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.save:
                // The text is trimmed first, so a text of only spaces counts as empty.
                if (TextUtils.isEmpty(etFeedback.getText().toString().trim())) {
                    ToastUtil.showShort(mContext, "请输入反馈内容");
                } else {
                    ToastUtil.showShort(mContext, "感谢您的反馈");
                    finish();
                }
                break;
        }
    }
}
