package com.quatelio.artfire.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.lzy.imagepicker.bean.ImageItem;
import com.quatelio.artfire.R;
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

    private static void pick(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = (ListView) ((ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        list.performItemClick(null, position, position);
    }

    @Test
    public void aCompleteFormWithAPhotoIsUploadedAndSent() throws Exception {
        HomeTestUser.signIn();
        // as the appraisal page opens it (AppraisalActivity: SignUpActivity.start)
        SignUpActivity form = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        form.findViewById(R.id.but_submit).performClick();
        assertEquals(form.getString(R.string.submit_sign), ShadowToast.getTextOfLatestToast());

        int[] fields = {R.id.et_name, R.id.et_name_pinyin, R.id.et_nation, R.id.et_id_number, R.id.et_new_school, R.id.et_grade,
                R.id.et_old_pass, R.id.et_old_pass_level, R.id.et_apply_base, R.id.et_contacts_people, R.id.et_contact_number,
                R.id.et_ask_address, R.id.et_postal_code};
        for (int field : fields) {
            ((EditText) form.findViewById(field)).setText("报名" + field);
        }
        ((EditText) form.findViewById(R.id.et_name)).setText("李华");
        form.findViewById(R.id.tv_sex).performClick();
        pick(0);
        form.findViewById(R.id.img_update).performClick();
        pick(1);
        ShadowActivity shadow = shadowOf(form);
        File photo = new File(form.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ImageItem item = new ImageItem();
        item.path = photo.getPath();
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(item);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, 1004, new Intent().putExtra("extra_result_items", picked));

        form.findViewById(R.id.but_submit).performClick();
        TestServer.await(() -> !TestServer.store().where("signups", "name", "李华").isEmpty()
                && !form.getString(R.string.submit_sign).equals(ShadowToast.getTextOfLatestToast()));
        JsonObject sent = TestServer.store().where("signups", "name", "李华").get(0);
        assertEquals("1", Store.text(sent, "sex"));
        assertTrue(TestServer.store().objects.keySet().stream().anyMatch(key -> Store.text(sent, "picture").endsWith(key)));
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
    }
}
