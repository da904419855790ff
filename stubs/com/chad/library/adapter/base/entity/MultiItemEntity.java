// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library): a small working replacement written from this app's callers.
package com.chad.library.adapter.base.entity;

/** A list item that names its row kind; BaseMultiItemQuickAdapter picks the row layout by it. */
public interface MultiItemEntity {
    int getItemType();
}
