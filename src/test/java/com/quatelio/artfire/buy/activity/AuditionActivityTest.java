/*
 * Drives AuditionActivity under Robolectric against TestServer, building each launch Intent with
 * the same extras the course detail passes. The tests then check the loaded preview list, the buy
 * button and how each row is laid out. A test signs a user in or seeds preview records in
 * TestServer.store() before building the activity. It then checks anything that arrives from the
 * server through TestServer.await. Started activities are read with getNextStartedActivity, which
 * takes each intent off the shadow's queue.
 */
package com.quatelio.artfire.buy.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quatelio.artfire.ImagePicker.activity.ImagePagerClassActivity;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The free preview of a course, opened as the course detail opens it, its messages and its buy button. */
@RunWith(RobolectricTestRunner.class)
public class AuditionActivityTest {

    /**
     * TestServer.start runs once before any test of the class, and every test then reads the same
     * TestServer.store().
     */
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /**
     * Course 1 should load two preview rows. The price extra "9.90" must reach the checkout
     * unchanged when the buy button is tapped.
     */
    @Test
    public void showsThePreviewAndBuyingOpensTheCheckout() {
        // signIn puts the new user's id and token into AppConfig and resets isVip to 0; false
        // means no coupons are copied.
        BuyTestData.signIn("13700000021", false);
        // Prices go as string extras and courseType as an int extra, so each must be read back
        // with the matching getter.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuditionActivity.class)
                .putExtra("crid", "1").putExtra("type", "crid").putExtra("isWhere", "boutique")
                .putExtra("isspell", "0").putExtra("joinStatus", "0").putExtra("isPay", "0")
                .putExtra("price", "9.90").putExtra("vipPrice", "89.10").putExtra("courseType", 1);
        // setup() runs create, start and resume, so the view tree exists when the views are looked
        // up next.
        AuditionActivity audition = Robolectric.buildActivity(AuditionActivity.class, intent).setup().get();
        ListView previews = audition.findViewById(R.id.lv_audition);
        // Waits on the adapter's count, which depends only on the loaded data, not on a layout
        // pass.
        TestServer.await(() -> previews.getAdapter().getCount() == 2);
        assertEquals("素描入门：几何体结构", ((TextView) audition.findViewById(R.id.tv_course_name)).getText().toString());

        // Tapping the amount button must start PayActivity, and the price extra must come through
        // as given.
        Screen.tap(audition.findViewById(R.id.amount));
        Intent pay = shadowOf(audition).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("9.90", pay.getStringExtra("price"));
    }

    /** The preview of a course the server no longer has: 报名 says the data is wrong instead of closing the app. */
    @Test
    public void buyingAPreviewTheServerRefusedSaysSo() {
        BuyTestData.signIn("13700000022", false);
        // crid 999 names a course the server doesn't have, so the preview load is refused.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuditionActivity.class)
                .putExtra("crid", "999").putExtra("type", "crid").putExtra("isWhere", "boutique")
                .putExtra("isspell", "0").putExtra("joinStatus", "0").putExtra("isPay", "0")
                .putExtra("price", "9.90").putExtra("vipPrice", "89.10").putExtra("courseType", 1);
        AuditionActivity audition = Robolectric.buildActivity(AuditionActivity.class, intent).setup().get();
        // Waiting for the refusal toast makes sure the failed response is handled before the tap,
        // so the tap meets the activity with no course data.
        TestServer.await(() -> "课程不存在".equals(ShadowToast.getTextOfLatestToast()));

        Screen.tap(audition.findViewById(R.id.amount));
        // The tap must show 数据错误请稍后再试 and start nothing: the null check passes only when no intent
        // was queued.
        assertEquals("数据错误请稍后再试", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(audition).getNextStartedActivity());
    }

    @Test
    public void aTextOrVoiceMessageShowsItAloneOnARowOfItsHeight() {
        // A 12-second voice record (contenttype 4) for course 3, added before the activity is
        // built, so it is part of the first load.
        JsonObject voice = new JsonObject();
        voice.addProperty("crid", "3");
        voice.addProperty("contenttype", "4");
        voice.addProperty("voiceduration", "12");
        voice.addProperty("fileurl1", TestServer.store().baseUrl + "files/voice.mp3");
        voice.addProperty("nickname", "林老师");
        voice.addProperty("umiid", "1");
        TestServer.store().all("previews").add(voice);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuditionActivity.class)
                .putExtra("crid", "3").putExtra("type", "crid").putExtra("isWhere", "boutique")
                .putExtra("isspell", "0").putExtra("joinStatus", "0").putExtra("isPay", "0")
                .putExtra("price", "9.90").putExtra("vipPrice", "89.10").putExtra("courseType", 1);
        AuditionActivity audition = Robolectric.buildActivity(AuditionActivity.class, intent).setup().get();
        ListView previews = audition.findViewById(R.id.lv_audition);
        // getChildCount counts laid-out row views, so this waits until both rows exist on screen,
        // not just in the adapter.
        TestServer.await(() -> previews.getChildCount() == 2);
        for (int i = 0; i < 2; i++) { // 写意牡丹先练习笔墨浓淡。 and a voice of 12″, with no picture under them
            ViewGroup row = (ViewGroup) previews.getChildAt(i);
            // Row 0 is measured by its text view and row 1 by its voice view.
            View message = row.findViewById(i == 0 ? R.id.text_on_chatfile_text : R.id.voice_on_chatfile_voice);
            // The message's bounds are mapped into the row's coordinates, and their bottom must
            // equal the row's inner bottom. For a row 80 px tall with 10 px bottom padding, the
            // message must end at y = 70, so nothing below it adds height.
            Rect bounds = new Rect(0, 0, message.getWidth(), message.getHeight());
            row.offsetDescendantRectToMyCoords(message, bounds);
            assertEquals(bounds.bottom, row.getHeight() - row.getPaddingBottom());
        }
    }

    /** A picture in a preview that also holds a message of no known kind opens the gallery when tapped. */
    @Test
    public void aPictureBesideAMessageOfNoKindOpensTheGallery() {
        // A picture record (contenttype 2, 100 by 100, two file URLs) and a record with only a
        // body and no contenttype, both for course 4.
        JsonObject picture = new JsonObject();
        picture.addProperty("crid", "4");
        picture.addProperty("contenttype", "2");
        picture.addProperty("fileurl1", TestServer.store().baseUrl + "files/avatar.png");
        picture.addProperty("fileurl2", TestServer.store().baseUrl + "files/avatar.png");
        picture.addProperty("imageHeight", "100");
        picture.addProperty("imageWidth", "100");
        JsonObject other = new JsonObject();
        other.addProperty("crid", "4");
        other.addProperty("body", "新消息");
        TestServer.store().all("previews").add(picture);
        TestServer.store().all("previews").add(other);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuditionActivity.class)
                .putExtra("crid", "4").putExtra("type", "crid").putExtra("isWhere", "boutique")
                .putExtra("isspell", "0").putExtra("joinStatus", "0").putExtra("isPay", "0")
                .putExtra("price", "9.90").putExtra("vipPrice", "89.10").putExtra("courseType", 1);
        // visible() also attaches the window and lays out the views, so the list has child rows to
        // tap.
        AuditionActivity audition = Robolectric.buildActivity(AuditionActivity.class, intent).setup().visible().get();
        ListView previews = audition.findViewById(R.id.lv_audition);
        TestServer.await(() -> previews.getChildCount() == 2);
        Screen.tap(previews.getChildAt(0).findViewById(R.id.image_on_chatfile_image));
        Intent gallery = shadowOf(audition).getNextStartedActivity();
        assertEquals(ImagePagerClassActivity.class.getName(), gallery.getComponent().getClassName());
        // Exactly one URL is handed to the gallery, though the picture record carries both
        // fileurl1 and fileurl2.
        assertEquals(1, gallery.getStringArrayListExtra("EXTRA_IMAGE_URLS").size());
    }
}
