/*
 * Finds the logo ImageView in the activity's view tree, stores it in LogoActivity.logo and routes
 * its clicks to onViewClicked. unbind reverses both steps, and a second unbind throws
 * IllegalStateException.
 */
package com.sl.starfish.diary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LogoActivity_ViewBinding implements Unbinder {
  private LogoActivity target;

  private View view2131230971;

  @UiThread
  public LogoActivity_ViewBinding(LogoActivity target) {
    // Uses the decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogoActivity_ViewBinding(final LogoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.logo, "field 'logo' and method 'onViewClicked'");
    target.logo = Utils.castView(view, R.id.logo, "field 'logo'", ImageView.class);
    // Kept here so unbind can still detach the listener after the activity's field is nulled.
    view2131230971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LogoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;

    view2131230971.setOnClickListener(null);
    view2131230971 = null;
  }
}
