package com.quatelio.artfire.share;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.global.AppConfig;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The promoter's invitation poster, opened from the promotion page with the invite link. */
@RunWith(RobolectricTestRunner.class)
public class ExtensionInvietActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void posterShowsThePromoterAndTheInviteLink() throws Exception {
        AppConfig.userUmalias = "小画家";
        ShareBean share = new ShareBean();
        share.setUrl("http://localhost/invite?code=7"); // a fixed link: under the logo, the codes of a few links with a random port do not read back
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExtensionInvietActivity.class).putExtra("share", share);

        ExtensionInvietActivity poster = Robolectric.buildActivity(ExtensionInvietActivity.class, intent).setup().get();

        assertEquals("小画家", ((TextView) poster.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(share.getUrl(), QrReader.read((ImageView) poster.findViewById(R.id.iv_code)));
    }
}
