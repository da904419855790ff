/*
 * Tracks paging state: the offset to request next, whether more pages exist, and whether a load is
 * in progress. These start at zero and false.
 */
package com.sl.starfish.diary.UI.Loan.Bean;

/**
 * 分页加载的JavaBean
 */
public class LoadMoreBean {
    private long mOffset = 0;
    private boolean mHasMore = false;
    private boolean isLoading = false;

    /**
     * Sets all three values in one call so they change together.
     */
    public void setBean(long offset, boolean hasMore, boolean isLoading) {
        this.mOffset = offset;
        this.mHasMore = hasMore;
        this.isLoading = isLoading;
    }

    public long getOffset() {
        return mOffset;
    }

    public void setOffset(long mOffset) {
        this.mOffset = mOffset;
    }

    public boolean isHasMore() {
        return mHasMore;
    }

    public void setHasMore(boolean mHasMore) {
        this.mHasMore = mHasMore;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }
}
