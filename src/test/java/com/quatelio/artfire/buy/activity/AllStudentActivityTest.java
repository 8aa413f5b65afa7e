/*
 * Checks the students screen of a course or a series. Each test adds users and paid orders to the
 * test server's store, then builds AllStudentActivity with a crid and a flag. The flag "boutique"
 * pairs with orders that carry courseid, and "series" with orders that carry seriesid. The list
 * must name each buyer by umalias. With 51 buyers, the first page shows 50, a pull up loads the
 * 51st, and that row opens the user's home screen.
 */
package com.quatelio.artfire.buy.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.buy.bean.AllStudentBean;
import com.quatelio.artfire.personalCenter.activity.UserHomeActivity;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.Store;

/** The students of a course: the users the stand-in holds a paid order of it for. */
@RunWith(RobolectricTestRunner.class)
public class AllStudentActivityTest {

    @BeforeClass
    public static void server() {
        // Started once for the class; each test adds its own buyers and orders for a course or
        // series no other test uses.
        TestServer.start();
    }

    @Test
    public void listsTheBuyersOfTheCourse() {
        // Each test signs in a new buyer under its own phone number, so the buyers of different
        // tests do not mix.
        JsonObject buyer = BuyTestData.signIn("13700000031", false);
        JsonObject order = new JsonObject();
        order.addProperty("umiid", Store.text(buyer, "umiid"));
        order.addProperty("courseid", "4");
        // paystate 1 is the paid state, which makes this user a student of course 4.
        order.addProperty("paystate", 1);
        TestServer.store().add("orders", "orderid", order);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllStudentActivity.class)
                .putExtra("crid", "4").putExtra("flag", "boutique");
        AllStudentActivity students = Robolectric.buildActivity(AllStudentActivity.class, intent).setup().get();
        ListView list = students.findViewById(R.id.lv_all_student);
        // Exactly one row: only the buyer added here has a paid order of course 4.
        TestServer.await(() -> list.getAdapter().getCount() == 1);
        assertEquals(Store.text(buyer, "umalias"), ((AllStudentBean) list.getAdapter().getItem(0)).getName());
    }

    @Test
    public void listsTheBuyersOfASeries() {
        JsonObject buyer = BuyTestData.signIn("13700000032", false);
        JsonObject order = new JsonObject();
        order.addProperty("umiid", Store.text(buyer, "umiid"));
        // This order names seriesid rather than courseid, and it is matched by the "series" flag
        // below.
        order.addProperty("seriesid", "9");
        order.addProperty("paystate", 1);
        TestServer.store().add("orders", "orderid", order);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllStudentActivity.class)
                .putExtra("crid", "9").putExtra("flag", "series");
        AllStudentActivity students = Robolectric.buildActivity(AllStudentActivity.class, intent).setup().get();
        ListView list = students.findViewById(R.id.lv_all_student);
        // The adapter may not exist yet on the first check, so it is tested before its count.
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertEquals(Store.text(buyer, "umalias"), ((AllStudentBean) list.getAdapter().getItem(0)).getName());
    }

    @Test
    public void pullingUpAtTheEndLoadsTheNextFiftyAndItsStudentOpens() {
        for (int i = 1; i <= 51; i++) { // a page is 50
            // add returns the stored user with its new umiid, which the order then copies.
            JsonObject user = TestServer.store().add("users", "umiid", new JsonObject());
            user.addProperty("umalias", "学员" + i);
            JsonObject order = new JsonObject();
            order.add("umiid", user.get("umiid"));
            order.addProperty("courseid", "5");
            order.addProperty("paystate", 1);
            TestServer.store().add("orders", "orderid", order);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllStudentActivity.class)
                .putExtra("crid", "5").putExtra("flag", "boutique");
        AllStudentActivity students = Robolectric.buildActivity(AllStudentActivity.class, intent).setup().get();
        ListView list = students.findViewById(R.id.lv_all_student);
        // The first load stops at 50 of the 51 buyers.
        TestServer.await(() -> list.getAdapter().getCount() == 50);

        MyPullToRefreshScrollView pull = students.findViewById(R.id.pull_to_sl);
        Screen.pullUp(pull);
        // The child count must reach 51, so every row is laid out after the pull up.
        TestServer.await(() -> list.getChildCount() == 51);
        Screen.tap(list.getChildAt(50)); // refuses a row a person could not reach
        // The item click is fired straight at index 50, the 51st row.
        list.performItemClick(list.getChildAt(50), 50, 50);
        // Index 50 holds 学员51, so the second page was added after the first 50 rows rather than in
        // place of them.
        assertEquals("学员51", ((AllStudentBean) list.getAdapter().getItem(50)).getName());
        assertEquals(UserHomeActivity.class.getName(), shadowOf(students).getNextStartedActivity().getComponent().getClassName());
    }
}
