/*
 * Posts one pay, one income and one loan entry for a new user through the app's own API. It then
 * opens the count tab and checks the month summary rows, expanding a month into its entries, a
 * pull-down refresh, and a refetch when the activity comes back to the front. text reads through
 * laid-out child views, so every check first waits until the adapter count is right and a row
 * exists.
 */
package com.sl.starfish.diary.UI.Count.Fragment;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sl.starfish.diary.MainActivity;
import com.sl.starfish.diary.R;
import com.sl.starfish.diary.TestSupport;
import com.sl.starfish.diary.http.ApiFactory;
import com.sl.starfish.diary.http.IApi;
import com.sl.starfish.diary.utils.ConfigUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CountFragmentTest {

    private static String text(RecyclerView rv, int row, int id) {
        return ((TextView) rv.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void showsMonthTotalsAndExpandsAMonth() throws Exception {
        TestSupport.startServer();
        TestSupport.loginNewUser();
        // The ID comes from the SPUtils entry that loginNewUser stores.
        int uid = Integer.parseInt(ConfigUtil.getId());
        IApi api = ApiFactory.getInstance();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        for (int type = 1; type <= 3; type++) {
            // The first category of each type's list serves as that entry's category id.
            int tid = Integer.parseInt(api.getPayData(type).blockingFirst().getData().get(0).getId());
            // Amounts are 10 × type, so pay is 10, income 20 and loan 30, which are the first
            // row's totals checked below.
            String money = String.valueOf(10 * type);
            (type == 1 ? api.postPay(uid, tid, money, today, "") : type == 2 ? api.postIncome(uid, tid, money, today, "")
                    : api.postLoan(uid, tid, money, today, "")).blockingFirst();
        }

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = controller.get();
        a.findViewById(R.id.count).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView rv = a.findViewById(R.id.recycleview);
        // The summary always holds 6 rows. Only the current month's row carries these totals, as
        // the 0.0 income of row 1 shows.
        TestSupport.await(() -> rv.getAdapter().getItemCount() == 6 && rv.getChildCount() > 0);
        // The month part is parsed to drop a leading zero; for example, "07" becomes 7 before the
        // suffix is added.
        String month = Integer.parseInt(today.substring(5, 7)) + "月";
        // Income is shown with a decimal (20.0), while pay and debt appear as whole numbers (10
        // and 30).
        assertEquals(month + " 20.0 10 30", text(rv, 0, R.id.month) + " " + text(rv, 0, R.id.income) + " "
                + text(rv, 0, R.id.pay) + " " + text(rv, 0, R.id.debt));
        assertEquals("0.0", text(rv, 1, R.id.income));

        // Expanding the month inserts its three entries under it, so 6 rows become 9.
        rv.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(9, rv.getAdapter().getItemCount());
        // newest first: the loan entry heads the month
        assertEquals("借贷 30", text(rv, 1, R.id.chils_debt) + " " + text(rv, 1, R.id.child_money));

        // a pull-down shows the new totals
        int payTid = Integer.parseInt(api.getPayData(1).blockingFirst().getData().get(0).getId());
        // A further pay of 5 brings the month's pay to 15 once the list is refreshed.
        api.postPay(uid, payTid, "5", today, "").blockingFirst();
        // The RecyclerView's parent is the pull-to-refresh layout that the drag must reach.
        TestSupport.pullDown((View) rv.getParent());
        TestSupport.await(() -> "15".equals(text(rv, 0, R.id.pay)));

        // coming back to the screen fetches the totals and the entries again
        api.postPay(uid, payTid, "5", today, "").blockingFirst();
        // The full pause-to-resume cycle is what triggers the refetch. The second extra 5 makes
        // pay 20, and the list comes back collapsed at 6 rows.
        controller.pause().stop().restart().start().resume();
        TestSupport.await(() -> rv.getAdapter().getItemCount() == 6 && "20".equals(text(rv, 0, R.id.pay)));
        rv.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        // The month now holds five entries (three originals plus two pays of 5), so expanding
        // gives 6 + 5 = 11.
        assertEquals(11, rv.getAdapter().getItemCount());
    }
}
