/*
 * Assigns each view field of a MarketAllVH from the view with the matching id inside source.
 * Later, unbind sets every one of those fields and the held target back to null. The constructor
 * is marked for the UI thread, and unbind can succeed only once per binding.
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

public class MarketAllVH_ViewBinding implements Unbinder {
  private MarketAllVH target;

  @UiThread
  public MarketAllVH_ViewBinding(MarketAllVH target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another class, and names
    // the quoted field in the error.
    target.marketIcon = Utils.findRequiredViewAsType(source, R.id.market_icon, "field 'marketIcon'", ImageView.class);
    target.marketTitle = Utils.findRequiredViewAsType(source, R.id.market_title, "field 'marketTitle'", TextView.class);
    target.marketDesA = Utils.findRequiredViewAsType(source, R.id.market_des_a, "field 'marketDesA'", TextView.class);
    target.marketDesB = Utils.findRequiredViewAsType(source, R.id.market_des_b, "field 'marketDesB'", TextView.class);
    target.marketDesC = Utils.findRequiredViewAsType(source, R.id.market_des_c, "field 'marketDesC'", TextView.class);
    target.marketEd = Utils.findRequiredViewAsType(source, R.id.market_ed, "field 'marketEd'", TextView.class);
    target.marketDate = Utils.findRequiredViewAsType(source, R.id.market_date, "field 'marketDate'", TextView.class);
    target.marketFqCount = Utils.findRequiredViewAsType(source, R.id.market_fq_count, "field 'marketFqCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketAllVH target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.marketIcon = null;
    target.marketTitle = null;
    target.marketDesA = null;
    target.marketDesB = null;
    target.marketDesC = null;
    target.marketEd = null;
    target.marketDate = null;
    target.marketFqCount = null;
  }
}
