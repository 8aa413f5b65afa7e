package com.quatelio.artfire.personalCenter.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.quatelio.artfire.R;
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
}
