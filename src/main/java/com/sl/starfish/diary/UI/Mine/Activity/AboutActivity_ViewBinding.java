/*
 * Binds AboutActivity's back, share and text views to its onViewClicked handler through
 * ButterKnife's debouncing listeners, and undoes this in unbind. The three view fields exist only
 * so unbind can detach the listeners. unbind may run once; it sets target to null, and a second
 * call throws.
 */
package com.sl.starfish.diary.UI.Mine.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sl.starfish.diary.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View backView;
  private View shareView;
  private View textView;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // Searches from the window's decor view, so the three ids must exist in the activity's layout
    // once it has been inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The string names the bound method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'onViewClicked'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text, "method 'onViewClicked'");
    textView = view;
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
    // A second unbind fails here, before it would dereference views that have already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops its reference to target, so the views no longer keep the
    // activity reachable.
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    textView.setOnClickListener(null);
    textView = null;
  }
}
