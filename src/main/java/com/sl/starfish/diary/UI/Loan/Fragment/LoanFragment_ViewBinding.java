/*
 * Binds the fragment's annotated view fields to the views of its inflated layout, and clears them
 * again. The constructor looks up each id in the source view with Utils.findRequiredViewAsType,
 * giving it the field name for its error message and the expected class. unbind sets each of those
 * fields back to null and drops the reference to the fragment. Each binding can be unbound only
 * once: a second call finds target already null and throws IllegalStateException.
 */
package com.sl.starfish.diary.UI.Loan.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.sl.starfish.diary.R;
import com.sl.starfish.diary.view.dialog.DragFloatActionButton;

public class LoanFragment_ViewBinding implements Unbinder {
  private LoanFragment target;

  @UiThread
  public LoanFragment_ViewBinding(LoanFragment target, View source) {
    // target is kept so that unbind can reach the same fragment later.
    this.target = target;

    target.mBGABanner = Utils.findRequiredViewAsType(source, R.id.banner_guide_content, "field 'mBGABanner'", BGABanner.class);
    target.mTabRv = Utils.findRequiredViewAsType(source, R.id.tab_rv, "field 'mTabRv'", RecyclerView.class);
    target.seekbarTitle = Utils.findRequiredViewAsType(source, R.id.seekbar_title, "field 'seekbarTitle'", TextView.class);
    target.seekbarNum = Utils.findRequiredViewAsType(source, R.id.seekbar_num, "field 'seekbarNum'", TextView.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    target.tvMin = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tvMin'", TextView.class);
    target.tvMax = Utils.findRequiredViewAsType(source, R.id.tv_max, "field 'tvMax'", TextView.class);
    target.seekbarBtn = Utils.findRequiredViewAsType(source, R.id.seekbar_btn, "field 'seekbarBtn'", Button.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", LinearLayout.class);
    target.indexs = Utils.findRequiredViewAsType(source, R.id.indexs, "field 'indexs'", ImageView.class);
    target.ad = Utils.findRequiredViewAsType(source, R.id.ad, "field 'ad'", LinearLayout.class);
    target.homeRecycler = Utils.findRequiredViewAsType(source, R.id.home_recycler, "field 'homeRecycler'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
    target.fb = Utils.findRequiredViewAsType(source, R.id.fb, "field 'fb'", DragFloatActionButton.class);
    target.layRoot = Utils.findRequiredViewAsType(source, R.id.lay_root, "field 'layRoot'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanFragment target = this.target;
    // Checking and clearing target first makes a repeated unbind fail at once rather than clear
    // the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are set to null, fragment code that touches the views must check for
    // null, as refreshComplete does with mRefreshLayout.
    target.mBGABanner = null;
    target.mTabRv = null;
    target.seekbarTitle = null;
    target.seekbarNum = null;
    target.seekbar = null;
    target.tvMin = null;
    target.tvMax = null;
    target.seekbarBtn = null;
    target.progress = null;
    target.indexs = null;
    target.ad = null;
    target.homeRecycler = null;
    target.mRefreshLayout = null;
    target.fb = null;
    target.layRoot = null;
  }
}
