/*
 * Butter Knife binding for ChildTallyActivity. The constructor looks up each annotated view under
 * the given root, stores it in the activity's fields, and routes clicks on tally_money, tv_date
 * and tally_finish to onViewClicked. unbind reverses this by nulling the fields and removing the
 * three click listeners, and it can succeed only once.
 */
package com.sl.starfish.diary.UI.Tallys.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sl.starfish.diary.R;
import com.sl.starfish.diary.utils.MyKeyBoardView;

public class ChildTallyActivity_ViewBinding implements Unbinder {
  private ChildTallyActivity target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners after the
   * activity's own fields are cleared.
   */
  private View mTallyMoneyView;
  private View mTvDateView;
  private View mTallyFinishView;

  @UiThread
  public ChildTallyActivity_ViewBinding(ChildTallyActivity target) {
    // With no root given, views are looked up from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChildTallyActivity_ViewBinding(final ChildTallyActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws, naming the quoted field, if the id is missing from the
    // layout or the view has another type.
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.tally_icon, "field 'mIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tally_money, "field 'mMoney' and method 'onViewClicked'");
    target.mMoney = Utils.castView(view, R.id.tally_money, "field 'mMoney'", EditText.class);
    mTallyMoneyView = view;
    // DebouncingOnClickListener ignores further clicks until the current one's reset has run, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn_1, "field 'btn1'", RadioButton.class);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn_2, "field 'btn2'", RadioButton.class);
    target.btn3 = Utils.findRequiredViewAsType(source, R.id.btn_3, "field 'btn3'", RadioButton.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mRadiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'mRadiogroup'", RadioGroup.class);
    target.mRemarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'mRemarks'", EditText.class);
    target.keyboard_view = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'keyboard_view'", MyKeyBoardView.class);
    target.ll_price_select = Utils.findRequiredViewAsType(source, R.id.ll_price_select, "field 'll_price_select'", LinearLayout.class);
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    mTvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mToday = Utils.findRequiredViewAsType(source, R.id.today, "field 'mToday'", TextView.class);
    // tally_finish has only a click binding and no field, so unbind does not null anything for it
    // in the activity.
    view = Utils.findRequiredView(source, R.id.tally_finish, "method 'onViewClicked'");
    mTallyFinishView = view;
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
    ChildTallyActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mMoney = null;
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
    target.mViewPager = null;
    target.mRadiogroup = null;
    target.mRemarks = null;
    target.keyboard_view = null;
    target.ll_price_select = null;
    target.llMoney = null;
    target.tvDate = null;
    target.mToday = null;

    // Removing the listeners stops these views from holding references back to the activity.
    mTallyMoneyView.setOnClickListener(null);
    mTallyMoneyView = null;
    mTvDateView.setOnClickListener(null);
    mTvDateView = null;
    mTallyFinishView.setOnClickListener(null);
    mTallyFinishView = null;
  }
}
