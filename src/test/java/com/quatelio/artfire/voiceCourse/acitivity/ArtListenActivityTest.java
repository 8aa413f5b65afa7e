package com.quatelio.artfire.voiceCourse.acitivity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ArtListenActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** As search and the course lists open it: the column's title and teacher, and its bargain price to sign up (unpaid). */
    @Test
    public void showsTheColumnAndItsPriceToSignUp() {
        Intent intent = new Intent().putExtra("columnid", "11");
        ArtListenActivity screen = Robolectric.buildActivity(ArtListenActivity.class, intent).setup().get();
        TextView price = screen.findViewById(R.id.tv_listen_price_buy);
        TestServer.await(() -> price.getText().length() > 0);

        assertEquals("¥49.00报名", price.getText().toString());
        assertEquals("从文艺复兴到印象派", ((TextView) screen.findViewById(R.id.tv_title_text)).getText().toString());
        assertEquals("导师:林老师", ((TextView) screen.findViewById(R.id.tv_art_listen_head_teacher)).getText().toString());
    }
}
