/*
 * Builds a SharePopup from a course ShareBean on a bare Robolectric activity and inspects the
 * sheet as the application's latest popup window. The constructor shows the sheet itself, so each
 * test creates it and then reads it back with sheet(). Two tests tap an entry and check where it
 * leads. The other two change the bean before construction: a promoter share with no poster image
 * shows its earnings and no poster entry, and an empty link shows no sheet.
 */
package com.quatelio.artfire.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The share sheet a course detail opens: share the link, or open the course poster. */
@RunWith(RobolectricTestRunner.class)
public class SharePopupTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    private static ShareBean course() {
        ShareBean bean = new ShareBean();
        bean.setTitle("素描入门|几何体结构");
        bean.setDesc("从几何体开始学素描");
        // The link and the poster image both point at the running test server, so pages and images
        // load locally.
        bean.setUrl(TestServer.start().baseUrl() + "share/course?courseid=1");
        bean.setPosterHeadimg(TestServer.start().baseUrl() + "files/course.png");
        return bean;
    }

    private static PopupWindow sheet() {
        // Returns null when no popup was shown, which noLinkNoSheet relies on.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void posterEntryOpensTheCoursePoster() {
        Activity course = Robolectric.buildActivity(Activity.class).setup().get();
        new SharePopup(course, course());
        PopupWindow sheet = sheet();

        sheet.getContentView().findViewById(R.id.ll_poster).performClick();

        Intent poster = shadowOf(course).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), poster.getComponent().getClassName());
        // The bean reaches ShareActivity as the Serializable extra "share", carrying the same
        // title.
        assertEquals("素描入门|几何体结构", ((ShareBean) poster.getSerializableExtra("share")).getTitle());
        // Choosing the poster entry also dismisses the sheet.
        assertFalse(sheet.isShowing());
    }

    @Test
    public void wechatSharesTheLinkAndClosesTheSheet() {
        Activity course = Robolectric.buildActivity(Activity.class).setup().get();
        new SharePopup(course, course());
        PopupWindow sheet = sheet();

        sheet.getContentView().findViewById(R.id.ll_wechat).performClick();
        // The share reports back asynchronously, so the test waits for any toast first.
        TestServer.await(() -> ShadowToast.getTextOfLatestToast() != null);

        // no WeChat on this machine: the share SDK reports the failure
        assertEquals("  分享失败  ", ShadowToast.getTextOfLatestToast());
        // The sheet closes even though the share failed.
        assertFalse(sheet.isShowing());
    }

    @Test
    public void promoterSheetShowsTheEarningsAndNoPosterWithoutPosterImage() {
        Activity course = Robolectric.buildActivity(Activity.class).setup().get();
        ShareBean bean = course();
        // The poster image is cleared and the extension flag is set, so the sheet builds its
        // promoter layout.
        bean.setPosterHeadimg(null);
        bean.setExtension(true);
        bean.setExtensionMoney("12.5");
        new SharePopup(course, bean);
        View content = sheet().getContentView();

        // findViewById returns null, so the poster entry is absent from the content view, not just
        // hidden.
        assertNull(content.findViewById(R.id.ll_poster));
        assertEquals(View.VISIBLE, content.findViewById(R.id.ll_extension_parent).getVisibility());
        // In this layout the earnings block replaces the plain share button.
        assertEquals(View.GONE, content.findViewById(R.id.tv_share_button).getVisibility());
        // Only the end of the text is compared, so any label in front of the amount passes.
        assertTrue(((TextView) content.findViewById(R.id.tv_extension_money)).getText().toString().endsWith("12.5"));
    }

    @Test
    public void noLinkNoSheet() {
        Activity course = Robolectric.buildActivity(Activity.class).setup().get();
        ShareBean bean = course();
        // An empty URL counts as no link.
        bean.setUrl("");
        new SharePopup(course, bean);

        // No popup window was ever shown; the error toast takes its place.
        assertNull(sheet());
        assertEquals("数据错误请稍后再试", ShadowToast.getTextOfLatestToast());
    }
}
