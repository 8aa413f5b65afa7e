/*
 * Checks ExtensionAddClientActivity. The pager's adapter is still null until the tabs arrive from
 * the server, so the test waits for it before reading page titles. Tab 0's RecyclerView is read
 * through UserHomeTabsTest.rows. Its first row is then built and bound by hand and its follow
 * control clicked. The test then waits for a follows record from user 1 to user 101, and for the
 * row text to show 发私信.
 */
package com.quatelio.artfire.personalCenter.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.home.HomeTestUser;
import com.quatelio.artfire.personalCenter.activity.ExtensionAddClientActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My customers (ExtensionAddClientActivity): one ExtensionAddClientFragment per server tab; a customer is followed. */
@RunWith(RobolectricTestRunner.class)
public class ExtensionAddClientFragmentTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void listsTheCustomersOfEachTabAndFollowsOne() {
        HomeTestUser.signIn();
        ExtensionAddClientActivity screen = Robolectric.buildActivity(ExtensionAddClientActivity.class).setup().get();
        ViewPager pager = screen.findViewById(R.id.m_view_pager);
        // getPageTitle and instantiateItem below would throw on a null adapter.
        TestServer.await(() -> pager.getAdapter() != null);
        assertEquals("失效客户", pager.getAdapter().getPageTitle(1));
        RecyclerView valid = ((ExtensionAddClientFragment) pager.getAdapter().instantiateItem(pager, 0)).getView().findViewById(R.id.recyce_view);
        TestServer.await(() -> UserHomeTabsTest.rows(valid).contains("周墨"));
        assertTrue(!UserHomeTabsTest.rows(valid).contains("陈青"));

        // createViewHolder plus bindViewHolder gives position 0's row without any layout pass. The
        // click on tv_is_focus therefore runs the adapter's listener for that position.
        RecyclerView.ViewHolder row = valid.getAdapter().createViewHolder(valid, valid.getAdapter().getItemViewType(0));
        valid.getAdapter().bindViewHolder(row, 0);
        row.itemView.findViewById(R.id.tv_is_focus).performClick();
        // Polls the store until a follows record from umiid "1" to targetumiid "101" exists.
        TestServer.await(() -> TestServer.store().all("follows").stream().anyMatch(f -> f.get("umiid").getAsString().equals("1")
                && f.get("targetumiid").getAsString().equals("101")));
        // rows() binds fresh holders from the adapter, so it reflects the state after the follow.
        assertTrue(UserHomeTabsTest.rows(valid).contains("发私信"));
    }
}
