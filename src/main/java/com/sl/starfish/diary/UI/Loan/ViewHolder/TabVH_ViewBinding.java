/*
 * Binds a TabVH's icon and title fields to the views with ids icon and title inside the given item
 * view, and clears them again on unbind. findRequiredViewAsType throws if either view is missing
 * or is of another type.
 */
package com.sl.starfish.diary.UI.Loan.ViewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.starfish.diary.R;

public class TabVH_ViewBinding implements Unbinder {
  private TabVH target;

  @UiThread
  public TabVH_ViewBinding(TabVH target, View source) {
    this.target = target;

    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabVH target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mTitle = null;
  }
}
