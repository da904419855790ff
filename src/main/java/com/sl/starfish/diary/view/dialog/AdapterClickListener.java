package com.sl.starfish.diary.view.dialog;

/**
 * A click on an adapter's item, handing over the item's model.
 */
public interface AdapterClickListener<T> {

    void onClick(T model);
}
