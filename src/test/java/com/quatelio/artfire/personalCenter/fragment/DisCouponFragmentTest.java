/*
 * Drives DisCouponActivity's coupon tabs against TestServer's store. The store is edited before
 * the activity is built, so the screen's first load sees the change. The first test uses the
 * seeded user: it marks coupon 3 used, checks which tab lists it, then redeems a typed code. The
 * second test makes a fresh user owning 11 copies of coupon 1, to check paging by ten. Requests go
 * out as whichever user AppConfig's umiid and utoken name.
 */
package com.quatelio.artfire.personalCenter.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.home.HomeTestUser;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.personalCenter.activity.DisCouponActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** My coupons (DisCouponActivity): each DisCouponFragment tab lists the coupons of its status; a code is redeemed. */
@RunWith(RobolectricTestRunner.class)
public class DisCouponFragmentTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void listsTheCouponsByStatusAndRedeemsACode() {
        HomeTestUser.signIn();
        // Sets used to "1" on coupon 3. The asserts below then expect 满减券 on the used tab
        // (position 1) and not on the unused tab (position 0).
        TestServer.store().byId("coupons", "couponid", "3").addProperty("used", "1");
        DisCouponActivity screen = Robolectric.buildActivity(DisCouponActivity.class).setup().get();
        ViewPager pager = screen.findViewById(R.id.view_pager_dis);
        ListView unused = ((DisCouponFragment) pager.getAdapter().instantiateItem(pager, 0)).getView().findViewById(R.id.lv_discoupon);
        TestServer.await(() -> CourseListFragmentsTest.rows(unused).contains("课程购买券"));
        // Checked only after the await, so the first tab's load has finished and a missing row is
        // not just a late one.
        assertTrue(!CourseListFragmentsTest.rows(unused).contains("满减券"));
        pager.setCurrentItem(1);
        ListView used = ((DisCouponFragment) pager.getAdapter().instantiateItem(pager, 1)).getView().findViewById(R.id.lv_discoupon);
        TestServer.await(() -> CourseListFragmentsTest.rows(used).contains("满减券"));

        EditText code = screen.findViewById(R.id.edt_code);
        // The field reformats what is typed: "ARTF2026" reads back as "ARTF 2026". The store
        // lookup in the assert below still finds the coupon under the code without the space.
        code.setText("ARTF2026");
        assertEquals("ARTF 2026", code.getText().toString());
        Screen.tap(screen.findViewById(R.id.tv_conversion));
        // Success shows only as a toast, so the test polls the latest toast's text.
        TestServer.await(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()));
        // The redeemed coupon's umiid becomes "1", the user HomeTestUser.signIn signed in.
        assertEquals("1", TestServer.store().byId("coupons", "code", "ARTF2026").get("umiid").getAsString());
        // The code field is emptied after a successful redeem.
        assertEquals("", code.getText().toString());
    }

    /** 11 unused coupons: the tab shows 10, and pulled up at its end the 11th, which a person can tap. */
    @Test
    public void theCouponsArePulledUpForTheirNextPage() {
        // A new user, found by phone number, keeps the seeded coupons out of this count. Copying
        // the ids into AppConfig makes the app's requests go out as this user.
        JsonObject me = TestServer.store().signIn(TestServer.store().newUser("13900000931"));
        AppConfig.userUmiid = me.get("umiid").getAsString();
        AppConfig.userUtoken = me.get("utoken").getAsString();
        for (int i = 0; i < 11; i++) {
            // deepCopy leaves seeded coupon 1 unchanged. Removing couponid keeps coupon 1's id off
            // every copy.
            JsonObject coupon = TestServer.store().byId("coupons", "couponid", "1").deepCopy();
            coupon.remove("couponid");
            coupon.addProperty("umiid", AppConfig.userUmiid);
            TestServer.store().add("coupons", "couponid", coupon);
        }
        DisCouponActivity screen = Robolectric.buildActivity(DisCouponActivity.class).setup().get();
        ViewPager pager = screen.findViewById(R.id.view_pager_dis);
        View tab = ((DisCouponFragment) pager.getAdapter().instantiateItem(pager, 0)).getView();
        ListView unused = tab.findViewById(R.id.lv_discoupon);
        // 11 coupons exist, but the first load stops at one page of 10.
        TestServer.await(() -> unused.getAdapter().getCount() == 10);
        // A height above zero on the first row's ll_right shows the row was laid out with that
        // side visible.
        assertTrue(unused.getChildAt(0).findViewById(R.id.ll_right).getHeight() > 0); // the coupon's framed side holds its name, dates and 使用
        // The pull-up on the pull-to-refresh container asks for the next page, which adds the 11th
        // coupon.
        Screen.pullUp(tab.findViewById(R.id.pull_to_discoupon));
        TestServer.await(() -> unused.getAdapter().getCount() == 11);
        // Child index 10 is the 11th row.
        Screen.tap(unused.getChildAt(10));
    }
}
