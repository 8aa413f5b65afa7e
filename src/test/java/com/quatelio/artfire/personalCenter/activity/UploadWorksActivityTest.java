/*
 * Saves an edited work through the two upload screens and checks what reaches the server and what
 * is handed back. UploadWorksActivity takes a personal-works bean, and UploadWorksActivity1 takes
 * a community image bean together with iswhere=person1. Each screen shows the work's title, saves
 * the new description from the right-hand title button, finishes with result 101, and returns the
 * bean under sendimage carrying the server's productionid. A third test gives a small image that
 * is still a local file and checks that it is stored as an http URL.
 */
package com.quatelio.artfire.personalCenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.home.bean.CommunityAbsorbedBean;
import com.quatelio.artfire.personalCenter.bean.UserDataWorksBean;

import java.io.File;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UploadWorksActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void anEditedWorkIsSavedAndHandedBack() {
        JsonObject me = TestServer.store().signIn(TestServer.store().newUser("13900001001"));
        AppConfig.userUmiid = me.get("umiid").getAsString();
        AppConfig.userUtoken = me.get("utoken").getAsString();
        // Both image URLs already point at the test server, so saving needs no upload.
        UserDataWorksBean.AppendDataBean.ListBean work = new UserDataWorksBean.AppendDataBean.ListBean();
        work.setBigimgurl(TestServer.store().baseUrl + "files/avatar.png");
        work.setSmallimgurl(TestServer.store().baseUrl + "files/avatar.png");
        work.setTitle("静物素描");
        UploadWorksActivity screen = Robolectric.buildActivity(UploadWorksActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UploadWorksActivity.class).putExtra("image", work)).setup().get();
        assertEquals("静物素描", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());

        ((EditText) screen.findViewById(R.id.input_edittext_on_write_personal_info)).setText("苹果与陶罐");
        screen.getTitleRightTv().performClick();
        // The screen finishes only after the save reply, so the work is in the store once this
        // returns.
        TestServer.await(screen::isFinishing);

        // Each test signs up a fresh user, so this user's first works row is the one just saved.
        JsonObject saved = TestServer.store().where("works", "umiid", AppConfig.userUmiid).get(0);
        assertEquals("苹果与陶罐", saved.get("desc").getAsString());
        assertEquals(101, shadowOf(screen).getResultCode());
        UserDataWorksBean.AppendDataBean.ListBean back = (UserDataWorksBean.AppendDataBean.ListBean)
                shadowOf(screen).getResultIntent().getSerializableExtra("sendimage");
        // The productionid is assigned by the server on save and must be copied into the bean that
        // is handed back.
        assertEquals(saved.get("productionid").getAsInt(), back.getProductionid());
    }

    @Test
    public void aWorkEditedFromTheImageBrowserIsSavedAndHandedBack() {
        JsonObject me = TestServer.store().signIn(TestServer.store().newUser("13900001002"));
        AppConfig.userUmiid = me.get("umiid").getAsString();
        AppConfig.userUtoken = me.get("utoken").getAsString();
        // The image browser uses the community bean type, a different class with the same image
        // fields.
        CommunityAbsorbedBean.AppendDataBean.ListBean.ImgListBean work = new CommunityAbsorbedBean.AppendDataBean.ListBean.ImgListBean();
        work.setBigimgurl(TestServer.store().baseUrl + "files/avatar.png");
        work.setSmallimgurl(TestServer.store().baseUrl + "files/avatar.png");
        work.setTitle("山水小品");
        // iswhere is set to person1 so that UploadWorksActivity1 takes the same save-and-return
        // path.
        UploadWorksActivity1 screen = Robolectric.buildActivity(UploadWorksActivity1.class, new Intent(RuntimeEnvironment.getApplication(),
                UploadWorksActivity1.class).putExtra("image", work).putExtra("iswhere", "person1")).setup().get();
        assertEquals("山水小品", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());

        ((EditText) screen.findViewById(R.id.input_edittext_on_write_personal_info)).setText("远山与孤舟");
        screen.getTitleRightTv().performClick();
        TestServer.await(screen::isFinishing);

        JsonObject saved = TestServer.store().where("works", "umiid", AppConfig.userUmiid).get(0);
        assertEquals("远山与孤舟", saved.get("desc").getAsString());
        assertEquals(101, shadowOf(screen).getResultCode());
        // The returned extra must be of the community bean type, or this cast fails.
        assertEquals(saved.get("productionid").getAsInt(), ((CommunityAbsorbedBean.AppendDataBean.ListBean.ImgListBean)
                shadowOf(screen).getResultIntent().getSerializableExtra("sendimage")).getProductionid());
    }

    /** The big image is already uploaded and the small one is still a file on the phone: it is uploaded before the work is saved. */
    @Test
    public void aSmallImageStillOnThePhoneIsUploadedBeforeTheWorkIsSaved() throws Exception {
        JsonObject me = TestServer.store().signIn(TestServer.store().newUser("13900001003"));
        AppConfig.userUmiid = me.get("umiid").getAsString();
        AppConfig.userUtoken = me.get("utoken").getAsString();
        // A real three-byte file, so the upload has content to send. deleteOnExit removes it once
        // the JVM ends.
        File small = File.createTempFile("small", ".jpg");
        small.deleteOnExit();
        Files.write(small.toPath(), new byte[]{1, 2, 3});
        UserDataWorksBean.AppendDataBean.ListBean work = new UserDataWorksBean.AppendDataBean.ListBean();
        work.setBigimgurl(TestServer.store().baseUrl + "files/avatar.png");
        // A local path rather than a URL, which marks the small image as not uploaded yet.
        work.setSmallimgurl(small.getPath());
        work.setTitle("静物素描");
        UploadWorksActivity screen = Robolectric.buildActivity(UploadWorksActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UploadWorksActivity.class).putExtra("image", work)).setup().get();

        ((EditText) screen.findViewById(R.id.input_edittext_on_write_personal_info)).setText("苹果与陶罐");
        screen.getTitleRightTv().performClick();
        TestServer.await(screen::isFinishing);

        JsonObject saved = TestServer.store().where("works", "umiid", AppConfig.userUmiid).get(0);
        // The stored URL is also the assertion message, so a failure shows the local path that
        // leaked through.
        assertTrue(saved.get("smallimgurl").getAsString(), saved.get("smallimgurl").getAsString().startsWith("http"));
    }
}
