/*
 * Drives the group-buy list screen under Robolectric against a local test server that is started
 * once for the class, and seeds and reads the server's store directly. Each test signs a user in,
 * either through HomeTestUser, a new store user set into AppConfig, or the local signIn helper. It
 * then builds the screen, waits until rows or an empty state appear, and checks row texts or the
 * intent that a tap starts. Some tests change stored records before building the screen, by adding
 * group joins or setting an order's paystate, so the screen reflects the store as it is at build
 * time.
 */
package com.quatelio.artfire.personalCenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.buy.activity.PayActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.home.HomeTestUser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyGroupDetailActivity1Test {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void listsTheUsersGroupBuysAndOpensTheOrder() {
        HomeTestUser.signIn();
        MyGroupDetailActivity1 screen = Robolectric.buildActivity(MyGroupDetailActivity1.class).setup().get();
        // The list is filled from a server reply, so the test waits until a known course title
        // shows among the row texts before it reads any row.
        TestServer.await(() -> screen.findViewById(R.id.lv) != null
                && HomeTestUser.texts(screen.findViewById(R.id.lv)).contains("素描入门：几何体结构"));
        ListView list = screen.findViewById(R.id.lv);
        assertTrue(HomeTestUser.texts(list).contains("导师：林老师"));

        // Tapping the first row's ll_parent must start the order screen, with that row's join id
        // passed as the string extra joinId; the seeded join has id 1.
        Screen.tap(list.getChildAt(0).findViewById(R.id.ll_parent));
        Intent order = shadowOf(screen).getNextStartedActivity();
        assertEquals(MyGroupOrderDetailActivity2.class.getName(), order.getComponent().getClassName());
        assertEquals("1", order.getStringExtra("joinId"));
    }

    /** 11 group buys: the tab shows 10, and pulled up at its end the 11th, which a person can tap. */
    @Test
    public void theGroupBuysArePulledUpForTheirNextPage() {
        JsonObject me = HomeTestUser.signIn();
        // Ten copies of join 1, plus join 1 itself, make 11 group buys. Removing joinid before
        // each add leaves the store to give every copy its own id.
        for (int i = 0; i < 10; i++) {
            JsonObject join = TestServer.store().byId("groupjoins", "joinid", "1").deepCopy();
            join.remove("joinid");
            TestServer.store().add("groupjoins", "joinid", join);
        }
        MyGroupDetailActivity1 screen = Robolectric.buildActivity(MyGroupDetailActivity1.class).setup().get();
        // The first page holds 10 rows, so the 11th can appear only after the pull-up below.
        TestServer.await(() -> screen.findViewById(R.id.lv) != null && ((ListView) screen.findViewById(R.id.lv)).getCount() == 10);
        ListView list = screen.findViewById(R.id.lv);
        Screen.pullUp(screen.findViewById(R.id.pull_to_scrooll_bl));
        TestServer.await(() -> list.getCount() == 11);
        // Child index 10 is the 11th row, the one that arrived with the second page; tapping it
        // must still open the order screen.
        Screen.tap(list.getChildAt(10).findViewById(R.id.ll_parent));
        assertEquals(MyGroupOrderDetailActivity2.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** A group buy that has succeeded shows its group price once, struck through beside what was paid. */
    @Test
    public void aSucceededGroupBuyShowsItsGroupPriceOnce() {
        // A fresh user is signed in, so the join added below is the only group buy the list can
        // show.
        JsonObject me = TestServer.store().signIn(TestServer.store().newUser("13900000933"));
        AppConfig.userUmiid = me.get("umiid").getAsString();
        AppConfig.userUtoken = me.get("utoken").getAsString();
        JsonObject join = TestServer.store().byId("groupjoins", "joinid", "1").deepCopy();
        join.remove("joinid");
        join.addProperty("umiid", AppConfig.userUmiid);
        join.addProperty("spellstatus", 2);
        // This price must show as ¥19.90 exactly once in the row.
        join.addProperty("spellprice", "19.90");
        TestServer.store().add("groupjoins", "joinid", join);
        MyGroupDetailActivity1 screen = Robolectric.buildActivity(MyGroupDetailActivity1.class).setup().get();
        TestServer.await(() -> screen.findViewById(R.id.lv) != null && ((ListView) screen.findViewById(R.id.lv)).getCount() == 1);
        // The row's texts are split on the | separator, so each shown text is one entry. frequency
        // then counts exact matches only, which means a longer text that merely contains the price
        // does not count.
        List<String> row = Arrays.asList(HomeTestUser.texts(((ListView) screen.findViewById(R.id.lv)).getChildAt(0)).split("\\|"));
        assertEquals(row.toString(), 1, Collections.frequency(row, "¥19.90"));
    }

    /**
     * Creates a store user with the given phone number, signs them in, and copies their umiid and
     * utoken into AppConfig, where the screens read the session from; returns the signed-in user
     * record.
     */
    private static JsonObject signIn(String phone) {
        JsonObject me = TestServer.store().signIn(TestServer.store().newUser(phone));
        AppConfig.userUmiid = me.get("umiid").getAsString();
        AppConfig.userUtoken = me.get("utoken").getAsString();
        return me;
    }

    /** A buyer who joined 林老师's group of course 1 (his order paid, the third of three) finds it among his group buys, full. */
    @Test
    public void aGroupTheUserJoinedIsListed() {
        JsonObject order = new JsonObject();
        order.addProperty("courseid", "1");
        // joinid 1 together with ishead 0 makes this order join the existing group 1 rather than
        // open a new one.
        order.addProperty("joinid", 1);
        order.addProperty("ishead", 0);
        TestServer.store().newOrder(signIn("13900000936"), order).addProperty("paystate", 1); // the test pays it
        MyGroupDetailActivity1 screen = Robolectric.buildActivity(MyGroupDetailActivity1.class).setup().get();
        // The new user should see exactly one group buy, the group joined through the order above.
        TestServer.await(() -> screen.findViewById(R.id.lv) != null && ((ListView) screen.findViewById(R.id.lv)).getCount() == 1);
        String row = HomeTestUser.texts(((ListView) screen.findViewById(R.id.lv)).getChildAt(0));
        assertTrue(row, row.contains("素描入门：几何体结构") && row.contains("拼团成功"));
    }

    /** A group opened at the checkout counts once its opener's order is paid: till then his group buys show none. */
    @Test
    public void aGroupOpensOnceItsOpenersOrderIsPaid() {
        signIn("13900000937");
        // isJoinGroup true with groupType "1" makes the pay screen open a group for course 1 at
        // 9.90, and tapping tv_pay creates an order.
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, new Intent(RuntimeEnvironment.getApplication(), PayActivity.class)
                .putExtra("crid", "1").putExtra("courseType", 1).putExtra("courseName", "素描入门：几何体结构").putExtra("price", "9.90")
                .putExtra("isJoinGroup", true).putExtra("groupType", "1")).setup().get();
        Screen.tap(pay.findViewById(R.id.tv_pay));
        // The order in the store shows that the pay tap reached the server before the list screen
        // is built.
        TestServer.await(() -> !TestServer.store().where("orders", "umiid", AppConfig.userUmiid).isEmpty());
        MyGroupDetailActivity1 unpaid = Robolectric.buildActivity(MyGroupDetailActivity1.class).setup().get();
        // While the opener's order is unpaid the list shows its empty-state view tv_has_no instead
        // of a row.
        TestServer.await(() -> unpaid.findViewById(R.id.tv_has_no) != null && unpaid.findViewById(R.id.tv_has_no).isShown());

        TestServer.store().where("orders", "umiid", AppConfig.userUmiid).get(0).addProperty("paystate", 1); // the test pays it
        // A second screen instance is built so that it loads again from the store after the order
        // is marked paid.
        MyGroupDetailActivity1 paid = Robolectric.buildActivity(MyGroupDetailActivity1.class).setup().get();
        TestServer.await(() -> paid.findViewById(R.id.lv) != null && ((ListView) paid.findViewById(R.id.lv)).getCount() == 1);
        // With only the opener in the group, the single row must say that two more people are
        // needed.
        assertTrue(HomeTestUser.texts(((ListView) paid.findViewById(R.id.lv)).getChildAt(0)).contains("还差2人成团"));
    }
}
