/*
 * Checks the main screen's tally list against entries posted directly through the API. The list
 * shows one header row per day with that day's income and pay sums, then that day's entries, with
 * income on a row's left side and pay on its right. The test also checks the overall totals, a
 * remark toast and a pull-down that opens the entry screen. The second test rebinds one adapter
 * row to see that a later item clears what an earlier one set.
 */
package com.sl.starfish.diary.UI.Tallys.Fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sl.starfish.diary.MainActivity;
import com.sl.starfish.diary.R;
import com.sl.starfish.diary.UI.Tallys.Activity.ChildTallyActivity;
import com.sl.starfish.diary.UI.Tallys.Adapter.ListItemAdapter;
import com.sl.starfish.diary.TestSupport;
import com.sl.starfish.diary.bean.IndexBean;
import com.sl.starfish.diary.http.IApi;
import com.sl.starfish.diary.http.ApiFactory;
import com.sl.starfish.diary.utils.ConfigUtil;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TallyFragmentTest {

    private static String text(RecyclerView rv, int row, int id) {
        return ((TextView) rv.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void listsEntriesUnderTheirDayWithTotals() throws Exception {
        TestSupport.startServer();
        TestSupport.loginNewUser();
        int uid = Integer.parseInt(ConfigUtil.getId());
        IApi api = ApiFactory.getInstance();
        // Ids of the first pay category (page 1) and the first income category (page 2).
        String pay = api.getPayData(1).blockingFirst().getData().get(0).getId();
        String in = api.getPayData(2).blockingFirst().getData().get(0).getId();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        // before is two days back, so it forms a separate day from today in the list.
        String today = f.format(new Date()), before = f.format(new Date(System.currentTimeMillis() - 2 * 86400000L));
        api.postPay(uid, Integer.parseInt(pay), "10", today, "早饭").blockingFirst();
        api.postIncome(uid, Integer.parseInt(in), "100", today, "").blockingFirst();
        api.postPay(uid, Integer.parseInt(pay), "2.5", before, "").blockingFirst();

        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.count_rv);
        // Two day headers plus three entries give five rows.
        TestSupport.await(() -> rv.getChildCount() == 5);
        assertEquals("100.0", ((TextView) a.findViewById(R.id.countincome)).getText().toString());
        // The pay total is 10 + 2.5. Totals show one decimal, while entry rows keep the posted
        // text, such as 100 and 10.
        assertEquals("12.5", ((TextView) a.findViewById(R.id.countpay)).getText().toString());
        // header of today, its two entries (income left, pay right), header of the other day, its entry
        assertEquals(Integer.parseInt(today.substring(8)) + "日 100.0 10.0", text(rv, 0, R.id.date) + " " + text(rv, 0, R.id.left_money) + " " + text(rv, 0, R.id.right_money));
        // Row 1 is the income, with an empty right side, and row 2 is the pay, so the
        // concatenation reads 100, then nothing, then 10.
        assertEquals("100 10", text(rv, 1, R.id.left_money) + text(rv, 1, R.id.right_money) + " " + text(rv, 2, R.id.right_money));
        // Headers show the day of month without its leading zero, so 05 gives 5日. The older day
        // has no income, hence 0.0.
        assertEquals(Integer.parseInt(before.substring(8)) + "日 0.0 2.5", text(rv, 3, R.id.date) + " " + text(rv, 3, R.id.left_money) + " " + text(rv, 3, R.id.right_money));
        assertEquals("2.5", text(rv, 4, R.id.right_money));

        // Row 2 is the breakfast pay entry; tapping its circle toasts its remark after 备注:.
        rv.getChildAt(2).findViewById(R.id.iv_circle).performClick();
        assertEquals("备注:早饭", ShadowToast.getTextOfLatestToast());

        // a pull-down opens the entry screen
        TestSupport.pullDown(a.findViewById(R.id.refreshlayout));
        assertEquals(ChildTallyActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aReusedEntryRowShowsOnlyItsOwnSide() {
        ListItemAdapter adapter = new ListItemAdapter(Arrays.asList(new IndexBean(2, "10", "2024-03-05", 1, "早饭", "", ""),
                new IndexBean(2, "100", "2024-03-05", 2, "工资", "", "")));
        BaseViewHolder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        // The same holder is bound first to the 10 breakfast item and then to the 100 salary item,
        // as happens when a row that scrolled off is reused.
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        // the income now on the left, nothing left over on the right
        assertEquals("工资", ((TextView) row.getView(R.id.left_name)).getText().toString());
        assertEquals("", ((TextView) row.getView(R.id.right_name)).getText().toString());
        assertEquals("", ((TextView) row.getView(R.id.right_money)).getText().toString());
    }
}
