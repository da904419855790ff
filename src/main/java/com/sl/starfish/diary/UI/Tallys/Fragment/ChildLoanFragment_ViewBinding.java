/*
 * Sets ChildLoanFragment's loanRecycle to the loan_recycle view under the given root and nulls it
 * on unbind. A missing or wrongly typed view fails when binding.
 */
package com.sl.starfish.diary.UI.Tallys.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.starfish.diary.R;

public class ChildLoanFragment_ViewBinding implements Unbinder {
  private ChildLoanFragment target;

  @UiThread
  public ChildLoanFragment_ViewBinding(ChildLoanFragment target, View source) {
    this.target = target;

    target.loanRecycle = Utils.findRequiredViewAsType(source, R.id.loan_recycle, "field 'loanRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildLoanFragment target = this.target;
    // Guards against a second unbind: once target is cleared, another call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loanRecycle = null;
  }
}
