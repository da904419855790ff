/*
 * Sets ChildIncomeFragment's incomeRecycle to the income_recycle view found under the given root
 * and clears it again on unbind. A missing or wrongly typed view fails when binding.
 */
package com.sl.starfish.diary.UI.Tallys.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.starfish.diary.R;

public class ChildIncomeFragment_ViewBinding implements Unbinder {
  private ChildIncomeFragment target;

  @UiThread
  public ChildIncomeFragment_ViewBinding(ChildIncomeFragment target, View source) {
    this.target = target;

    target.incomeRecycle = Utils.findRequiredViewAsType(source, R.id.income_recycle, "field 'incomeRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildIncomeFragment target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.incomeRecycle = null;
  }
}
