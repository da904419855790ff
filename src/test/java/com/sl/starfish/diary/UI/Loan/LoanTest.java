/*
 * Hosts LoanFragment in a bare AppCompatActivity and checks it against the stub server's
 * catalogue. It verifies that the banner, category tabs, home list, progress, ad and floating
 * button all fill in. It also checks that an ad dialog appears on a first visit but not again
 * within 8 hours, and that each tap opens the expected screen with the expected extras. Finally,
 * it checks that the detail, list and web activities show what their intents carry. openLoan
 * builds a new host each time and waits for every section. started consumes the next launched
 * intent and asserts its target.
 */
package com.sl.starfish.diary.UI.Loan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.sl.starfish.diary.R;
import com.sl.starfish.diary.TestSupport;
import com.sl.starfish.diary.UI.Loan.Activity.DetailActivity;
import com.sl.starfish.diary.UI.Loan.Activity.ListActivity;
import com.sl.starfish.diary.UI.Loan.Activity.WebActivity;
import com.sl.starfish.diary.UI.Loan.Fragment.LoanFragment;
import com.sl.starfish.diary.UI.Mine.Activity.LoginActivity;
import com.sl.starfish.diary.view.dialog.AdDialog;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LoanTest {
    /**
     * Each openLoan call replaces the host, and started reads launches from whichever host is
     * current.
     */
    private AppCompatActivity host;

    @Before
    public void setUp() {
        // Page URLs and API calls depend on diary.server, which startServer sets once per JVM.
        TestSupport.startServer();
    }

    /** Opens the loan tab in a plain activity and waits until every section has come in. */
    private View openLoan() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its views can be looked up on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new LoanFragment()).commitNow();
        final View v = host.findViewById(R.id.lay_root);
        // The tab is ready only when all of these hold: 11 home rows, 4 category tabs, and the
        // banner, progress, ad and floating button all visible.
        TestSupport.await(() -> count(v, R.id.home_recycler) == 11 && count(v, R.id.tab_rv) == 4
                && shown(v, R.id.banner_guide_content) && shown(v, R.id.progress) && shown(v, R.id.ad) && shown(v, R.id.fb));
        return v;
    }

    private static int count(View v, int id) {
        return ((RecyclerView) v.findViewById(id)).getAdapter().getItemCount();
    }

    private static boolean shown(View v, int id) {
        return v.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static View row(View v, int id, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so callers
        // wait for the list before using this.
        return ((RecyclerView) v.findViewById(id)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static Intent started(Activity a, Class<?> target) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(target.getName(), i.getComponent().getClassName());
        return i;
    }

    private static Dialog adDialog() {
        // Returns the first shown AdDialog, or null when none has been shown since the last reset.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof AdDialog) return d;
        return null;
    }

    private static String page(String name) {
        // Expected page URLs are built from the current diary.server value, so they match what the
        // stub serves.
        return System.getProperty("diary.server") + "page/" + name;
    }

    @Test
    public void loanTabFillsEverySectionFromTheCatalogue() {
        View v = openLoan();
        // The banner holds 3 items.
        assertEquals(3, ((BGABanner) v.findViewById(R.id.banner_guide_content)).getItemCount());
        assertEquals("小额贷", text(row(v, R.id.tab_rv, 0), R.id.title));
        // Row 0 of the home list is a header; product rows start at position 1.
        assertEquals("热门推荐", text(row(v, R.id.home_recycler, 0), R.id.title));
        assertEquals("闪电借-最快4分钟放款", text(row(v, R.id.home_recycler, 1), R.id.ih_title));
    }

    @Test
    public void adDialogOnFirstVisitAndNotAgainWithin8Hours() {
        openLoan();
        TestSupport.await(() -> adDialog() != null);
        Dialog d = adDialog();
        // The dialog's own banner holds 2 pages.
        assertEquals(2, ((BGABanner) d.findViewById(R.id.banner)).getItemCount());
        d.findViewById(R.id.close).performClick();
        assertFalse(d.isShowing());

        // Resetting the shown dialogs means the next check sees only what the second visit opens.
        ShadowDialog.reset();
        openLoan();
        // Right after the first visit, the stored time is still within 8 hours, so no dialog
        // appears.
        assertNull(adDialog());

        SharedPreferences sp = RuntimeEnvironment.getApplication().getSharedPreferences("ALERT", Context.MODE_PRIVATE);
        // This moves the stored "oneTime" back by 8 × 3600 × 1000 = 28,800,000 ms plus 2000 ms, so
        // the next visit falls just past the 8-hour window.
        sp.edit().putLong("oneTime", sp.getLong("oneTime", 0) - 8 * 3600 * 1000L - 2000).commit();
        openLoan();
        TestSupport.await(() -> adDialog() != null);
    }

    @Test
    public void everyTapReachesTheChosenScreen() throws Exception {
        View v = openLoan();
        BGABanner banner = v.findViewById(R.id.banner_guide_content);
        // Page 1 is brought in before its view is clicked, and that click opens product 1.
        banner.setCurrentItem(1);
        banner.getItemView(1).performClick();
        assertEquals(1, started(host, DetailActivity.class).getIntExtra("productId", 0));

        row(v, R.id.tab_rv, 0).performClick();
        Intent list = started(host, ListActivity.class);
        // Category tab 0 opens list 2 and passes its own title as the list name.
        assertEquals(2, list.getIntExtra("ProductListId", 0));
        assertEquals("小额贷", list.getStringExtra("ProductName"));

        // The seekbar button opens product 2, the ad opens list 1, and the floating button opens
        // the "float" page in WebActivity.
        v.findViewById(R.id.seekbar_btn).performClick();
        assertEquals(2, started(host, DetailActivity.class).getIntExtra("productId", 0));
        v.findViewById(R.id.ad).performClick();
        assertEquals(1, started(host, ListActivity.class).getIntExtra("ProductListId", 0));
        v.findViewById(R.id.fb).performClick();
        assertEquals(page("float"), started(host, WebActivity.class).getStringExtra("ProductUrl"));

        View first = row(v, R.id.home_recycler, 1);
        first.performClick();
        assertEquals(1, started(host, DetailActivity.class).getIntExtra("productId", 0));
        // The apply button inside a product row needs a login. Logged out, it opens LoginActivity;
        // after loginNewUser, the same view opens the product's page with its name.
        first.findViewById(R.id.ih_request).performClick();
        started(host, LoginActivity.class);
        TestSupport.loginNewUser();
        first.findViewById(R.id.ih_request).performClick();
        Intent web = started(host, WebActivity.class);
        assertEquals(page("prod1"), web.getStringExtra("ProductUrl"));
        assertEquals("闪电借", web.getStringExtra("ProductName"));
    }

    @Test
    public void detailListAndWebShowWhatTheyWereOpenedWith() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        TestSupport.loginNewUser();
        // Product 3 is opened directly by intent, and the test waits for its title before reading
        // the amount.
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class,
                new Intent(app, DetailActivity.class).putExtra("productId", 3)).setup().get();
        final View dv = detail.getWindow().getDecorView();
        TestSupport.await(() -> "小鱼钱包".equals(text(dv, R.id.title)));
        assertEquals("2k-8k", text(dv, R.id.amount));
        // Apply opens product 3's page, because a user was logged in at the start of this test.
        dv.findViewById(R.id.apply).performClick();
        assertEquals(page("prod3"), started(detail, WebActivity.class).getStringExtra("ProductUrl"));

        ListActivity list = Robolectric.buildActivity(ListActivity.class, new Intent(app, ListActivity.class)
                .putExtra("ProductListId", 1).putExtra("ProductName", "精选榜单")).setup().get();
        final View lv = list.getWindow().getDecorView();
        final RecyclerView rv = lv.findViewById(R.id.list);
        assertEquals("精选榜单", text(lv, R.id.title));
        // The 21 rows are a page of 20 products plus the trailing row that later carries the
        // end-of-data text.
        TestSupport.await(() -> count(lv, R.id.list) == 21 && rv.findViewHolderForAdapterPosition(0) != null);
        row(lv, R.id.list, 0).performClick();
        assertEquals(1, started(list, DetailActivity.class).getIntExtra("productId", 0));
        // A full first page of 20, so the list's end fetches the next; when that fails, it is asked for again.
        String server = System.getProperty("diary.server");
        // The next-page request now goes to an address where the stub does not listen, so it
        // fails.
        System.setProperty("diary.server", "http://127.0.0.1:9/web/");
        // Resetting ensures the latest dialog is the loading dialog shown by this page load.
        ShadowDialog.reset();
        rv.scrollToPosition(20);
        TestSupport.await(() -> {
            // Each pass advances looper time by 300 ms until the failed load closes its loading
            // dialog.
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
            return !ShadowDialog.getLatestDialog().isShowing();
        });
        System.setProperty("diary.server", server);
        // Scrolling back to the top and down again makes the list's end ask for the next page
        // again, this time from the stub.
        rv.scrollToPosition(0);
        ShadowLooper.idleMainLooper();
        // The next page (the list id sent as sortid: sort 1's 12 products) is short and ends the paging.
        rv.scrollToPosition(20);
        // 33 rows are 20 + 12 products plus the trailing row.
        TestSupport.await(() -> count(lv, R.id.list) == 33);
        TestSupport.await(() -> {
            // The list scrolls in steps of 200 px until position 32 is laid out and can be read.
            rv.scrollBy(0, 200);
            return rv.findViewHolderForAdapterPosition(32) != null;
        });
        assertEquals("--无更多数据--", text(row(lv, R.id.list, 32), R.id.content));

        WebActivity web = Robolectric.buildActivity(WebActivity.class, new Intent(app, WebActivity.class)
                .putExtra("ProductUrl", page("guide")).putExtra("ProductName", "攻略")).setup().get();
        assertEquals("攻略", text(web.getWindow().getDecorView(), R.id.title));
        // The WebView's last loaded URL shows that the page passed in the intent is what was
        // loaded.
        assertEquals(page("guide"), shadowOf((WebView) web.findViewById(R.id.web)).getLastLoadedUrl());
        web.findViewById(R.id.back).performClick();
        // The back button finishes the activity.
        assertTrue(web.isFinishing());
    }
}
