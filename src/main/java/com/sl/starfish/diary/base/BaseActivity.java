/*
 * Builds every screen on the RxLifecycle activity base with a fixed set-up order. The subclass
 * supplies the layout, the presenter and the two init steps. This class owns the Context field,
 * the ButterKnife unbinder and the presenter's attach and detach.
 */
package com.sl.starfish.diary.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * activity Base: lays out getLayoutId(), binds views, attaches the presenter, then runs initView() and initData().
 */
public abstract class BaseActivity<V, T extends BasePresenter<V>> extends RxAppCompatActivity implements BaseView {
    protected Context mContext;
    protected T mPresenter;
    protected Unbinder unbinder;

    @Override
    public <E> LifecycleTransformer<E> bindToLife(ActivityEvent event) {
        // Lets code that holds this view end its subscriptions at a chosen lifecycle event, such
        // as DESTROY.
        return bindUntilEvent(event);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayoutId());
        // Binding must follow setContentView, because it looks up views in the layout just set.
        unbinder = ButterKnife.bind(this);
        mPresenter = createPresenter();
        // Screens without a presenter return null from createPresenter, so attach and detach are
        // both skipped.
        if (mPresenter != null) {
            // Unchecked cast, so the subclass must itself implement V, as DetailActivity does with
            // DetailContact.view.
            mPresenter.attachView((V) this);
        }
        // initView runs before initData, so views and listeners are ready before any data call can
        // answer.
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null)
            mPresenter.detachView();
        // Unbinding clears the bound fields and listeners, such as FeedBackActivity's click
        // binding.
        unbinder.unbind();
    }

    protected void toActivity(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    protected abstract T createPresenter();

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();
}
