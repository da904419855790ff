/*
 * Exercises the entry screen against the test server: a fresh user saves a pay entry with amount,
 * remark and a date chosen in the picker, then an income and a loan entry. Each save is checked by
 * reading the entry list back through the API. pick opens the screen on one page and taps its
 * first category; entries refetches on every call, so await can poll it.
 */
package com.sl.starfish.diary.UI.Tallys.Activity;

import static com.sl.starfish.diary.utils.KeyboardUtilTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sl.starfish.diary.R;
import com.sl.starfish.diary.TestSupport;
import com.sl.starfish.diary.bean.IndexBean;
import com.sl.starfish.diary.http.ApiFactory;
import com.sl.starfish.diary.utils.ConfigUtil;
import com.sl.starfish.diary.utils.MyKeyBoardView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChildTallyActivityTest {

    /** Opens the entry screen on the page of radio button btn and taps its first category. */
    private static ChildTallyActivity pick(int btn, int grid) {
        ChildTallyActivity a = Robolectric.buildActivity(ChildTallyActivity.class).setup().get();
        a.findViewById(btn).performClick();
        RecyclerView rv = a.findViewById(grid);
        // The category grid fills asynchronously, so wait until it has rows before clicking the
        // first one.
        TestSupport.await(() -> rv.getChildCount() > 0);
        rv.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_price_select).getVisibility());
        return a;
    }

    private static List<IndexBean> entries() {
        return ApiFactory.getInstance().getindexdata(ConfigUtil.getId(), 1, 30).blockingFirst().getData();
    }

    @Test
    public void postsPayIncomeAndLoanAndRefusesEmptyAmount() throws Exception {
        TestSupport.startServer();
        TestSupport.loginNewUser();
        String yesterday = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 86400000L));

        ChildTallyActivity a = pick(R.id.btn_2, R.id.pay_recycle);
        MyKeyBoardView kv = a.findViewById(R.id.keyboard_view);
        // OK with nothing typed must show the empty-amount toast and leave the screen open.
        tap(kv, "确定");
        assertEquals("金额不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // Keys 1, 2, point and 5 give the amount 12.5 that is checked below.
        tap(kv, "1", "2", ".", "5");
        ((EditText) a.findViewById(R.id.remarks)).setText("午饭");
        a.findViewById(R.id.tv_date).performClick();
        // Let the main looper run so the dialog opened by the click is shown before it is fetched.
        ShadowLooper.idleMainLooper();
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        String[] ymd = yesterday.split("-");
        // DatePicker months count from 0, so a month of 03 is passed as 2.
        d.updateDate(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(yesterday, ((TextView) a.findViewById(R.id.tv_date)).getText().toString());
        tap(kv, "确定");
        assertTrue(a.isFinishing());
        TestSupport.await(() -> entries().size() == 1);
        IndexBean e = entries().get(0);
        String cat = ApiFactory.getInstance().getPayData(1).blockingFirst().getData().get(0).getName();
        // A pay entry comes back with type 1 and the name of the category picked, which is the
        // first one on page 1 of the pay categories.
        assertEquals("12.5 " + yesterday + " 1 午饭 " + cat, e.getMoney() + " " + e.getAddtime() + " " + e.getType() + " " + e.getRemark() + " " + e.getName());

        // The income page (btn_3) saves 30 with type 2, and the loan page (btn_1) saves 8 with
        // type 3, as the asserts at the end check.
        tap(pick(R.id.btn_3, R.id.income_recycle).<MyKeyBoardView>findViewById(R.id.keyboard_view), "3", "0", "确定");
        TestSupport.await(() -> entries().size() == 2);
        tap(pick(R.id.btn_1, R.id.loan_recycle).<MyKeyBoardView>findViewById(R.id.keyboard_view), "8", "确定");
        TestSupport.await(() -> entries().size() == 3);
        // The later post is listed first: the loan, then the income.
        assertEquals("8 3", entries().get(0).getMoney() + " " + entries().get(0).getType());
        assertEquals("30 2", entries().get(1).getMoney() + " " + entries().get(1).getType());
    }
}
