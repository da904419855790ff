/*
 * Checks MainActivity's bottom bar. The tally tab is the start tab, and the centre add button
 * replaces its label. The count tab and the add button send a logged-out user to LoginActivity.
 * Label colours follow the selected tab. App state 0 hides the assets and loan tabs. click idles
 * the main looper after each tap, so fragment transactions and other posted work finish before
 * assertions. opened consumes the next started intent, so each check sees only the launch from the
 * latest tap.
 */
package com.sl.starfish.diary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.sl.starfish.diary.UI.Count.Fragment.CountFragment;
import com.sl.starfish.diary.UI.Mine.Activity.LoginActivity;
import com.sl.starfish.diary.UI.Tallys.Activity.ChildTallyActivity;
import com.sl.starfish.diary.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static void click(MainActivity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String opened(MainActivity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void tabsSwitchAndHighlightAndCountNeedsLogin() throws Exception {
        TestSupport.startServer();
        // An empty stored ID is the logged-out state these clicks start from.
        SPUtils.getInstance().put("ID", "");
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // These are the selected and unselected colours of a tab label, compared against the count
        // label below.
        int on = a.getResources().getColor(R.color.menubottomtext), off = a.getResources().getColor(R.color.menubottomtextnor);
        TextView count = a.findViewById(R.id.tv_count);
        // tally is the start tab: its label gives way to the jia button
        assertEquals(View.VISIBLE, a.findViewById(R.id.jia).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.tv_tally).getVisibility());
        click(a, R.id.jia);
        assertEquals(LoginActivity.class.getName(), opened(a));
        click(a, R.id.count);
        assertEquals(LoginActivity.class.getName(), opened(a));
        // The count label keeps the unselected colour because a logged-out tap opens login instead
        // of switching tabs.
        assertEquals(off, count.getCurrentTextColor());

        // The activity is not rebuilt after logging in, so the next tap must see the stored ID
        // written by loginNewUser.
        TestSupport.loginNewUser();
        click(a, R.id.count);
        assertEquals(on, count.getCurrentTextColor());
        assertEquals(View.GONE, a.findViewById(R.id.jia).getVisibility());
        // Exactly the CountFragment is visible; every other added fragment is hidden rather than
        // removed.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            assertEquals(f instanceof CountFragment, !f.isHidden());
        }
        // Back on the tally tab, the add button is shown again, and now that a user is logged in
        // it opens ChildTallyActivity instead of login.
        click(a, R.id.Tally);
        assertEquals(off, count.getCurrentTextColor());
        click(a, R.id.jia);
        assertEquals(ChildTallyActivity.class.getName(), opened(a));
    }

    @Test
    public void appState0HidesAssetsAndLoan() {
        TestSupport.startServer();
        // The state is written before the activity is built, because setup is where the tab
        // visibility is decided.
        SPUtils.getInstance().put("APPSTATE", "0");
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, a.findViewById(R.id.assets).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.loan).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.count).getVisibility());
        SPUtils.getInstance().put("APPSTATE", "1"); // settings outlive the test in SPUtils
    }
}
