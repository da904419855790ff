// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout): a small working replacement written from this app's callers.
package com.lcodecore.tkrefreshlayout;

/** Listener of TwinklingRefreshLayout; override what is needed. */
public abstract class RefreshListenerAdapter {
    /** Pulled down past the refresh distance and let go. */
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    /** Pulled up at the end of the content and let go, while load-more is enabled. */
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
