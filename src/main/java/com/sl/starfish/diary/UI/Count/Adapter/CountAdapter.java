/*
 * Renders the monthly account list with two row kinds. Month header rows show the year, the month,
 * and the income, expense and loan totals. Child rows show one entry's name, amount, day, weekday,
 * logo and kind label. The constructor maps each item type to a layout, and convert fills a
 * recycled row by casting the item to the class that matches its type. Tapping a header expands or
 * collapses its child rows through the base adapter and swaps the arrow icon.
 */
package com.sl.starfish.diary.UI.Count.Adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sl.starfish.diary.R;
import com.sl.starfish.diary.bean.CountData1;
import com.sl.starfish.diary.bean.CountData2;
import com.sl.starfish.diary.utils.DateUtil;

import java.util.List;

public class CountAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Item type codes; the base adapter picks the row layout registered for the type value each
     * item reports.
     */
    public static final int CLASSIFY_HEAD = 1;
    public static final int CLASSIFY_DATA = 2;
    private boolean tag = true;

    public CountAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(CLASSIFY_HEAD, R.layout.item_count_list);
        addItemType(CLASSIFY_DATA, R.layout.item_count_childlist);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case CLASSIFY_HEAD:
                CountData1 countData1 = ((CountData1) item);
                final ImageView icon = helper.getView(R.id.right_icon);
                // For a datetime such as 2018-03, substring(5) gives 03, the leading zero is
                // stripped to 3 and 月 is appended, while the first four characters give the year
                // 2018.
                helper.setText(R.id.month, countData1.getDatetime().substring(5).replaceFirst("^0*", "") + "月").setText(R.id.year, countData1.getDatetime().substring(0, 4))
                        .setText(R.id.income, String.valueOf(countData1.getIncome()))
                        .setText(R.id.pay, String.valueOf(countData1.getExpend()))
                        .setText(R.id.debt, String.valueOf(countData1.getLoan()));
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time rather than captured at bind time,
                        // because expanding or collapsing an earlier header shifts the rows after
                        // it.
                        int pos = helper.getAdapterPosition();
                        if (countData1.isExpanded()) {
                            collapse(pos);
                            icon.setImageResource(R.mipmap.count_bottom);
                        } else {
                            expand(pos);
                            icon.setImageResource(R.mipmap.count_right);
                        }
                    }
                });
                break;
            case CLASSIFY_DATA:
                CountData2 countData2 = ((CountData2) item);
                // The day comes from the ninth character onward, so an addtime of 2018-03-07 shows
                // 7; the weekday comes from parsing the same whole string to a date.
                helper.setText(R.id.child_name, countData2.getName())
                        .setText(R.id.child_money, String.valueOf(countData2.getMoney()))
                        .setText(R.id.day, countData2.getAddtime().substring(8).replaceFirst("^0*", ""))
                        .setText(R.id.week, DateUtil.DateToWeek(DateUtil.StrToDate(countData2.getAddtime())));
                ImageView view = helper.getView(R.id.child_icon);
                Glide.with(mContext).load(countData2.getLogo()).into(view);
                // Type 1 is labelled as expense, 2 as income and 3 as loan; any other value sets
                // no label, so the row keeps whatever text it last showed.
                if (countData2.getType().equals("1")) {
                    helper.setText(R.id.chils_debt, "支出");
                } else if (countData2.getType().equals("2")) {
                    helper.setText(R.id.chils_debt, "收入");
                } else if (countData2.getType().equals("3")) {
                    helper.setText(R.id.chils_debt, "借贷");
                }
                break;
        }
    }
}
