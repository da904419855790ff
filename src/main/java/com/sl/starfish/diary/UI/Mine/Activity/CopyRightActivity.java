/*
 * Displays the static activity_copyright layout, with no presenter, no view setup and no data
 * loading.
 */
package com.sl.starfish.diary.UI.Mine.Activity;

import com.sl.starfish.diary.R;
import com.sl.starfish.diary.base.BaseActivity;
import com.sl.starfish.diary.base.BasePresenter;

public class CopyRightActivity extends BaseActivity {


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_copyright;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
