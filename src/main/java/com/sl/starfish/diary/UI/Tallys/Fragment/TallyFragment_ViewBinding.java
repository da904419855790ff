/*
 * Binds and releases TallyFragment's view fields. The constructor looks up each view by id in the
 * inflated layout and assigns it to the matching field, and unbind clears those fields. A binding
 * can be unbound only once.
 */
package com.sl.starfish.diary.UI.Tallys.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.sl.starfish.diary.R;

public class TallyFragment_ViewBinding implements Unbinder {
  private TallyFragment target;

  @UiThread
  public TallyFragment_ViewBinding(TallyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field if the id is missing or
    // the view is of another type.
    target.countTopLeft = Utils.findRequiredViewAsType(source, R.id.count_top_left, "field 'countTopLeft'", LinearLayout.class);
    target.topLl = Utils.findRequiredViewAsType(source, R.id.top_ll, "field 'topLl'", LinearLayout.class);
    target.countIcon = Utils.findRequiredViewAsType(source, R.id.count_icon, "field 'countIcon'", ImageView.class);
    target.mrc = Utils.findRequiredViewAsType(source, R.id.count_rv, "field 'mrc'", RecyclerView.class);
    target.countincome = Utils.findRequiredViewAsType(source, R.id.countincome, "field 'countincome'", TextView.class);
    target.countpay = Utils.findRequiredViewAsType(source, R.id.countpay, "field 'countpay'", TextView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", TwinklingRefreshLayout.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TallyFragment target = this.target;
    // A second unbind call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its references to the view tree.
    target.countTopLeft = null;
    target.topLl = null;
    target.countIcon = null;
    target.mrc = null;
    target.countincome = null;
    target.countpay = null;
    target.refreshlayout = null;
    target.tips = null;
  }
}
