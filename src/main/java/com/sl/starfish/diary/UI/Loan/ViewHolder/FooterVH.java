/*
 * Footer row of a list whose view with id content shows one of two fixed status texts.
 */
package com.sl.starfish.diary.UI.Loan.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sl.starfish.diary.R;

public class FooterVH extends RecyclerView.ViewHolder {
    private static final String MORE = "正在加载更多";
    private static final String NO_MORE = "--无更多数据--";

    private TextView mTextView;

    public FooterVH(View itemView) {
        super(itemView);
        mTextView = itemView.findViewById(R.id.content);
    }

    /**
     * Passing true shows the MORE text and false shows the NO_MORE text.
     */
    public void render(boolean hasMore) {
        mTextView.setText(hasMore ? MORE : NO_MORE);
    }

}
