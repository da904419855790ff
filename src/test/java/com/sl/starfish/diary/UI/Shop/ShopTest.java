/*
 * Opens the assets tab of MainActivity and checks the shop fragment against the stub server. It
 * covers the title and three category tabs, and the first goods row and item count of each
 * category page. On the first category it checks paging by pull-up and reloading by pull-down.
 * Tapping a goods row must open WebActivity with its link and name. drag feeds a four-event touch
 * sequence to a page's root, so its refresh layout sees a real pull. name joins a row's goods name
 * and price for one-string comparisons.
 */
package com.sl.starfish.diary.UI.Shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.sl.starfish.diary.MainActivity;
import com.sl.starfish.diary.R;
import com.sl.starfish.diary.TestSupport;
import com.sl.starfish.diary.UI.Loan.Activity.WebActivity;
import com.sl.starfish.diary.UI.Shop.Fragment.ShopFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    /** A finger dragging the page's list by dy pixels and letting go. */
    private static void drag(View layout, float dy) {
        long t = SystemClock.uptimeMillis();
        // The drag starts halfway down the view. A negative dy moves up (pull-up); a positive dy
        // moves down (pull-down).
        float y = layout.getHeight() / 2f;
        // The finger moves a quarter of dy, then all of it, and lifts where the last move ended,
        // so the release happens past the pull threshold.
        float[] ys = {y, y + dy / 4, y + dy, y + dy};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + i * 10, actions[i], 100, ys[i], 0);
            layout.dispatchTouchEvent(e);
            // Each event comes from the MotionEvent pool and is returned after dispatch.
            e.recycle();
        }
    }

    private static String name(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.goods_name)).getText() + " "
                + ((TextView) list.getChildAt(row).findViewById(R.id.goods_price)).getText();
    }

    @Test
    public void showsTitleCategoriesPagesOfGoodsAndOpensAGoodsLink() {
        TestSupport.startServer();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.findViewById(R.id.assets).performClick();
        // The tabs view may not exist until the shop fragment's view is in place, so the lookup is
        // null-checked before its tab count is read.
        TestSupport.await(() -> a.findViewById(R.id.shop_tabs) != null && ((TabLayout) a.findViewById(R.id.shop_tabs)).getTabCount() == 3
                && "资产好物".equals(((TextView) a.findViewById(R.id.shop_title)).getText().toString()));
        TabLayout tabs = a.findViewById(R.id.shop_tabs);
        assertEquals("理财 保险 数码", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText() + " " + tabs.getTabAt(2).getText());

        String[] first = {"稳健理财1号 ¥19.07", "意外保险1号 ¥19.07", "记账本1号 ¥19.07"};
        int[] sizes = {10, 4, 3};
        ShopFragment shop = (ShopFragment) a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ShopFragment).findFirst().get();
        // Selecting each tab creates its page. Pages are found by the "android:switcher:<pager
        // id>:<position>" tag that FragmentPagerAdapter gives them.
        for (int i = 2; i >= 0; i--) {
            tabs.getTabAt(i).select();
            Fragment page = shop.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.shop_pager + ":" + i);
            RecyclerView list = page.getView().findViewById(R.id.goods_list);
            // Category 0 shows its first page of 10 out of 12 goods; the other categories fit on
            // one page with 4 and 3.
            int size = sizes[i];
            TestSupport.await(() -> list.getAdapter().getItemCount() == size && list.getChildCount() > 0);
            assertEquals(first[i], name(list, 0));
        }

        // The first category holds 12 goods: pull-up at the end brings the 2 of page 2, pull-down page 1 again.
        Fragment page = shop.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.shop_pager + ":0");
        RecyclerView list = page.getView().findViewById(R.id.goods_list);
        list.scrollToPosition(9);
        // The list must be at its bottom before the pull-up, or the drag would scroll instead of
        // loading.
        TestSupport.await(() -> !list.canScrollVertically(1));
        drag(page.getView(), -400);
        // The pull-up appends page 2's two goods, giving 10 + 2 = 12.
        TestSupport.await(() -> list.getAdapter().getItemCount() == 12);
        list.scrollToPosition(11);
        TestSupport.await(() -> ((TextView) list.getChildAt(list.getChildCount() - 1).findViewById(R.id.goods_name))
                .getText().toString().equals("稳健理财12号"));
        list.scrollToPosition(0);
        // At the top again, a pull-down reloads page 1 alone, and the count drops back to 10.
        TestSupport.await(() -> !list.canScrollVertically(-1));
        drag(page.getView(), 400);
        TestSupport.await(() -> list.getAdapter().getItemCount() == 10);

        list.getChildAt(0).performClick();
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The goods link is built from the stub's address, so only its page suffix and the goods
        // name are checked.
        assertTrue(web.getStringExtra("ProductUrl").endsWith("page/goods1"));
        assertEquals("稳健理财1号", web.getStringExtra("ProductName"));
    }
}
