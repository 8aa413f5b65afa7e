/*
 * Robolectric tests of ImageBrowseActivity, opened with a list of DiscussBean image beans and a
 * start position. The first test builds two images, the first commented on by two teachers. It
 * checks the page counter, the first teacher's name and the point views on page 0, then that
 * tapping the commenter bar shows the teacher list. The second sets the static AppConfig.isTeacher
 * flag, taps the comment action on an uncommented image, and follows the recorded intent into
 * CommentActivity. Because that flag is global, it is reset in a finally block.
 */
package com.quatelio.artfire.imgDots.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.goToClass.activity.CommentActivity;
import com.quatelio.artfire.goToClass.bean.DiscussBean;
import com.quatelio.artfire.home.HomeTestUser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** A discussion's images with the teacher's voice points, as the discussion lists open it. */
@RunWith(RobolectricTestRunner.class)
public class ImageBrowseActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** The first teacher's points show; the bar, closed, opens the list of the image's commenters at its first tap. */
    @Test
    public void showsTheSelectedTeachersVoicePointsOnTheImage() {
        String base = TestServer.start().baseUrl();
        // Image 0 carries two comments, 周老师 with two voice points and 王老师 with none, and image 1
        // carries none: this gives the counter "1 / 2" and two point views, both from the first
        // comment.
        ArrayList<DiscussBean.AppendDataBean.L1Bean> images = new Gson().fromJson("[{dcfurl1:'" + base + "files/course.png',"
                + "dcfurl1wh:'800,600',commentlist:[{commentid:1,commenter:{name:'周老师',umiid:'2'},voiceimageparam:{"
                + "voiceparam:[{direction:1,voiceurl:'" + base + "files/lesson101.mp3',duration:5,location:{x:400,y:300}},"
                + "{direction:2,voiceurl:'" + base + "files/lesson102.mp3',duration:8,location:{x:100,y:500}}]}},"
                + "{commentid:2,commenter:{name:'王老师',umiid:'3'},voiceimageparam:{voiceparam:[]}}]},"
                + "{dcfurl1:'" + base + "files/banner.png',dcfurl1wh:'800,400',commentlist:[]}]",
                new TypeToken<ArrayList<DiscussBean.AppendDataBean.L1Bean>>() { }.getType());
        ImageBrowseActivity browse = Robolectric.buildActivity(ImageBrowseActivity.class,
                new Intent().putExtra("beans", images).putExtra("position", 0)).setup().get();

        String texts = HomeTestUser.texts(browse.getWindow().getDecorView());
        // The whole text dump is the assertion message, so a failure shows what the window
        // actually held.
        assertTrue(texts, texts.contains("1 / 2") && texts.contains("周老师"));
        ViewPager pager = browse.findViewById(R.id.view_pager_imgs);
        // Page 0 is found by its index tag; only the first image's points are counted.
        ViewGroup points = pager.findViewWithTag(0).findViewById(R.id.layouPoints);
        assertEquals(2, points.getChildCount());

        Screen.tap(browse.findViewById(R.id.ll_select_comment)); // the closed bar opens the commenters
        ListView teachers = browse.findViewById(R.id.lv_teacher);
        // The list fills after the tap, so it is awaited; isShown also requires every ancestor to
        // be visible, not just the list.
        TestServer.await(() -> teachers.isShown() && HomeTestUser.texts(teachers).contains("王老师"));
    }

    /** The course's teacher (as the course detail marks him) opens the comment editor from a picture without comments. */
    @Test
    public void aTeacherOpensTheCommentEditorFromAPicture() {
        // A single image with an empty comment list, so no existing comment can change what the
        // action does.
        ArrayList<DiscussBean.AppendDataBean.L1Bean> images = new Gson().fromJson("[{dcfurl1:'" + TestServer.start().baseUrl()
                + "files/banner.png',dcfurl1wh:'800,400',commentlist:[]}]", new TypeToken<ArrayList<DiscussBean.AppendDataBean.L1Bean>>() { }.getType());
        // The flag is set before the activity is built, so its setup already sees a teacher.
        AppConfig.isTeacher = true;
        try {
            ImageBrowseActivity browse = Robolectric.buildActivity(ImageBrowseActivity.class,
                    new Intent().putExtra("beans", images).putExtra("position", 0)).setup().get();
            Screen.tap(browse.findViewById(R.id.tv_comment_img)); // 点评
            // Robolectric records started intents instead of launching them, so CommentActivity is
            // built by hand from the recorded one.
            Intent comment = shadowOf(browse).getNextStartedActivity();
            assertEquals(CommentActivity.class.getName(), comment.getComponent().getClassName());
            // Building from that intent checks that CommentActivity can set up with the extras it
            // was given and render some text.
            assertTrue(HomeTestUser.texts(Robolectric.buildActivity(CommentActivity.class, comment).setup().get()
                    .getWindow().getDecorView()).length() > 0);
        } finally {
            // Reset even when an assertion fails, since the static flag outlives this test.
            AppConfig.isTeacher = false;
        }
    }
}
