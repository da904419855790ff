/*
 * Renders IndexBean records in a single left/right row layout, putting each entry's name and
 * amount on one side by its type and loading its logo into the circle image.
 */
package com.sl.starfish.diary.UI.Tallys.Adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sl.starfish.diary.R;
import com.sl.starfish.diary.bean.IndexBean;

import java.util.List;

public class ListItemAdapter extends BaseQuickAdapter<IndexBean,BaseViewHolder>{


    public ListItemAdapter(@Nullable List<IndexBean> list) {
        super(R.layout.layout_item_left, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexBean item) {
        // Both branches load the logo into this one circle image, whichever side holds the text.
        ImageView imageView = helper.getView(R.id.iv_circle);

        // Type 1 fills the right side and every other type fills the left, blanking the other side
        // of a reused row.
        if(item.getType()==1){
            helper.setText(R.id.right_name, item.getName()).setText(R.id.right_money, item.getMoney());
            helper.setText(R.id.left_name, "").setText(R.id.left_money, "");
            Glide.with(mContext).load(item.getLogo()).into(imageView);
        }else{
            helper.setText(R.id.left_name, item.getName()).setText(R.id.left_money, item.getMoney());
            helper.setText(R.id.right_name, "").setText(R.id.right_money, "");
            Glide.with(mContext).load(item.getLogo()).into(imageView);
        }
    }
}
