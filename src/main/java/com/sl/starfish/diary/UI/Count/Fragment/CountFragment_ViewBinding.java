/*
 * Binds the fragment's name text, list and refresh layout fields to views found in the inflated
 * layout, and unbind sets them back to null. Because unbind nulls its target the first time, a
 * second call throws IllegalStateException.
 */
package com.sl.starfish.diary.UI.Count.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.sl.starfish.diary.R;

public class CountFragment_ViewBinding implements Unbinder {
  private CountFragment target;

  @UiThread
  public CountFragment_ViewBinding(CountFragment target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or if the view is of another type, and the
    // quoted field name appears in the error message.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.irc = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'irc'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.irc = null;
    target.refreshlayout = null;
  }
}
