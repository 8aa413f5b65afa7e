/*
 * Drives BoutiqueDetailActivity for course 3 against the shared test server. Each test that needs
 * a user signs up a new one and copies its umiid and utoken into AppConfig's static fields, which
 * is how the app sends requests as that user. The tests cover the teacher's avatar on the info
 * tab, a detail reply arriving before that tab exists, a reward order left unpaid, and paging of
 * the reward records. showInfoTab is shared by the tests: it taps the second tab, runs the main
 * looper for a second and draws the window so that the pager's views are laid out.
 */
package com.quatelio.artfire.buy.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.support.design.widget.TabLayout;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.buy.activity.BoutiqueDetailActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.personalCenter.activity.UserHomeActivity;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import stubs.server.Store;

/** The course detail's info tab, bought: rewarding the teacher makes a reward order that WeChat leaves unpaid. */
@RunWith(RobolectricTestRunner.class)
public class BoutiqueInfoFragmentTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** The detail's reply, whenever it comes, fills the info tab; there the teacher's avatar opens his page. */
    @Test
    public void theInfoTabShowsTheCoursesTeacher() {
        // signIn on a newUser returns a record that carries the umiid and utoken copied into
        // AppConfig on the next two lines; without them the detail loads as a signed-out user.
        JsonObject user = TestServer.store().signIn(TestServer.store().newUser("13700000052"));
        AppConfig.userUmiid = Store.text(user, "umiid");
        AppConfig.userUtoken = Store.text(user, "utoken");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BoutiqueDetailActivity.class).putExtra("crid", "3");
        BoutiqueDetailActivity detail = Robolectric.buildActivity(BoutiqueDetailActivity.class, intent).setup().get();
        // teacher_name exists only once the info tab has been inflated, so the null check must
        // come before the text comparison.
        TestServer.await(() -> detail.findViewById(R.id.teacher_name) != null
                && ((TextView) detail.findViewById(R.id.teacher_name)).getText().toString().equals("林老师"));

        showInfoTab(detail);
        View avatar = detail.findViewById(R.id.teacher_icon);
        // A height greater than zero means the avatar has been laid out with its image, and only
        // then can a tap reach it.
        TestServer.await(() -> avatar.getHeight() > 0); // the avatar loaded
        Screen.tap(avatar);
        // getNextStartedActivity removes the recorded intent it returns, so one tap yields a
        // single start to check.
        assertEquals(UserHomeActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    /** The detail's reply before the pager has built the info tab (here within setup()) is handled without a throw on the way, which was logged at every open. */
    @Test
    public void aReplyBeforeTheInfoTabIsBuiltThrowsNothing() {
        // Anything the app prints with printStackTrace lands in System.err, which is captured
        // here; the finally block puts it back even when the await times out, so later tests still
        // print normally.
        PrintStream err = System.err;
        ByteArrayOutputStream logged = new ByteArrayOutputStream();
        System.setErr(new PrintStream(logged, true));
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), BoutiqueDetailActivity.class).putExtra("crid", "3");
            BoutiqueDetailActivity detail = Robolectric.buildActivity(BoutiqueDetailActivity.class, intent).setup().get();
            TextView name = detail.findViewById(R.id.course_name);
            TestServer.await(() -> name.getText().toString().equals("国画花鸟：写意牡丹"));
        } finally {
            System.setErr(err);
        }
        // The captured output is also the failure message, so a failing run shows the trace it
        // found.
        assertFalse(logged.toString(), logged.toString().contains("BoutiqueInfoFragment.bindData"));
    }

    @Test
    public void rewardingTheTeacherOrdersTheRewardUnpaid() {
        // Clears logs left by earlier tests, so the "调用fail" matched below can only come from this
        // reward.
        ShadowLog.clear();
        JsonObject user = TestServer.store().signIn(TestServer.store().newUser("13700000051"));
        AppConfig.userUmiid = Store.text(user, "umiid");
        AppConfig.userUtoken = Store.text(user, "utoken");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BoutiqueDetailActivity.class).putExtra("crid", "3");
        // visible() attaches the activity's window, which the reward popup and the draws in
        // showInfoTab need.
        BoutiqueDetailActivity detail = Robolectric.buildActivity(BoutiqueDetailActivity.class, intent).setup().visible().get();
        TextView name = detail.findViewById(R.id.course_name);
        TestServer.await(() -> name.getText().toString().equals("国画花鸟：写意牡丹"));
        // Tapping the price starts the checkout; the test does not run it and writes the paid
        // order itself.
        Screen.tap(detail.findViewById(R.id.amount));
        Intent checkout = shadowOf(detail).getNextStartedActivity();
        JsonObject bought = new JsonObject(); // the test pays, as WeChat would: only buyers see the reward
        bought.addProperty("umiid", AppConfig.userUmiid);
        bought.addProperty("courseid", "3");
        bought.addProperty("paystate", "1");
        TestServer.store().add("orders", "orderid", bought);
        // Result code 2 makes the detail reload; the wait holds until the buy bar is hidden and
        // the reward row is visible, which happens only once the reply knows about the paid order.
        shadowOf(detail).receiveResult(checkout, 2, null); // back from the checkout, paid
        TestServer.await(() -> detail.findViewById(R.id.ll_not_buy_bottom).getVisibility() == View.GONE
                && detail.findViewById(R.id.ll_reward).getVisibility() == View.VISIBLE);

        showInfoTab(detail);
        Screen.tap(detail.findViewById(R.id.iv_reward));
        // The third child of the popup's content holds the price choices; these child indexes
        // follow the popup layout and break if it is reordered.
        ViewGroup prices = (ViewGroup) ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(2);
        prices.getChildAt(2).performClick(); // 10元
        // Under test the WeChat call fails and CoursePayAct logs "调用fail"; the reward order has
        // been created on the server by then.
        TestServer.await(() -> ShadowLog.getLogsForTag("CoursePayAct").stream().anyMatch(l -> l.msg.equals("调用fail")));

        // Index 0 is the course order added above and index 1 is the reward order, assuming where
        // returns matches in insertion order.
        JsonObject order = TestServer.store().where("orders", "umiid", AppConfig.userUmiid).get(1);
        assertEquals("1", Store.text(order, "ordertype"));
        assertEquals("3", Store.text(order, "rewardcourseid"));
        assertEquals(10.0, order.get("price").getAsDouble(), 0);
        assertEquals("0", Store.text(order, "paystate"));
    }

    @Test
    public void theRewardRecordsArePulledUpForTheirNextPage() {
        JsonObject user = TestServer.store().signIn(TestServer.store().newUser("13700000053"));
        AppConfig.userUmiid = Store.text(user, "umiid");
        AppConfig.userUtoken = Store.text(user, "utoken");
        // i runs from 0 to 11, 12 orders in all: at 0 the course itself, and from 1 to 11 rewards
        // priced ¥1 to ¥11, one more than a page of 10.
        for (int i = 0; i <= 11; i++) { // the course, paid (only buyers see the rewards), and eleven paid rewards: a page is 10
            JsonObject order = new JsonObject();
            order.add("umiid", user.get("umiid"));
            order.addProperty(i == 0 ? "courseid" : "rewardcourseid", "3");
            order.addProperty("price", i);
            order.addProperty("paystate", 1);
            TestServer.store().add("orders", "orderid", order);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BoutiqueDetailActivity.class).putExtra("crid", "3");
        BoutiqueDetailActivity detail = Robolectric.buildActivity(BoutiqueDetailActivity.class, intent).setup().get();
        TestServer.await(() -> detail.findViewById(R.id.ll_reward) != null && detail.findViewById(R.id.ll_reward).getVisibility() == View.VISIBLE);
        showInfoTab(detail);
        Screen.tap(detail.findViewById(R.id.tv_reward_record));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView rewards = popup.findViewById(R.id.list_reward_recored);
        // The first page shows exactly 10 of the 11 rewards.
        TestServer.await(() -> rewards.getChildCount() == 10);

        MyPullToRefreshScrollView pull = popup.findViewById(R.id.scorll_reward_recored);
        // Pulling up asks for the next page, which holds the single remaining reward, so the list
        // grows to 11.
        Screen.pullUp(pull);
        TestServer.await(() -> rewards.getChildCount() == 11);
        Screen.tap(rewards.getChildAt(10)); // refuses a row a person could not reach
    }

    /** Taps the 课程信息 tab; the pager scrolls to it over the next frames, drawn here as a phone draws them. */
    private static void showInfoTab(BoutiqueDetailActivity detail) {
        TabLayout tabs = detail.findViewById(R.id.tab_layout_ps);
        // The tab strip is the TabLayout's first child, and its child 1 is the 课程信息 tab.
        Screen.tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        // idleFor moves the main looper's clock on by a second, running the pager's scroll to the
        // tab.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View window = detail.getWindow().getDecorView();
        // Drawing the decor view into a bitmap of the window's size runs the draw pass that a
        // device would run after the scroll, so the info tab's views get positions and sizes.
        window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
    }
}
