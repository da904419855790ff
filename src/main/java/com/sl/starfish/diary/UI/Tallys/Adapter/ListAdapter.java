/*
 * Renders a mixed list of IndexBean records with two row layouts. View type 1 is a dated line with
 * name and amount. View type 2 is a two-sided row where the bean's own type puts name and amount
 * on the right (1) or on the left (2). BaseMultiItemQuickAdapter picks the layout from each item's
 * item type, and convert fills the views of that layout.
 */
package com.sl.starfish.diary.UI.Tallys.Adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sl.starfish.diary.R;
import com.sl.starfish.diary.bean.IndexBean;

import java.util.List;

public class ListAdapter extends BaseMultiItemQuickAdapter<IndexBean, BaseViewHolder> {


    public ListAdapter(List<IndexBean> data) {
        super(data);
        // These keys must match the item types the beans report; a type with no entry here has no
        // layout to inflate.
        addItemType(1, R.layout.layout_list_item);
        addItemType(2, R.layout.layout_item_left);

    }


    @Override
    protected void convert(BaseViewHolder helper, IndexBean item) {
        switch (helper.getItemViewType()) {
            case 1:
                // Keeps addtime from index 8 on and strips leading zeros, so a tail of "07" shows
                // as "7日". addtime shorter than 8 characters makes substring throw.
                helper.setText(R.id.date, (item.getAddtime().substring(8)).replaceFirst("^0*", "") + "日");
                helper.setText(R.id.left_money, item.getName());
                helper.setText(R.id.right_money, item.getMoney());
                break;
            case 2:
                ImageView imageView = helper.getView(R.id.iv_circle);

                // Each side is reset when unused because rows are recycled and would otherwise
                // keep another item's text.
                if (item.getType() == 1) {
                    helper.setText(R.id.right_name, item.getName()).setText(R.id.right_money, item.getMoney());
                    Glide.with(mContext).load(item.getLogo()).into(imageView);
                } else {

                    helper.setText(R.id.right_name, "").setText(R.id.right_money, "");

                }
                if (item.getType() == 2) {
                    helper.setText(R.id.left_name, item.getName()).setText(R.id.left_money, item.getMoney());
                    Glide.with(mContext).load(item.getLogo()).into(imageView);
                } else {
                    helper.setText(R.id.left_name, "").setText(R.id.left_money, "");

                }
                // Taps on the circle go to the adapter's child-click listener rather than to the
                // row click listener.
                helper.addOnClickListener(R.id.iv_circle);
                break;
        }
    }

}
