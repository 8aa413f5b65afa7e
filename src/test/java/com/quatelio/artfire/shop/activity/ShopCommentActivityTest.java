/*
 * Opens product 1's reviews screen and checks the name and text of its single review row. It then
 * opens ImagePagerActivity on two picture urls at index 1 and checks the position indicator. Both
 * activities are started from intents built by hand rather than from taps.
 */
package com.quatelio.artfire.shop.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** A product's reviews, as its detail page opens them; a review's pictures open full screen at the tapped one. */
@RunWith(RobolectricTestRunner.class)
public class ShopCommentActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void aProductsReviewIsListed() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopCommentActivity.class).putExtra("productId", "1");
        ShopCommentActivity comments = Robolectric.buildActivity(ShopCommentActivity.class, intent).setup().get();
        RecyclerView rows = comments.findViewById(R.id.recycle_view);
        // The row is read only once there is one item and its holder at position 0 exists.
        TestServer.await(() -> rows.getAdapter().getItemCount() == 1 && rows.findViewHolderForAdapterPosition(0) != null);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("林老师", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("笔芯顺滑，很好用", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void aReviewsPictureOpensFullScreenAtTheTappedOne() {
        // The value start returns gives the base url that the picture paths are built on.
        String server = TestServer.start().baseUrl();
        // The list is an ArrayList, so putExtra takes it as a Serializable extra.
        ArrayList<String> urls = new ArrayList<>(Arrays.asList(server + "files/course.png", server + "files/series.png")); // what a review row hands on
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePagerActivity.class)
                .putExtra("image_url", urls).putExtra("image_index", 1);
        ImagePagerActivity pager = Robolectric.buildActivity(ImagePagerActivity.class, intent).setup().get();
        // Index 1 of two pictures is shown one-based, so the expected text is viewpager_indicator
        // formatted with 2 and 2.
        assertEquals(pager.getString(R.string.viewpager_indicator, 2, 2), ((TextView) pager.findViewById(R.id.indicator)).getText().toString());
    }
}
