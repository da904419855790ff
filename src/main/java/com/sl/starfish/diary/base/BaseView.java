package com.sl.starfish.diary.base;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

public interface BaseView {

    /**
     * 将Observable的生命周期和Activity 或者 Fragment 's绑定，即在registered this方法。ViewIML是Activity 或者 Fragment
     * @param event
     * @param <T>
     * @return
     */
  <T> LifecycleTransformer<T> bindToLife(ActivityEvent event);


}
