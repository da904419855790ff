/*
 * Base for fragments paired with a presenter: onCreate caches context and activity and attaches
 * the presenter from createPresenter, onCreateView inflates getViewLayoutId, binds ButterKnife
 * views and hands the root to initView, and the destroy callbacks unbind views and detach the
 * presenter. bindToLife lets Rx streams end at a chosen fragment event.
 */
package com.sl.starfish.diary.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * fragment Base
 */

public abstract class BaseFragment<V, T extends BasePresenter<V>> extends RxFragment implements BaseFragmentView {
    protected Context mContext;
    protected T mPresenter;
    protected Activity mActivity;
    protected Unbinder unbinder;
    protected View mView;

  /**
   * Delegates to RxFragment, so a stream composed with the result terminates when the fragment
   * reaches the given event.
   */
  @Override
    public <T> LifecycleTransformer<T> bindToLife(FragmentEvent event) {
        return bindUntilEvent(event);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getContext();
        mActivity = getActivity();
        // If createPresenter returns null, mPresenter stays null and onDestroy skips detaching;
        // otherwise the value from the second call is stored and attached with this cast to V, so
        // subclasses must implement V.
        if (null != createPresenter()) {
            mPresenter = createPresenter();
            mPresenter.attachView((V) this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(getViewLayoutId(), container, false);
        // The Unbinder kept here is released in onDestroyView, which runs after onCreateView.
        unbinder = ButterKnife.bind(this, mView);
        initView(mView);
        return mView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null)
            mPresenter.detachView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    protected void toActivity(Class<?> clazz) {
        Intent intent = new Intent(getContext(), clazz);
        startActivity(intent);
    }

    protected void toActivity(Class<?> clazz, String key, int value) {
        Intent intent = new Intent(getContext(), clazz);
        intent.putExtra(key, value);
        startActivity(intent);
    }

    protected abstract T createPresenter();

    @LayoutRes
    protected abstract int getViewLayoutId();

    protected abstract void initView(View view);


}
