// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library): a small working replacement written from this app's callers.
package com.chad.library.adapter.base.entity;

import java.util.ArrayList;
import java.util.List;

/** Base of an expandable item: holds its sub-items and whether they are shown. */
public abstract class AbstractExpandableItem<T> implements IExpandable<T> {
    private boolean mExpanded;
    private final List<T> mSubItems = new ArrayList<>();

    @Override
    public boolean isExpanded() {
        return mExpanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }

    @Override
    public List<T> getSubItems() {
        return mSubItems;
    }

    public void addSubItem(T subItem) {
        mSubItems.add(subItem);
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
