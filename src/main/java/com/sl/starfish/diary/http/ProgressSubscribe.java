/*
 * Wraps an RxJava Observer with a cancelable loading dialog: the constructor builds the dialog,
 * showProgressDialog shows it, and completion or error hides it. Subclasses receive each item
 * through _onNext and the error message through _onError; onComplete calls no subclass hook. The
 * Disposable saved in onSubscribe is shared with the cancel path, because cancelling the dialog by
 * back key or outside touch, or dismissing it, disposes the subscription. onSubscribe must
 * therefore run before either of those.
 */
package com.sl.starfish.diary.http;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;

import com.sl.starfish.diary.view.dialog.LoadingDailog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * rxjava 监听封装
 * dialog rxjava 代理类
 */

public abstract class ProgressSubscribe<T> implements ProgressCancelListener, Observer<T> {
    private LoadingDailog dialog;
    private Context mContext;

    private Disposable disposable;

    private LoadingDailog.Builder loadBuilder;

    public ProgressSubscribe(Context context) {
        this.mContext = context;
        initDialog();
    }

    /**
     * 初始化弹出框
     */
    private void initDialog() {
        loadBuilder = new LoadingDailog.Builder(mContext)
                .setMessage("加载中")
                .setCancelable(true)
                .setCancelOutside(true);
        dialog = loadBuilder.create();
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                onCancelListener();
            }
        });
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public void onComplete() {
        //任务完成后，进度框消失
        dismissProgressDialog();
    }

    @Override
    public void onError(Throwable e) {

        // The message is passed on as is, so it may be null when the Throwable carries none.
        _onError(e.getMessage());
        dismissProgressDialog();
    }

    @Override
    public void onNext(T data) {
        _onNext(data);

    }

    protected abstract void _onNext(T result);

    protected abstract void _onError(String message);

    public void showProgressDialog() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (dialog != null) {
            // The Handler binds to the calling thread's Looper; the dialog closes 300 ms later and
            // the field is then nulled, so later show or dismiss calls do nothing.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialog.dismiss();
                    dialog=null;
                }
            }, 300);

            // Disposing here happens at once, before the delayed close, so no further items arrive
            // while the dialog is still visible.
            onCancelListener();
        }
    }

    @Override
    public void onCancelListener() {
        if (!disposable.isDisposed()) {
            disposable.dispose();
        }

    }
}
