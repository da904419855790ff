/*
 * Pins the outputs of DateUtil, TimeUtil, FormatUtil, HMACSHA1, NumberUtils.isPhoneNum and
 * BudgetActivity.isNumber on fixed inputs.
 */
package com.sl.starfish.diary.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sl.starfish.diary.UI.Mine.Activity.BudgetActivity;

import java.time.YearMonth;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void dateStrings() {
        // Fourteen steps back from the current month always cross at least one year boundary.
        for (int n = 0; n <= 13; n++) {
            assertEquals(YearMonth.now().minusMonths(n).toString(), DateUtil.getLastMonths(n));
        }
        assertEquals("星期一", DateUtil.DateToWeek(DateUtil.StrToDate("2024-01-01")));
        assertEquals("星期日", DateUtil.DateToWeek(DateUtil.StrToDate("2024-03-03")));
        String f = "yyyy-MM-dd-HH:mm:ss";
        // Times one second apart differ by 1000, so the result is in milliseconds.
        assertEquals(1000, DateUtil.getStringToDate("2024-01-01-00:00:01", f) - DateUtil.getStringToDate("2024-01-01-00:00:00", f));
        Date d = DateUtil.StrToDate("2024-03-01");
        // Three days back from the first of a month lands in the previous month.
        assertEquals(DateUtil.StrToDate("2024-02-27"), TimeUtil.getDateBefore(d, 3));
    }

    @Test
    public void priceAndTermStrings() {
        assertEquals("800", FormatUtil.getPrice(800));
        // 800 stays plain, 2500 becomes 2.5k and 15000 becomes 1.5w. Whole results such as 1k and
        // 10w drop the decimal.
        assertEquals("2.5k-1.5w", FormatUtil.getPriceStr(2500, 15000));
        assertEquals("1k-10w", FormatUtil.getPriceStr(1000, 100000));
        // The lower bound of 29 stays in days, while 45 is shown as one month.
        assertEquals("29天-1月", FormatUtil.getDateStr(29, 45));
        assertEquals("1年", FormatUtil.getData(400));
        assertEquals("12笔", FormatUtil.getCount(12));
        assertEquals("2024年03月05日", FormatUtil.getNewsDate("2024-03-05 10:00:00"));
        assertEquals("", FormatUtil.getNewsDate("2024-03-05"));
    }

    @Test
    public void digests() throws Exception {
        String fox = "The quick brown fox jumps over the lazy dog";
        assertEquals("de7c9b85b8b78aa6bc8a7a36f70a90701c9db4d9", HMACSHA1.getMacHexStr(fox, "key"));
        // Same shape as the sign HttpTest sends: the phone number followed by the code 1234, with
        // key 23.
        assertEquals("c0343c397d407cc59785bc5ad267d705fd0d1229", HMACSHA1.getMacHexStr("138000000001234", "23"));
        assertEquals("9e107d9d372bb6826bd81d3542a419d6", HMACSHA1.md5(fox));
        // encrypt16 is characters 8 to 23 of the MD5 hex above.
        assertEquals("372bb6826bd81d35", HMACSHA1.encrypt16(fox));
        assertEquals("", HMACSHA1.md5(""));
        assertEquals("", HMACSHA1.encrypt16(""));
    }

    @Test
    public void phoneAndBudgetNumberRules() {
        // Eleven digits starting with 1 and a second digit of 3, 6, 7 or 9 pass. A second digit of
        // 2, ten or twelve digits, a letter or another sign fail.
        assertTrue(NumberUtils.isPhoneNum("13812345678"));
        assertTrue(NumberUtils.isPhoneNum("17012345678"));
        assertTrue(NumberUtils.isPhoneNum("16612345678"));
        assertTrue(NumberUtils.isPhoneNum("19912345678"));
        assertFalse(NumberUtils.isPhoneNum("1|812345678"));
        assertFalse(NumberUtils.isPhoneNum("12812345678"));
        assertFalse(NumberUtils.isPhoneNum("1381234567"));
        assertFalse(NumberUtils.isPhoneNum("138123456789"));
        assertFalse(NumberUtils.isPhoneNum("1381234567a"));

        for (String ok : new String[]{"12", "-3", "12.5", ".5", "1.5e3"}) {
            assertTrue(ok, BudgetActivity.isNumber(ok));
        }
        for (String bad : new String[]{"1e3", "NaN", "Infinity", "", "12a"}) {
            assertFalse(bad, BudgetActivity.isNumber(bad));
        }
    }
}
