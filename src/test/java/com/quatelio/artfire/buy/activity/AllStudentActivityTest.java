package com.quatelio.artfire.buy.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.buy.bean.AllStudentBean;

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
        TestServer.start();
    }

    @Test
    public void listsTheBuyersOfTheCourse() {
        JsonObject buyer = BuyTestData.signIn("13700000031", false);
        JsonObject order = new JsonObject();
        order.addProperty("umiid", Store.text(buyer, "umiid"));
        order.addProperty("courseid", "4");
        order.addProperty("paystate", 1);
        TestServer.store().add("orders", "orderid", order);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllStudentActivity.class)
                .putExtra("crid", "4").putExtra("flag", "boutique");
        AllStudentActivity students = Robolectric.buildActivity(AllStudentActivity.class, intent).setup().get();
        ListView list = students.findViewById(R.id.lv_all_student);
        TestServer.await(() -> list.getAdapter().getCount() == 1);
        assertEquals(Store.text(buyer, "umalias"), ((AllStudentBean) list.getAdapter().getItem(0)).getName());
    }
}
