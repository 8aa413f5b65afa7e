/*
 * Submits a review for the first line of a completed order, by opening ShopCommentToThingActivity
 * directly, and then checks the store. Product 1's newest review must carry the text and a score
 * of 5, and the order line's isComment must read "1". The intent carries the line's commentId, an
 * empty picture, the product's name and its id.
 */
package com.quatelio.artfire.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubs.server.Store;

/** A review of a product of a done order: the product's reviews on the stand-in gain it. */
@RunWith(RobolectricTestRunner.class)
public class ShopCommentToThingActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void aReviewIsSubmittedForTheOrderedProduct() throws Exception {
        ShopTestData.signIn("13600000041");
        JsonObject order = ShopTestData.order();
        order.addProperty("orderStatus", 3); // delivered and received
        // The review is for the first entry in the order's lines array.
        JsonObject line = order.getAsJsonArray("lines").get(0).getAsJsonObject();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopCommentToThingActivity.class)
                .putExtra("commentId", Store.text(line, "commentId")).putExtra("shopImg", "")
                .putExtra("shopName", "素描铅笔套装").putExtra("productId", "1");
        ShopCommentToThingActivity review = Robolectric.buildActivity(ShopCommentToThingActivity.class, intent).setup().get();
        ((EditText) review.findViewById(R.id.edt_content)).setText("铅笔很好用");
        review.getTitleRightTv().performClick();

        // The screen finishing is what marks the submission as completed.
        TestServer.await(review::isFinishing);
        List<JsonObject> comments = TestServer.store().where("shopcomments", "productId", "1");
        // The last review listed for product 1 is taken to be the one just added.
        JsonObject mine = comments.get(comments.size() - 1);
        assertEquals("铅笔很好用", Store.text(mine, "content"));
        // The score is "5" even though the test never touches a rating.
        assertEquals("5", Store.text(mine, "score"));
        assertTrue(Store.text(line, "isComment").equals("1"));
    }
}
