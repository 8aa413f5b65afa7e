package com.quatelio.artfire.personalCenter.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.home.HomeTestUser;
import com.quatelio.artfire.note.activity.NoteTestUser;
import com.quatelio.artfire.personalCenter.activity.UserHomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

import stubs.server.Store;

/** A teacher's home page (UserHomeActivity): his works, his students' works and his courses, one tab each. */
@RunWith(RobolectricTestRunner.class)
public class UserHomeTabsTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** The texts of the rows the adapter makes. */
    static String rows(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            out.append(HomeTestUser.texts(row.itemView));
        }
        return out.toString();
    }

    @Test
    public void showsTheTeachersWorksStudentsWorksAndCourses() {
        HomeTestUser.signIn();
        TestServer.store().byId("users", "umiid", "1").addProperty("tagId", 1);
        // the page is drawn before the profile comes back, as on a phone: the course tab fills its view then
        TestServer.store().add("dynamics", "hdId", JsonParser.parseString("{\"umiid\": 1, \"title\": \"示范：石膏球\","
                + " \"content\": \"\", \"contentType\": 1, \"time\": 1765990000000, \"imgList\": [], \"tagList\": [],"
                + " \"appendInfo\": [], \"hdLookSum\": \"0\", \"hdPraiseNum\": \"0\", \"hdCommentNum\": \"0\"}").getAsJsonObject());

        UserHomeActivity home = Robolectric.buildActivity(UserHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                UserHomeActivity.class).putExtra("umiid", "1")).create().start().postCreate(null).visible().resume().get();
        TestServer.await(() -> ((ViewPager) home.findViewById(R.id.m_view_pager)).getAdapter() != null);
        ViewPager pager = home.findViewById(R.id.m_view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        RecyclerView works = ((UserWorksFragmentNew) pager.getAdapter().instantiateItem(pager, 0)).getView().findViewById(R.id.m_recylerview);
        TestServer.await(() -> rows(works).contains("示范：石膏球"));
        assertTrue(!rows(works).contains("石膏像写生"));

        pager.setCurrentItem(1);
        RecyclerView students = ((UserStudentsWorkFragment) pager.getAdapter().instantiateItem(pager, 1)).getView().findViewById(R.id.m_recylerview);
        TestServer.await(() -> rows(students).contains("石膏像写生"));

        pager.setCurrentItem(2);
        ListView courses = ((UserCourseFragment) pager.getAdapter().instantiateItem(pager, 2)).getView().findViewById(R.id.lv_mylist);
        TestServer.await(() -> CourseListFragmentsTest.rows(courses).contains("素描入门：几何体结构"));
        assertTrue(HomeTestUser.texts(home.getWindow().getDecorView()).contains("开过的公开课"));
    }

    /** A user's works tab shows his work at its picture's shape, and a tap on its picture opens that work. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-hdpi")
    public void aWorkOnTheWorksTabOpensThatWork() {
        NoteTestUser.signIn("13900000747");
        UserHomeActivity home = Robolectric.buildActivity(UserHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                UserHomeActivity.class).putExtra("umiid", "102")).setup().get();
        ViewPager pager = home.findViewById(R.id.m_view_pager);
        TestServer.await(() -> pager.getAdapter() != null);
        RecyclerView works = ((UserWorksFragmentNew) pager.getAdapter().instantiateItem(pager, 0)).getView().findViewById(R.id.m_recylerview);
        TestServer.await(() -> works.getChildCount() > 0);
        View cover = works.getChildAt(0).findViewById(R.id.rl_img);
        assertTrue(cover.getLayoutParams().height != cover.getLayoutParams().width); // not the square of a work without size
        Screen.touch(works.getChildAt(0).findViewById(R.id.img_icon));
        assertEquals("2", shadowOf(home).getNextStartedActivity().getStringExtra("tudId"));
    }

    /** Another user's page whose profile comes before the first frame, when the pager has built no tab yet: it shows them, then its tabs. */
    @Test
    public void aProfileBeforeTheFirstFrameShowsTheUser() {
        NoteTestUser.signIn("13900000746");
        ActivityController<UserHomeActivity> controller = Robolectric.buildActivity(UserHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                UserHomeActivity.class).putExtra("umiid", "102")).create().start().postCreate(null).resume();
        TextView name = controller.get().findViewById(R.id.tv_name);
        TestServer.await(() -> name.getText().toString().equals("沈青"));

        ViewPager pager = controller.visible().get().findViewById(R.id.m_view_pager);
        TestServer.await(() -> pager.getChildCount() > 0);
    }

    /** A teacher with more open courses than a page: scrolling his course tab to its end adds the next page under the first. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-hdpi") // a phone: the header leaves the pager a few rows
    public void scrollingTheCourseTabToItsEndAddsTheNextPage() {
        try {
            for (int i = 1; i <= 20; i++) { // with his 3 seeded courses, 23: the 21st is 公开课练习18
                JsonObject course = TestServer.store().byId("courses", "courseid", "1").deepCopy();
                course.remove("courseid");
                course.addProperty("coursename", "公开课练习" + i);
                TestServer.store().add("courses", "courseid", course);
            }
            UserHomeActivity home = Robolectric.buildActivity(UserHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                    UserHomeActivity.class).putExtra("umiid", "1")).create().start().postCreate(null).visible().resume().get();
            ViewPager pager = home.findViewById(R.id.m_view_pager);
            TestServer.await(() -> pager.getAdapter() != null);
            TabLayout tabs = home.findViewById(R.id.tab_layout_user_home);
            Screen.tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(pager.getAdapter().getCount() - 1)); // 艺术课程
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the pager scrolls to it over the next frames
            View window = home.getWindow().getDecorView();
            window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
            View tab = ((UserCourseFragment) pager.getAdapter().instantiateItem(pager, pager.getAdapter().getCount() - 1)).getView();
            ListView courses = tab.findViewById(R.id.lv_mylist);
            TestServer.await(() -> courses.getChildCount() == 20);

            NestedScrollView scroll = tab.findViewById(R.id.m_nestedscrollview);
            while (scroll.canScrollVertically(1)) {
                Screen.drag(scroll, -300);
            }
            TestServer.await(() -> courses.getChildCount() != 20);
            assertTrue(HomeTestUser.texts(courses.getChildAt(0)).contains("素描入门：几何体结构")); // the first page stays
            assertTrue(HomeTestUser.texts(courses.getChildAt(20)).contains("公开课练习18"));
            Screen.tap(courses.getChildAt(20)); // refuses a row a person could not reach
        } finally { // the teacher's other pages list his seeded courses
            TestServer.store().all("courses").removeIf(course -> Store.text(course, "coursename").startsWith("公开课练习"));
        }
    }
}
