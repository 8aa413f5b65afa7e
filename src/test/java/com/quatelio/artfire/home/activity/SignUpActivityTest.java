/*
 * Fills in and submits the sign-up form of SignUpActivity for a signed-in user, then checks what
 * the server stored. The form is first submitted empty to see the refusal toast, then every text
 * field is filled from its own hint, a sex is picked from a dialog, and a photo is handed back as
 * the image picker would. The test waits until the server holds the signup and the toast has
 * changed, then checks the stored sex, the uploaded picture and the success message.
 */
package com.quatelio.artfire.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lzy.imagepicker.bean.ImageItem;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.home.HomeTestUser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import stubs.server.Store;

@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /**
     * Clicks an entry of the list in the newest dialog; the path from the content frame down two
     * first children to the ListView assumes that dialog's layout.
     */
    private static void pick(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = (ListView) ((ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        // The position is also passed as the item id, and no row view is given.
        list.performItemClick(null, position, position);
    }

    /** Types into each field what its hint asks for (报名 and the hint), and the name into 姓名, as a person reads the form. */
    private static void fill(View view, String name) {
        // Walks the view tree depth first, so each EditText anywhere in the window is filled.
        if (view instanceof EditText) {
            CharSequence hint = ((EditText) view).getHint();
            // Every field must carry a hint, since the hint is what decides the text typed into
            // it.
            assertTrue("a field says nothing of what it takes", hint != null && hint.length() > 0);
            ((EditText) view).setText(hint.toString().equals("姓名") ? name : "报名" + hint);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                fill(((ViewGroup) view).getChildAt(i), name);
            }
        }
    }

    @Test
    public void aCompleteFormWithAPhotoIsUploadedAndSent() throws Exception {
        HomeTestUser.signIn();
        // as the appraisal page opens it (AppraisalActivity: SignUpActivity.start)
        SignUpActivity form = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        // With nothing filled in, submitting must only show the refusal toast.
        Screen.tap(form.findViewById(R.id.but_submit));
        assertEquals(form.getString(R.string.submit_sign), ShadowToast.getTextOfLatestToast());

        fill(form.getWindow().getDecorView(), "李华");
        TextView sex = form.findViewById(R.id.tv_sex);
        assertEquals("性别", sex.getHint().toString());
        Screen.tap(sex);
        // Picks the first sex option, which the server is later expected to hold as "1".
        pick(0);
        Screen.tap(form.findViewById(R.id.img_update));
        // The second option of the photo dialog starts an activity for a result, which is taken
        // from the shadow below.
        pick(1);
        ShadowActivity shadow = shadowOf(form);
        File photo = new File(form.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 20 by 20 JPEG is written so the upload has an actual file to send.
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ImageItem item = new ImageItem();
        item.path = photo.getPath();
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(item);
        // Returns the picked item to the form under request code 1004 with the
        // "extra_result_items" list, as the image picker's reply is read.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, 1004, new Intent().putExtra("extra_result_items", picked));

        Screen.tap(form.findViewById(R.id.but_submit));
        // Waits for both the stored signup and a toast other than the empty-form refusal, so the
        // success toast is not read too early.
        TestServer.await(() -> !TestServer.store().where("signups", "name", "李华").isEmpty()
                && !form.getString(R.string.submit_sign).equals(ShadowToast.getTextOfLatestToast()));
        JsonObject sent = TestServer.store().where("signups", "name", "李华").get(0);
        assertEquals("1", Store.text(sent, "sex"));
        // The stored picture address must end with the key of an object the server holds, so the
        // photo was uploaded before the form was sent.
        assertTrue(TestServer.store().objects.keySet().stream().anyMatch(key -> Store.text(sent, "picture").endsWith(key)));
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
    }
}
