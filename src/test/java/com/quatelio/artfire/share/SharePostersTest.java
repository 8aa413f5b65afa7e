/*
 * Walks the path from the share sheet to each poster screen for several share types. poster()
 * builds a SharePopup, taps its poster entry, checks which screen the resulting intent names, and
 * starts that screen from the same intent. Each test fills a ShareBean through share(type) plus
 * fields for its type, then reads the screen's texts and decodes its QR image with QrReader.
 * AppConfig's sign-in fields are static and shared by all tests, so they are cleared after each
 * one.
 */
package com.quatelio.artfire.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.global.AppConfig;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Each poster screen opens from the share sheet's poster entry and shows what the share holds. */
@RunWith(RobolectricTestRunner.class)
public class SharePostersTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @After
    public void signOut() {
        // Without this reset, the member id set by one test would be added to the QR link of a
        // later one.
        AppConfig.userUmiid = "";
        AppConfig.userUmid = "";
    }

    /**
     * The type number decides which poster screen the sheet opens. The tests below show type 0 as
     * the course poster, 4 as voice, 5 as user home, 9 as group and 12 as work.
     */
    private static ShareBean share(int type) {
        ShareBean bean = new ShareBean();
        bean.setType(type);
        bean.setTitle("素描入门|几何体结构");
        bean.setUrl(TestServer.start().baseUrl() + "share/course?courseid=1");
        bean.setPosterHeadimg(TestServer.start().baseUrl() + "files/course.png");
        return bean;
    }

    /** Opens the sheet from a screen, taps the poster entry and starts the poster screen it asks for. */
    private static <T extends Activity> T poster(ShareBean bean, Class<T> screen) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        new SharePopup(from, bean);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_poster).performClick();
        // Robolectric hands out each started intent once. Every call therefore builds a fresh host
        // activity and reads that activity's intent.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // The poster screen is built from the sheet's own intent, so it receives exactly the
        // extras the sheet put in.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String qr(Activity screen, int id) throws Exception {
        return QrReader.read((ImageView) screen.findViewById(id));
    }

    @Test
    public void coursePosterShowsTitleAndTheSharersLink() throws Exception {
        AppConfig.userUmiid = "u1";
        AppConfig.userUmid = "m1";
        ShareActivity screen = poster(share(0), ShareActivity.class);

        // The title "素描入门|几何体结构" is split at the bar: the first part becomes the poster title and
        // the second becomes the description.
        assertEquals("素描入门", text(screen, R.id.tv_share_tit));
        assertEquals("几何体结构", text(screen, R.id.tv_share_des));
        // With member id m1 signed in, the link gains artfire=m1, joined with & because the URL
        // already has a query.
        assertEquals(TestServer.start().baseUrl() + "share/course?courseid=1&artfire=m1", qr(screen, R.id.iv_code));
    }

    @Test
    public void voicePosterShowsCourseAndTeacher() throws Exception {
        // signed out: the link carries no sharer
        AppConfig.userUmiid = null;
        ShareBean bean = share(4);
        bean.setCourseName("色彩的秘密");
        bean.setTeacherName("李老师");
        // This URL has no query, so any sharer parameter that was added would show in the decoded
        // text.
        bean.setUrl(TestServer.start().baseUrl() + "share/voice");
        ShareVoiceActivity screen = poster(bean, ShareVoiceActivity.class);

        // The bean holds only the bare names; the screen adds the brackets around the course and
        // the label before the teacher.
        assertEquals("《色彩的秘密》", text(screen, R.id.tv_share_voice_course_name));
        assertEquals("导师:李老师", text(screen, R.id.tv_share_voice_teacher));
        assertEquals(TestServer.start().baseUrl() + "share/voice", qr(screen, R.id.iv_share_voice_code));
    }

    @Test
    public void userHomePosterShowsNameAndJob() {
        ShareBean bean = share(5);
        // For type 5 the teacher-name field supplies the user's name, and the job fills the line
        // below it.
        bean.setTeacherName("王画家");
        bean.setJob("插画师");
        ShareUserHomeActivity screen = poster(bean, ShareUserHomeActivity.class);

        assertEquals("王画家", text(screen, R.id.tv_name));
        assertEquals("插画师", text(screen, R.id.tv_job));
    }

    @Test
    public void groupPosterShowsBothPrices() {
        ShareBean bean = share(9);
        bean.setCourseName("水彩风景");
        bean.setNewPrice(19.9);
        bean.setOldPrice(99);
        ShareGroupActivity screen = poster(bean, ShareGroupActivity.class);

        assertEquals("水彩风景", text(screen, R.id.tv_title));
        // Prices are doubles shown with two decimals after a yen sign: 19.9 becomes ¥19.90 and 99
        // becomes ¥99.00.
        assertEquals("¥19.90", text(screen, R.id.tv_new_price));
        assertEquals("¥99.00", text(screen, R.id.tv_old_price));
    }

    @Test
    public void workPosterShowsTheWorkAndAsksOnceToPostForPoints() throws Exception {
        ShareBean bean = share(12);
        bean.setUserName("小画家");
        bean.setWorkTitle("春天");
        bean.setWorkContent("水彩小品");
        ShareEditWorkActivity screen = poster(bean, ShareEditWorkActivity.class);

        // The screen joins the work title and content with two spaces, after an opening quote
        // mark.
        assertEquals("“春天  水彩小品", text(screen, R.id.tv_title));
        assertEquals("小画家", text(screen, R.id.tv_name));
        assertEquals(bean.getUrl(), qr(screen, R.id.iv_scan));
        // The first opening of the work poster shows a dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // A second sheet and poster screen are made with the same bean, so whatever keeps the
        // dialog from showing again outlives the first screen.
        poster(bean, ShareEditWorkActivity.class);
        // If a new dialog had appeared, it would be the latest and showing. A false result means
        // the latest is still the dismissed first dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
