/*
 * Follows a product through the review centre. A completed order's product shows in the waiting
 * tab, gets reviewed through ShopCommentToThingActivity, and then shows in the reviewed tab while
 * the waiting tab empties. The centre's fragments are told apart by class:
 * ShopAlreadyCommentFragment's list is the reviewed one, and any other fragment's list is taken as
 * the waiting one. firstRow returns null until the first row is laid out, so the wait conditions
 * can test it without a NullPointerException.
 */
package com.quatelio.artfire.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.shop.fragment.ShopAlreadyCommentFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The review centre: a done order's product waits for review; once reviewed it moves to the reviewed tab. */
@RunWith(RobolectricTestRunner.class)
public class ShopCommentCenterActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    private static View firstRow(RecyclerView rows) {
        return rows.findViewHolderForAdapterPosition(0) == null ? null : rows.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void aReviewedProductMovesToTheReviewedTab() throws Exception {
        ShopTestData.signIn("13600000201");
        ShopTestData.order().addProperty("orderStatus", 3); // delivered and received
        ShopCommentCenterActivity center = Robolectric.buildActivity(ShopCommentCenterActivity.class).setup().get();
        RecyclerView waiting = null;
        RecyclerView reviewed = null;
        // With more than two fragments, the last one of each kind is kept.
        for (Fragment fragment : center.getSupportFragmentManager().getFragments()) {
            RecyclerView rows = fragment.getView().findViewById(R.id.recycle_view);
            if (fragment instanceof ShopAlreadyCommentFragment) {
                reviewed = rows;
            } else {
                waiting = rows;
            }
        }
        // Copied into an effectively final variable, because the lambdas below cannot capture
        // waiting, which is reassigned in the loop.
        RecyclerView toReview = waiting;
        TestServer.await(() -> firstRow(toReview) != null);
        assertEquals("素描铅笔套装", ((TextView) firstRow(toReview).findViewById(R.id.tv_name)).getText().toString());

        Screen.tap(firstRow(toReview).findViewById(R.id.tv_go_comment));
        // The review screen is built from the intent that the tap started.
        ShopCommentToThingActivity review = Robolectric.buildActivity(ShopCommentToThingActivity.class,
                shadowOf(center).getNextStartedActivity()).setup().get();
        ((EditText) review.findViewById(R.id.edt_content)).setText("铅笔很好用");
        // The title bar's right-hand text submits the review.
        review.getTitleRightTv().performClick();
        // The review screen finishing is the signal that the submission has completed.
        TestServer.await(review::isFinishing);

        ((ViewPager) center.findViewById(R.id.view_pager)).setCurrentItem(1);
        RecyclerView done = reviewed;
        // Both must hold: a reviewed row has appeared and the waiting list has no items left.
        TestServer.await(() -> firstRow(done) != null && toReview.getAdapter().getItemCount() == 0);
        assertEquals("铅笔很好用", ((TextView) firstRow(done).findViewById(R.id.tv_content)).getText().toString());
    }
}
