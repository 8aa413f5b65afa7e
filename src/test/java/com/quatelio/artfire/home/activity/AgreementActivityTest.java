/*
 * Checks that AgreementActivity shows the protocol text of the store's single "taprotocol" record
 * once the screen's request has been answered.
 */
package com.quatelio.artfire.home.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AgreementActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void showsTheServersTeacherAgreement() {
        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class).setup().get();
        TextView text = agreement.findViewById(R.id.tv_agreemment);
        // The expected text is read from the store, so the test follows whatever text the server
        // is seeded with.
        String protocol = TestServer.store().one("taprotocol").get("protocol").getAsString();

        // The test waits for the text to arrive, then asserts it exactly. contentEquals compares
        // the TextView's CharSequence without converting it first.
        TestServer.await(() -> protocol.contentEquals(text.getText()));
        assertEquals(protocol, text.getText().toString());
    }
}
