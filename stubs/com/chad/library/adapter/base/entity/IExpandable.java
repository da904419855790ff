// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library): a small working replacement written from this app's callers.
package com.chad.library.adapter.base.entity;

import java.util.List;

/** An item whose sub-items BaseQuickAdapter.expand/collapse show and hide right after it. */
public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    /** Nesting depth, 0 for a top-level item. */
    int getLevel();
}
