/*
 * Tests DetailedActivity's two tabs against TestServer: IncomeFragment at pager position 0 and
 * ExpenditureFragment at 1. The first test uses the seeded user and opens a withdrawal's progress
 * screen. The second reaches DetailedActivity through ExtensionCenterActivity by replaying the
 * intent the centre started, so the income tab gets the centre's extras. It checks that the tab's
 * rows add up to the centre's header total. The last two tests sign in a fresh user, copy user 1's
 * rows under that user's umiid and set AppConfig's ids before building the screen. That way the
 * row counts are exactly what the test made.
 */
package com.quatelio.artfire.personalCenter.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.home.HomeTestUser;
import com.quatelio.artfire.personalCenter.activity.DetailedActivity;
import com.quatelio.artfire.personalCenter.activity.ExtensionCenterActivity;
import com.quatelio.artfire.personalCenter.activity.ExtractProgressActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The wallet's details (DetailedActivity): IncomeFragment lists the teacher's (or promoter's) earnings, ExpenditureFragment his withdrawals. */
@RunWith(RobolectricTestRunner.class)
public class WalletDetailFragmentsTest {

    @BeforeClass
    public static void server() {
        // Runs once for the class. Every tab below loads from this server.
        TestServer.start();
    }

    @Test
    public void listsTheTeachersIncomeAndWithdrawalsAndOpensOne() {
        HomeTestUser.signIn();
        DetailedActivity screen = Robolectric.buildActivity(DetailedActivity.class).setup().get();
        ViewPager pager = screen.findViewById(R.id.view_pager_detailed);
        ListView income = ((IncomeFragment) pager.getAdapter().instantiateItem(pager, 0)).getView().findViewById(R.id.lv_income);
        // Waits for one known title, then takes a single snapshot in the next line. That way both
        // asserts read the same text, and the failure message prints it.
        TestServer.await(() -> CourseListFragmentsTest.rows(income).contains("零基础素描系统课"));
        String rows = CourseListFragmentsTest.rows(income);
        // The first row's text must open the string, 购课分成 must appear, and 国画花鸟 must not.
        assertTrue(rows, rows.startsWith("素描入门：几何体结构") && rows.contains("购课分成") && !rows.contains("国画花鸟"));

        pager.setCurrentItem(1);
        ListView withdrawals = ((ExpenditureFragment) pager.getAdapter().instantiateItem(pager, 1)).getView().findViewById(R.id.lv_expenditure);
        // The awaited text names the bank with the card number in parentheses, as the row renders
        // it.
        TestServer.await(() -> CourseListFragmentsTest.rows(withdrawals).contains("至招商银行(6225880000001234)"));
        assertTrue(CourseListFragmentsTest.rows(withdrawals).contains("审核中"));
        // Position 0 is the first withdrawal. Its tap must open ExtractProgressActivity with
        // withdrawid "1".
        withdrawals.performItemClick(null, 0, 0);
        Intent progress = shadowOf(screen).getNextStartedActivity();
        assertEquals(ExtractProgressActivity.class.getName(), progress.getComponent().getClassName());
        assertEquals("1", progress.getStringExtra("withdrawid"));
    }

    /** From the promotion centre, the income tab lists the money its header counts: his commissions and his invitees' rewards. */
    @Test
    public void thePromotionIncomeListsWhatTheCentreCounts() {
        // signIn returns the signed-in user's record, and agreedPromotion is set on it directly.
        HomeTestUser.signIn().addProperty("agreedPromotion", true);
        // Copies user 1's first promote order under promoter 101. Per the line's comment, this
        // gives a ¥1.00 reward on top of his own commission. The header total is then 10.90 = 9.90
        // + 1.00.
        JsonObject reward = TestServer.store().where("promoteorders", "promoterumiid", "1").get(0).deepCopy();
        reward.addProperty("promoterumiid", "101"); // an order his invited promoter brought: a ¥1.00 reward for him
        reward.addProperty("title", "水彩入门");
        // The copy is appended straight to the collection's list returned by all().
        TestServer.store().all("promoteorders").add(reward);
        ExtensionCenterActivity centre = Robolectric.buildActivity(ExtensionCenterActivity.class).setup().get();
        TextView total = centre.findViewById(R.id.tv_total_money);
        TestServer.await(() -> total.getText().toString().equals("10.90"));
        Screen.tap(centre.findViewById(R.id.tv_title_right2));
        // Replays the intent from the tap on tv_title_right2, so the details screen starts exactly
        // as the centre asked.
        DetailedActivity screen = Robolectric.buildActivity(DetailedActivity.class, shadowOf(centre).getNextStartedActivity()).setup().get();
        ViewPager pager = screen.findViewById(R.id.view_pager_detailed);
        ListView income = ((IncomeFragment) pager.getAdapter().instantiateItem(pager, 0)).getView().findViewById(R.id.lv_income);
        TestServer.await(() -> CourseListFragmentsTest.rows(income).contains("水彩入门"));
        String rows = CourseListFragmentsTest.rows(income);
        // HomeTestUser.texts puts | between a row's texts. So "|+9.90|" matches a whole amount
        // field and not, say, the tail of "+19.90". The two amounts together are the 10.90 awaited
        // above.
        assertTrue(rows, rows.contains("素描入门|") && rows.contains("|+9.90|") && rows.contains("|+1.00|"));
    }

    /** 21 earnings and 21 withdrawals: each tab shows 20, and pulled up at its end the 21st, which a person can tap. */
    @Test
    public void bothTabsArePulledUpForTheirNextPage() {
        JsonObject me = TestServer.store().signIn(TestServer.store().newUser("13900000932"));
        // For both collections, user 1's first row is copied 21 times under the new user. With
        // pages of 20, the first load shows 20 and one pull-up brings the 21st.
        for (String kind : new String[] {"incomes", "withdraws"}) {
            JsonObject row = TestServer.store().where(kind, "umiid", "1").get(0);
            for (int i = 0; i < 21; i++) {
                JsonObject copy = row.deepCopy();
                copy.addProperty("umiid", me.get("umiid").getAsString());
                TestServer.store().add(kind, "umiid", copy);
            }
        }
        AppConfig.userUmiid = me.get("umiid").getAsString();
        AppConfig.userUtoken = me.get("utoken").getAsString();
        DetailedActivity screen = Robolectric.buildActivity(DetailedActivity.class).setup().get();
        ViewPager pager = screen.findViewById(R.id.view_pager_detailed);
        // Per tab index: the pull-to-refresh container's id first, then the list's id.
        int[][] tabs = {{R.id.pull_to_scrooll_bl, R.id.lv_income}, {R.id.pull_to_scrooll_expenditure, R.id.lv_expenditure}};
        for (int i = 0; i < 2; i++) {
            // false turns off smooth scrolling, so the page change happens at once instead of over
            // later frames.
            pager.setCurrentItem(i, false);
            View tab = ((Fragment) pager.getAdapter().instantiateItem(pager, i)).getView();
            ListView list = tab.findViewById(tabs[i][1]);
            // The adapter may still be null before the tab's first load, so it is checked before
            // getCount().
            TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 20);
            Screen.pullUp(tab.findViewById(tabs[i][0]));
            TestServer.await(() -> list.getAdapter().getCount() == 21);
            // Index 20 is the 21st row.
            Screen.tap(list.getChildAt(20));
        }
    }

    /** A withdrawal of the second model pays no tax: its row shows the time alone, no tax line. */
    @Test
    public void aWithdrawalWithoutTaxShowsNoTaxLine() {
        JsonObject me = TestServer.store().signIn(TestServer.store().newUser("13900000934"));
        JsonObject row = TestServer.store().where("withdraws", "umiid", "1").get(0).deepCopy();
        row.addProperty("umiid", me.get("umiid").getAsString());
        // Sets model "2" in the copied row's withdrawinfo, the model the docstring says pays no
        // tax.
        row.getAsJsonObject("withdrawinfo").addProperty("model", "2");
        TestServer.store().add("withdraws", "umiid", row);
        AppConfig.userUmiid = me.get("umiid").getAsString();
        AppConfig.userUtoken = me.get("utoken").getAsString();
        DetailedActivity screen = Robolectric.buildActivity(DetailedActivity.class).setup().get();
        ViewPager pager = screen.findViewById(R.id.view_pager_detailed);
        pager.setCurrentItem(1, false);
        ListView withdrawals = ((ExpenditureFragment) pager.getAdapter().instantiateItem(pager, 1)).getView().findViewById(R.id.lv_expenditure);
        // A child count of 1 shows the single row has been laid out, so its views can be checked
        // for visibility.
        TestServer.await(() -> withdrawals.getAdapter() != null && withdrawals.getChildCount() == 1);
        // tv_pay stays hidden for this withdrawal.
        assertFalse(withdrawals.getChildAt(0).findViewById(R.id.tv_pay).isShown());
    }
}
