/*
 * Sets ChildPayFragment's payRecycle to the pay_recycle view under the given root and clears it on
 * unbind. A view that is missing or of the wrong type fails when binding.
 */
package com.sl.starfish.diary.UI.Tallys.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.starfish.diary.R;

public class ChildPayFragment_ViewBinding implements Unbinder {
  private ChildPayFragment target;

  @UiThread
  public ChildPayFragment_ViewBinding(ChildPayFragment target, View source) {
    this.target = target;

    target.payRecycle = Utils.findRequiredViewAsType(source, R.id.pay_recycle, "field 'payRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildPayFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payRecycle = null;
  }
}
