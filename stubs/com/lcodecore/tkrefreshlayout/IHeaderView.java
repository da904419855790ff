// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout): a small working replacement written from this app's callers.
package com.lcodecore.tkrefreshlayout;

import android.view.View;

/** The view shown above the content while it is pulled down, told how far the pull has gone. */
public interface IHeaderView {
    View getView();

    /** fraction = pulled distance / refresh distance; from 1 on, letting go refreshes. */
    void onPullingDown(float fraction);

    /** The refresh has started. */
    void startAnim();

    /** Back to idle, after a refresh ends or a pull is let go too early. */
    void reset();
}
