/*
 * Robolectric tests of the user data editor. Each test signs in a new user, sets AppConfig from
 * it, opens the screen and waits for the user's name. The tests drive the city dialog through two
 * list picks, feed a photo back from the image picker to change the avatar, and read the
 * completion ring. The pick and list helpers find the first ListView inside a dialog's decor view
 * and click an entry by its text, and the store's user object is read for the saved city and
 * avatar.
 */
package com.quatelio.artfire.personalCenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lzy.imagepicker.bean.ImageItem;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.views.CircleProgress;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class EditUserDataActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void theCityPickerSavesProvinceAndCity() {
        JsonObject me = TestServer.store().signIn(TestServer.store().newUser("13900000909"));
        AppConfig.userUmiid = me.get("umiid").getAsString();
        AppConfig.userUtoken = me.get("utoken").getAsString();
        EditUserDataActivity screen = Robolectric.buildActivity(EditUserDataActivity.class).setup().get();
        TextView name = screen.findViewById(R.id.tv_name);
        // The awaited name ends in the phone's last four digits; once it shows, the profile has
        // loaded.
        TestServer.await(() -> name.getText().toString().equals("用户0909"));

        Screen.tap(screen.findViewById(R.id.rl_edit_city));
        // The same dialog serves both steps, and after the province is picked its list shows
        // places within it, so pick looks the list up again each time.
        Dialog picker = ShadowDialog.getLatestDialog();
        pick(picker, "北京");
        pick(picker, "海淀区");
        TestServer.await(() -> me.has("umcity") && !me.get("umcity").getAsString().isEmpty());
        // The saved city is the province and district joined with nothing between them.
        assertEquals("北京海淀区", me.get("umcity").getAsString());
    }

    @Test
    public void aPickedPhotoBecomesTheAvatar() throws Exception {
        JsonObject me = TestServer.store().signIn(TestServer.store().newUser("13900000910"));
        AppConfig.userUmiid = me.get("umiid").getAsString();
        AppConfig.userUtoken = me.get("utoken").getAsString();
        String before = me.get("umlargepic").getAsString();
        EditUserDataActivity screen = Robolectric.buildActivity(EditUserDataActivity.class).setup().get();
        TestServer.await(() -> ((TextView) screen.findViewById(R.id.tv_name)).getText().toString().equals("用户0910"));
        // The permissions are granted before the icon is tapped, so the dialog's choice can start
        // the picker activity that is read below.
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        screen.findViewById(R.id.rl_icon).performClick();
        list(ShadowDialog.getLatestDialog().getWindow().getDecorView()).performItemClick(null, 1, 1); // the album
        File photo = new File(screen.getCacheDir(), "avatar.jpg");
        // A real 20x20 JPEG in the cache dir gives the upload a readable file at the path the
        // picked item names.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ImageItem item = new ImageItem();
        item.path = photo.getPath();
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(item);
        // The result goes back to the intent the album choice started, with result code 1004 and
        // the picked items under extra_result_items.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, 1004,
                new Intent().putExtra("extra_result_items", picked));

        TestServer.await(() -> !me.get("umlargepic").getAsString().equals(before));
        // The new avatar URL ends with the key of an object the store holds, so the file reached
        // the store's object storage.
        assertTrue(TestServer.store().objects.keySet().stream().anyMatch(key -> me.get("umlargepic").getAsString().endsWith(key)));
    }

    /**
     * Clicks the entry whose adapter item equals the name, so the item must be a String equal to
     * it; an absent name fails the test with that name in the message.
     */
    private static void pick(Dialog picker, String name) {
        ListView list = list(picker.getWindow().getDecorView());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError(name + " is not offered");
    }

    /**
     * Searches depth-first through the children in order and returns the first ListView it meets,
     * or null when the tree has none.
     */
    private static ListView list(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The ring shows the share of base fields already filled as soon as the data loads. */
    @Test
    public void theProgressRingShowsTheFilledFieldsOnLoad() {
        JsonObject me = TestServer.store().signIn(TestServer.store().newUser("13900000910"));
        AppConfig.userUmiid = me.get("umiid").getAsString();
        AppConfig.userUtoken = me.get("utoken").getAsString();
        EditUserDataActivity screen = Robolectric.buildActivity(EditUserDataActivity.class).setup().get();
        TextView name = screen.findViewById(R.id.tv_name);
        TestServer.await(() -> name.getText().toString().equals("用户0910"));
        // Idling the main looper for five seconds lets delayed work posted after loading run
        // before the ring is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(((CircleProgress) screen.findViewById(R.id.cp_edit_progress)).getValue() > 0);
    }
}
