/*
 * Connects BudgetActivity to its layout: it assigns the et_set EditText to etset and routes the
 * back and save taps to onViewClicked through debouncing listeners. unbind clears the field and
 * both listeners, and it may run only once.
 */
package com.sl.starfish.diary.UI.Mine.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sl.starfish.diary.R;

public class BudgetActivity_ViewBinding implements Unbinder {
  private BudgetActivity target;

  private View backView;
  private View saveView;

  @UiThread
  public BudgetActivity_ViewBinding(BudgetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BudgetActivity_ViewBinding(final BudgetActivity target, View source) {
    this.target = target;

    View view;
    // Throws if et_set is missing or is not an EditText.
    target.etset = Utils.findRequiredViewAsType(source, R.id.et_set, "field 'etset'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local lets the field be set to null after the check, while the local is
    // still used to clear etset.
    BudgetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting etset to null stops the activity from holding the view after unbinding.
    target.etset = null;

    // Detaching the listeners removes their reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
