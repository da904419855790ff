/*
 * Callback interface with one no-argument method, onCancelListener.
 */
package com.sl.starfish.diary.http;

public interface ProgressCancelListener {
    //取消dialog的监听事件
    void onCancelListener();
}
