package com.sl.starfish.diary.base;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;

/**
 * base fragment view
 */

public interface BaseFragmentView {

    <T> LifecycleTransformer<T> bindToLife(FragmentEvent event);

}
