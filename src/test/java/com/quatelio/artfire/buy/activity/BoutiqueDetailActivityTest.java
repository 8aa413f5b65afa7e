package com.quatelio.artfire.buy.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Course detail: the stand-in's course, and the single buy that opens the checkout. */
@RunWith(RobolectricTestRunner.class)
public class BoutiqueDetailActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void showsTheCourseAndBuyingOpensTheCheckoutAtItsPrice() {
        BuyTestData.signIn("13700000011", false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BoutiqueDetailActivity.class).putExtra("crid", "3");
        BoutiqueDetailActivity detail = Robolectric.buildActivity(BoutiqueDetailActivity.class, intent).setup().get();
        TextView name = detail.findViewById(R.id.course_name);
        TestServer.await(() -> name.getText().toString().equals("国画花鸟：写意牡丹"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_not_buy_bottom).getVisibility());

        Screen.tap(detail.findViewById(R.id.amount));
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("3", pay.getStringExtra("crid"));
        assertEquals("199.00", pay.getStringExtra("price"));
    }
}
