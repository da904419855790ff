/*
 * Exercises the account screens (register, login, the mine tab, budget, feedback and about)
 * through their views and the stub server. setUp re-enables ButterKnife's click debounce and
 * clears the stored ID and phone, so each test starts logged out. click idles the main looper
 * after every tap for the same reason. Phones come from the clock so each registration is new to
 * the stub. code fetches from the stub the verification code that the SMS would carry.
 */
package com.sl.starfish.diary.UI.Mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.sl.starfish.diary.R;
import com.sl.starfish.diary.TestSupport;
import com.sl.starfish.diary.UI.Loan.Activity.WebActivity;
import com.sl.starfish.diary.UI.Mine.Activity.AboutActivity;
import com.sl.starfish.diary.UI.Mine.Activity.BudgetActivity;
import com.sl.starfish.diary.UI.Mine.Activity.CopyRightActivity;
import com.sl.starfish.diary.UI.Mine.Activity.FeedBackActivity;
import com.sl.starfish.diary.UI.Mine.Activity.LoginActivity;
import com.sl.starfish.diary.UI.Mine.Activity.RegisterActivity;
import com.sl.starfish.diary.UI.Mine.Fragment.MineFragment;
import com.sl.starfish.diary.base.Constant;
import com.sl.starfish.diary.http.ApiFactory;
import com.sl.starfish.diary.utils.ConfigUtil;
import com.sl.starfish.diary.utils.HMACSHA1;
import com.sl.starfish.diary.utils.SPUtils;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MineTest {

    @Before
    public void setUp() throws Exception {
        // ButterKnife's debounce is a static flag lifted by a posted runnable; a test that ended
        // before the main looper ran it leaves every later @OnClick dead.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        // The field is private and static, hence setAccessible and a null target.
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        TestSupport.startServer();
        // Empty ID and phone are what make the screens treat the user as logged out.
        SPUtils.getInstance().put(Constant.ID, "", true);
        SPUtils.getInstance().put(Constant.PHONE, "", true);
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Clicks, then idles so ButterKnife's debounce (a static flag) is lifted again. */
    private static void click(Activity a, int id) {
        // Idling after the click runs the posted runnable that lifts the debounce, so the next
        // click in the same test is not ignored.
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void awaitToast(String text) {
        TestSupport.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String newPhone() {
        // Microseconds mod 10^8 are zero-padded to 8 digits; for example, 42 gives "13900000042",
        // an 11-digit phone.
        return "139" + String.format("%08d", (System.nanoTime() / 1000) % 100000000L);
    }

    /** What the SMS would bring: the stub hands out a fresh code for the phone. */
    private static String code(String phone) throws Exception {
        // The sign is an HMAC of phone plus the "7" sent as num, keyed by the app id.
        String sign = HMACSHA1.getMacHexStr(phone + "7", String.valueOf(Constant.APP_ID));
        return ApiFactory.getInstance().getCode(phone, sign, "7").blockingFirst().getData().getCode();
    }

    @Test
    public void newUserRegisters() throws Exception {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        String phone = newPhone();
        type(a, R.id.et_phone, phone);
        // The code request is asynchronous, so its toast is awaited rather than read at once.
        click(a, R.id.get_code);
        awaitToast("验证码已发送");
        type(a, R.id.et_code, code(phone));
        type(a, R.id.et_password, "pw1234");
        click(a, R.id.register);
        // The screen finishes on success, and a login through the API then proves the account
        // exists with a non-empty id.
        TestSupport.await(a::isFinishing);
        assertFalse(ApiFactory.getInstance().login(phone, 2, "pw1234").blockingFirst().getData().getId().isEmpty());
    }

    @Test
    public void loginRefusesWrongPasswordThenStoresUser() throws Exception {
        String phone = newPhone();
        ApiFactory.getInstance().registe(phone, 2, code(phone), "right1").blockingFirst();
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A malformed phone is refused locally, so the toast is there right after the click with
        // no waiting.
        type(a, R.id.et_phone, "12345");
        click(a, R.id.login);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_phone, phone);
        type(a, R.id.et_password, "wrong1");
        click(a, R.id.login);
        // A wrong password is refused by the server, so the toast is awaited; the screen stays
        // open and nothing is stored.
        awaitToast("密码错误");
        assertFalse(a.isFinishing());
        assertFalse(ConfigUtil.isLogin());
        type(a, R.id.et_password, "right1");
        click(a, R.id.login);
        // A right password closes the screen and stores the phone read back through ConfigUtil.
        TestSupport.await(a::isFinishing);
        assertEquals(phone, ConfigUtil.getPhone());
        assertTrue(ConfigUtil.isLogin());
    }

    @Test
    public void mineTabShowsPhoneOrLogin() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment mine = new MineFragment();
        // commitNow makes the fragment's views available immediately.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        TextView phoneView = host.findViewById(R.id.tv_phone);
        // When logged out, the phone label invites a login. Both it and the budget entry open
        // LoginActivity.
        assertEquals("点击登录", phoneView.getText().toString());
        phoneView.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        host.findViewById(R.id.budget).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        String phone = TestSupport.loginNewUser();
        // Hiding and showing the same fragment is what makes it re-read the stored phone into the
        // view captured before the login.
        host.getSupportFragmentManager().beginTransaction().hide(mine).commitNow();
        host.getSupportFragmentManager().beginTransaction().show(mine).commitNow();
        assertEquals(phone, phoneView.getText().toString());
        host.findViewById(R.id.budget).performClick();
        assertEquals(BudgetActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void budgetSavesNumberAndRefusesOther() throws Exception {
        TestSupport.loginNewUser();
        BudgetActivity a = Robolectric.buildActivity(BudgetActivity.class).setup().get();
        // Non-numeric input is refused with a toast before anything is saved.
        type(a, R.id.et_set, "abc");
        click(a, R.id.save);
        assertEquals("请输入正确格式数字", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_set, "1500");
        click(a, R.id.save);
        // The saved budget is stored in SPUtils under "budget" as the typed text.
        awaitToast("保存成功");
        assertEquals("1500", SPUtils.getInstance().getString("budget"));
    }

    @Test
    public void feedbackNeedsTextThenThanksAndCloses() {
        FeedBackActivity a = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // Empty feedback is refused and the screen stays. Any text gets the thanks toast and the
        // screen finishes at once, with no waiting needed.
        click(a, R.id.save);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        type(a, R.id.et_feedback, "好用");
        click(a, R.id.save);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void aboutOpensLinkAndCopyright() {
        AboutActivity a = Robolectric.buildActivity(AboutActivity.class).setup().get();
        click(a, R.id.share);
        // The share launch is not synchronous with the click, so the test waits for the intent to
        // appear.
        TestSupport.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        android.content.Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("ProductUrl").startsWith("http"));
        click(a, R.id.text);
        assertEquals(CopyRightActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        Robolectric.buildActivity(CopyRightActivity.class).setup();
    }
}
