/*
 * Base view holder that binds a subclass's annotated view fields to the item view during
 * construction.
 */
package com.sl.starfish.diary.UI.Loan.ViewHolder;

import android.view.View;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class BaseBKViewHolder extends BaseViewHolder {
    public BaseBKViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
