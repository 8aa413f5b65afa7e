/*
 * Runs the post editor end to end with a real picture file. A PNG from the test resources is
 * copied into the app's files directory and handed to the editor as if the picker returned it, and
 * the post is submitted. The test then reads the stored post and fetches the picture address it
 * records over HTTP. Finally it checks the uploaded bytes and the recorded width and height.
 */
package com.quatelio.artfire.home.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.alishort.select.AliShortActivity;
import com.quatelio.artfire.alishort.select.bean.MediaInfo;
import com.quatelio.artfire.home.HomeTestUser;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubs.server.Store;

/**
 * Posting a picture picked from the phone: the real PNG file is decoded (native graphics, as a device does) and
 * uploaded, and the post's picture loads back from the address kept. Native graphics run in a sandbox of their own with a stand-in of its own.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommunityEditActivityPictureTest {
    @BeforeClass
    public static void server() {
        // The upload and the later HTTP fetch of the picture both go to this server.
        TestServer.start();
    }

    @Test
    public void aPictureFromThePhoneIsUploadedAndPosted() throws Exception {
        HomeTestUser.signIn();
        // Grants camera, audio and storage permissions up front, so tapping the add slot leads to
        // the picker being started, as asserted below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The copy lives under the app's own files directory, so the editor gets a real file path
        // to read.
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "DCIM/sketch.png");
        photo.getParentFile().mkdirs();
        // seed/files/course.png comes from the test classpath; try-with-resources closes the
        // stream after the copy, and REPLACE_EXISTING keeps the copy from failing if the file is
        // already there.
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("seed/files/course.png")) {
            Files.copy(in, photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // visible() attaches the window so the grid's children are laid out and can be tapped.
        CommunityEditActivity edit = Robolectric.buildActivity(CommunityEditActivity.class).setup().visible().get();
        RecyclerView pictures = edit.findViewById(R.id.recycler_std);
        // The last child of the grid is the add slot, after any pictures.
        Screen.tap(pictures.getChildAt(pictures.getChildCount() - 1));
        // The picker intent is kept so the result can be delivered back against it.
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(AliShortActivity.class.getName(), pick.intent.getComponent().getClassName());

        MediaInfo picked = new MediaInfo();
        picked.filePath = photo.getPath();
        ArrayList<MediaInfo> list = new ArrayList<>();
        list.add(picked);
        // Delivers the file as the picker would: result code RESULT_IMAGE_SEKECT and the MediaInfo
        // list under "video-file-path". No width or height is set here, so the size checked at the
        // end has to come from the file itself.
        shadowOf(edit).receiveResult(pick.intent, CommunityEditActivity.RESULT_IMAGE_SEKECT, new Intent().putExtra("video-file-path", list));
        ((EditText) edit.findViewById(R.id.et_title)).setText("窗外的树");
        ((EditText) edit.findViewById(R.id.edt_content)).setText("手机里拍的速写");
        // Submitting is asynchronous; the wait ends once a post with this title is in the store.
        Screen.tap(edit.getTitleRightTv());
        TestServer.await(() -> !TestServer.store().where("dynamics", "title", "窗外的树").isEmpty());

        JsonObject image = TestServer.store().where("dynamics", "title", "窗外的树").get(0).getAsJsonArray("imgList").get(0).getAsJsonObject();
        String url = Store.text(image, "bigimgurl");
        // Fetches the recorded address with a plain OkHttp client; try-with-resources closes the
        // response.
        try (Response shown = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals("the post's picture loads back", 200, shown.code());
        }
        // Finds the uploaded bytes by matching each object key's tail against the address's last
        // path segment, slash included; get() fails the test if none matches.
        byte[] uploaded = TestServer.store().objects.entrySet().stream()
                .filter(o -> o.getKey().endsWith(url.substring(url.lastIndexOf('/')))).findFirst().get().getValue();
        // FF D8 is the JPEG start-of-image marker, so the PNG was re-encoded as JPEG before
        // upload.
        assertEquals("a JPEG", (byte) 0xFF, uploaded[0]);
        assertEquals("a JPEG", (byte) 0xD8, uploaded[1]);
        // Width and height are joined as "WxH" so one assert checks both recorded values.
        assertEquals("320x180", Store.text(image, "imgwidth") + "x" + Store.text(image, "imgheight"));
    }
}
