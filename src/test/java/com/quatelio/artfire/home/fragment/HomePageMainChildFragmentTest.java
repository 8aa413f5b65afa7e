package com.quatelio.artfire.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.buy.activity.BoutiqueDetailActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.home.HomeTestUser;
import com.quatelio.artfire.home.activity.AppraisalActivity;
import com.quatelio.artfire.home.activity.BoutiqueListActivity2;
import com.quatelio.artfire.home.activity.HomeActivity2;
import com.quatelio.artfire.home.activity.WebAtyActivity;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.SpUtils;
import com.quatelio.artfire.views.MyDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class HomePageMainChildFragmentTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** A forced update whose downloaded APK is not signed like the installed app is thrown away, not installed. */
    @Test
    public void aDownloadedUpdateOfAnotherSignatureIsNotInstalled() throws Exception {
        JsonObject version = TestServer.store().one("version");
        String newer = String.valueOf(DisplayUtils.getVersionCode() + 1);
        version.addProperty("version", newer);
        version.addProperty("mustupdate", 0);
        File apk = new File(Environment.getExternalStorageDirectory() + "/studiodownload", "studio" + newer + ".apk");
        apk.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write("not an apk".getBytes("UTF-8"));
        }
        SpUtils.put(RuntimeEnvironment.getApplication(), AppConfig.isDownloadedKey, true);
        try {
            HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();

            TestServer.await(() -> !apk.exists());
            assertEquals(false, SpUtils.get(home, AppConfig.isDownloadedKey, true));
            for (Intent started; (started = shadowOf(home).getNextStartedActivity()) != null; ) {
                assertNotEquals(Intent.ACTION_VIEW, started.getAction());
            }
            assertFalse(home.isFinishing());
        } finally {
            version.addProperty("version", String.valueOf(DisplayUtils.getVersionCode()));
            version.addProperty("mustupdate", 1);
        }
    }

    /** A forced update whose download fails lets the user go on: its progress dialog, which can't be cancelled, closes. */
    @Test
    public void aFailedUpdateDownloadClosesItsProgressDialog() {
        JsonObject version = TestServer.store().one("version");
        version.addProperty("version", String.valueOf(DisplayUtils.getVersionCode() + 1));
        version.addProperty("mustupdate", 0); // its package, files/artfire.apk, is not on the stand-in
        SpUtils.put(RuntimeEnvironment.getApplication(), AppConfig.isDownloadedKey, false);
        try {
            Robolectric.buildActivity(HomeActivity2.class).setup();
            TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof MyDialog);
            Screen.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok));
            Dialog progress = ShadowDialog.getLatestDialog();
            assertTrue(progress instanceof ProgressDialog && progress.isShowing());
            TestServer.await(() -> !progress.isShowing());
        } finally {
            version.addProperty("version", String.valueOf(DisplayUtils.getVersionCode()));
            version.addProperty("mustupdate", 1);
        }
    }

    /** With no home data (its request failed), the basic-course button still opens the basic course list. */
    @Test
    public void aButtonTappedWithoutTheHomeDataOpensItsList() {
        String homeData = ApiUrls.getHomepageV5Url;
        ApiUrls.getHomepageV5Url = homeData + "-gone"; // the stand-in has no such endpoint
        try {
            HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
            while (shadowOf(home).getNextStartedActivity() != null) {
                // screens the home tab opened on its own
            }
            Screen.tap(home.findViewById(R.id.ll_button1));
            Intent list = shadowOf(home).getNextStartedActivity();
            assertEquals(BoutiqueListActivity2.class.getName(), list.getComponent().getClassName());
            assertEquals("2", list.getStringExtra("type"));
        } finally {
            ApiUrls.getHomepageV5Url = homeData;
        }
    }

    /** A banner of a type the home tab has no picture for is left out of the clicks as of the pictures: the first picture opens its own screen. */
    @Test
    public void aBannerOfAnUnknownTypeDoesNotShiftTheClicks() {
        JsonArray banners = TestServer.store().one("homev5").getAsJsonArray("banner");
        JsonObject unknown = new JsonObject();
        unknown.addProperty("recommendationtype", 7);
        JsonElement course = banners.set(0, unknown); // then the art appraisal's banner, the first with a picture
        try {
            HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
            Banner banner = home.findViewById(R.id.banner_home);
            TestServer.await(() -> shownPage(banner) != null);
            while (shadowOf(home).getNextStartedActivity() != null) {
                // screens the home tab opened on its own
            }
            Screen.tap(shownPage(banner));
            assertEquals(AppraisalActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        } finally {
            banners.set(0, course);
        }
    }

    /** The home tab's banners open what they show: the first banner its course, the activity banner its page. */
    @Test
    public void theBannersOpenTheirCourseAndTheActivity() {
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        Banner banner = home.findViewById(R.id.banner_home);
        Banner activity = home.findViewById(R.id.banner_activity);
        TestServer.await(() -> shownPage(banner) != null && shownPage(activity) != null);
        while (shadowOf(home).getNextStartedActivity() != null) {
            // screens the home tab opened on its own
        }

        Screen.tap(shownPage(banner));
        Intent course = shadowOf(home).getNextStartedActivity();
        BoutiqueDetailActivity detail = Robolectric.buildActivity(BoutiqueDetailActivity.class, course).setup().get();
        String name = TestServer.store().byId("courses", "courseid", "1").get("coursename").getAsString();
        TestServer.await(() -> ((TextView) detail.findViewById(R.id.course_name)).getText().toString().equals(name));

        Screen.tap(shownPage(activity));
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(WebAtyActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(TestServer.store().all("activities").get(0).get("activityurl").getAsString(), page.getStringExtra("URL"));
    }

    /** A section the home tab has nothing for hides whole: with no voice column and no level progress, their cards are gone too. */
    @Test
    public void aSectionWithNothingToShowHidesItsViews() {
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        View voice = home.findViewById(R.id.ly_voice);
        View levels = home.findViewById(R.id.home_pager_level_progress);
        TestServer.await(() -> voice.getVisibility() == View.GONE && levels.getVisibility() == View.GONE);
        for (int id : new int[] {R.id.iv_home_voice_bg, R.id.tv_home_voice_image, R.id.tv_home_voice_course_price, R.id.level_title, R.id.rv_level}) {
            assertFalse(home.getResources().getResourceEntryName(id), home.findViewById(id).isShown());
        }
    }

    /** Pulled down, the notice flipper holds the reply's pages in place of the earlier ones and shows the new notice. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-hdpi")
    public void aPullShowsTheNewNoticesInPlaceOfTheOld() {
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        ViewFlipper flipper = home.findViewById(R.id.view_flipper);
        TestServer.await(() -> flipper.getChildCount() == 2);
        JsonObject notice = TestServer.store().one("homev5").getAsJsonObject("headlines").getAsJsonArray("dataList")
                .get(0).getAsJsonArray().get(0).getAsJsonObject();
        notice.addProperty("title", "色彩课周末直播");
        SmartRefreshLayout pull = home.findViewById(R.id.smart_layout);
        for (int drags = 0; !HomeTestUser.texts(flipper.getCurrentView()).contains("色彩课周末直播") && drags < 10; drags++) {
            Screen.drag(pull, 400);
            TestServer.await(() -> !pull.isRefreshing());
        }
        assertTrue(HomeTestUser.texts(flipper.getCurrentView()).contains("色彩课周末直播"));
        assertEquals(2, flipper.getChildCount());
    }

    /** On a phone, once the feed is scrolled far down, 返回顶部 shows in the window where a finger can reach it, and brings the feed back to its top. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-hdpi")
    public void theBackToTopButtonShowsInTheWindowAndScrollsUp() {
        for (int i = 0; i < 12; i++) { // free courses enough for a long feed
            JsonObject free = TestServer.store().byId("courses", "courseid", "2").deepCopy();
            free.remove("courseid");
            TestServer.store().add("courses", "courseid", free);
        }
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        ScrollView feed = home.findViewById(R.id.sv_parent);
        View top = home.findViewById(R.id.iv_go_top);
        TestServer.await(() -> feed.getChildAt(0).getHeight() > 5000);
        while (top.getVisibility() != View.VISIBLE && feed.canScrollVertically(1)) {
            Screen.drag(feed, -400);
        }
        assertTrue(Screen.wholeInWindow(top));
        Screen.tap(top);
        assertEquals(0, feed.getScrollY());
    }

    /** The banner's page on show, once its pictures are set. */
    private static View shownPage(Banner banner) {
        ViewPager pages = banner.getViewPager();
        for (int i = 0; pages.getAdapter() != null && i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i).getLeft() == pages.getScrollX()) {
                return pages.getChildAt(i);
            }
        }
        return null;
    }
}
