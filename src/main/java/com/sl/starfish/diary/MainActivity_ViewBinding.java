/*
 * Binds MainActivity's views by id. The content frame and the five tab icons and labels are plain
 * lookups. The five tab containers and jia are also wired to the one onViewClicked(View), which
 * branches on the clicked view's id. Each clickable view is kept in its own field so unbind can
 * clear its listener. unbind nulls every bound field on the activity before detaching listeners,
 * and throws IllegalStateException if called twice, because target is cleared at its start. The
 * description strings name the field for the error Butter Knife raises when a view is missing or
 * has the wrong type.
 */
package com.sl.starfish.diary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View view2131230804;

  private View view2131230759;

  private View view2131230730;

  private View view2131230966;

  private View view2131230984;

  private View view2131230941;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the decor view as root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step and is used where no listener is needed.
    target.idContent = Utils.findRequiredViewAsType(source, R.id.id_content, "field 'idContent'", FrameLayout.class);
    target.btnCount = Utils.findRequiredViewAsType(source, R.id.btn_count, "field 'btnCount'", ImageButton.class);
    // For clickable views, lookup and cast are separate so the raw View can be stored and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.count, "field 'count' and method 'onViewClicked'");
    target.count = Utils.castView(view, R.id.count, "field 'count'", LinearLayout.class);
    view2131230804 = view;
    // Butter Knife's debouncing listener ignores a further click until the main thread re-enables
    // clicks, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, whose id onViewClicked uses to pick the tab or the jia action.
        target.onViewClicked(p0);
      }
    });
    target.btnAssets = Utils.findRequiredViewAsType(source, R.id.btn_assets, "field 'btnAssets'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.assets, "field 'assets' and method 'onViewClicked'");
    target.assets = Utils.castView(view, R.id.assets, "field 'assets'", LinearLayout.class);
    view2131230759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnTally = Utils.findRequiredViewAsType(source, R.id.btn_tally, "field 'btnTally'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.Tally, "field 'tally' and method 'onViewClicked'");
    target.tally = Utils.castView(view, R.id.Tally, "field 'tally'", LinearLayout.class);
    view2131230730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnLoan = Utils.findRequiredViewAsType(source, R.id.btn_loan, "field 'btnLoan'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.loan, "field 'loan' and method 'onViewClicked'");
    target.loan = Utils.castView(view, R.id.loan, "field 'loan'", LinearLayout.class);
    view2131230966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnMine = Utils.findRequiredViewAsType(source, R.id.btn_mine, "field 'btnMine'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.mine, "field 'mine' and method 'onViewClicked'");
    target.mine = Utils.castView(view, R.id.mine, "field 'mine'", LinearLayout.class);
    view2131230984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jia, "field 'jia' and method 'onViewClicked'");
    target.jia = Utils.castView(view, R.id.jia, "field 'jia'", ImageButton.class);
    view2131230941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The labels are only recolored or hidden by the activity, so they get no listeners.
    target.tvTally = Utils.findRequiredViewAsType(source, R.id.tv_tally, "field 'tvTally'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvShopping = Utils.findRequiredViewAsType(source, R.id.tv_shopping, "field 'tvShopping'", TextView.class);
    target.tvLoan = Utils.findRequiredViewAsType(source, R.id.tv_loan, "field 'tvLoan'", TextView.class);
    target.tvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tvMine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind fail at the guard above.
    this.target = null;

    target.idContent = null;
    target.btnCount = null;
    target.count = null;
    target.btnAssets = null;
    target.assets = null;
    target.btnTally = null;
    target.tally = null;
    target.btnLoan = null;
    target.loan = null;
    target.btnMine = null;
    target.mine = null;
    target.jia = null;
    target.tvTally = null;
    target.tvCount = null;
    target.tvShopping = null;
    target.tvLoan = null;
    target.tvMine = null;

    // The stored views are used here because the activity's fields were already nulled above.
    view2131230804.setOnClickListener(null);
    view2131230804 = null;
    view2131230759.setOnClickListener(null);
    view2131230759 = null;
    view2131230730.setOnClickListener(null);
    view2131230730 = null;
    view2131230966.setOnClickListener(null);
    view2131230966 = null;
    view2131230984.setOnClickListener(null);
    view2131230984 = null;
    view2131230941.setOnClickListener(null);
    view2131230941 = null;
  }
}
