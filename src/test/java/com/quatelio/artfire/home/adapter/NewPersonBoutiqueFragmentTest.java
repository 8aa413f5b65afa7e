/*
 * Checks NewPerpleCourseActivity, whose ViewPager shows one NewPersonBoutiqueFragment page per
 * module the server sends (two here). The tests wait for the pager adapter, then read the first
 * page's course list: its courses and the detail it opens, that it lists them again after the
 * activity is made again, and that dragging loads all of a longer module twenty at a time.
 */
package com.quatelio.artfire.home.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.buy.activity.BoutiqueDetailActivity;
import com.quatelio.artfire.home.HomeTestUser;
import com.quatelio.artfire.home.activity.NewPerpleCourseActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The new user's required courses: one NewPersonBoutiqueFragment page per module of the server. */
@RunWith(RobolectricTestRunner.class)
public class NewPersonBoutiqueFragmentTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void aModulePageListsItsCoursesAndOpensOne() {
        HomeTestUser.signIn();
        NewPerpleCourseActivity courses = Robolectric.buildActivity(NewPerpleCourseActivity.class).setup().get();
        ViewPager pager = courses.findViewById(R.id.m_view_pager);
        // The pager has no adapter until the module reply arrives, so both the adapter and its two
        // pages are awaited.
        TestServer.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        View sketch = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        TestServer.await(() -> HomeTestUser.texts(sketch).contains("素描入门：几何体结构"));
        // A course of the other module must not appear on the first module's page.
        assertFalse(HomeTestUser.texts(sketch).contains("色彩静物：瓶罐与水果"));

        ((RecyclerView) sketch.findViewById(R.id.recycle)).getChildAt(0).performClick();
        Intent detail = shadowOf(courses).getNextStartedActivity();
        assertEquals(BoutiqueDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("crid"));
    }

    /** The screen turned (and so made again), its first module page lists that module's courses. */
    @Test
    public void aTurnedScreenListsTheModulesCoursesAgain() {
        // The controller is kept so the same activity can be made again below.
        ActivityController<NewPerpleCourseActivity> courses = Robolectric.buildActivity(NewPerpleCourseActivity.class).setup();
        ViewPager pager = courses.get().findViewById(R.id.m_view_pager);
        TestServer.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);

        courses.recreate();
        ViewPager turned = courses.get().findViewById(R.id.m_view_pager);
        TestServer.await(() -> turned.getAdapter() != null && turned.getAdapter().getCount() == 2);
        // After recreate, the pager's fragment is found under the tag FragmentPagerAdapter gives
        // position 0 of a pager, "android:switcher:" plus the pager id plus the position.
        Fragment sketch = courses.get().getSupportFragmentManager().findFragmentByTag("android:switcher:" + turned.getId() + ":0");
        TestServer.await(() -> HomeTestUser.texts(sketch.getView()).contains("素描入门：几何体结构"));
    }

    /** 57 courses in a module, twenty a page: a finger drags its page on to the third page, to the last course. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-hdpi")
    public void aModulePageIsDraggedToItsThirdPage() {
        // Course "1" is the template whose copies fill module 1.
        JsonObject seeded = TestServer.store().byId("courses", "courseid", "1");
        // Copies get ids from 300 up until module 1 holds 57; a module holding 2 courses gets 55
        // copies, ids 300 to 354.
        for (int id = 300; TestServer.store().where("courses", "moduleid", "1").size() < 57; id++) {
            JsonObject course = seeded.deepCopy();
            course.addProperty("courseid", id);
            TestServer.store().all("courses").add(course);
        }
        NewPerpleCourseActivity courses = Robolectric.buildActivity(NewPerpleCourseActivity.class).setup().get();
        ViewPager pager = courses.findViewById(R.id.m_view_pager);
        TestServer.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        RecyclerView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.recycle);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The first load holds 20 courses, and the list must have a height before it can be
        // dragged.
        TestServer.await(() -> adapter.getData().size() == 20 && list.getHeight() > 0);
        // 57 courses at twenty a load is 20 + 20 + 17, three pages; the cap of 40 drags ends the
        // loop if loading stops.
        for (int drags = 0; adapter.getData().size() < 57 && drags < 40; drags++) {
            Screen.drag(list, -400);
            // Each drag may start a page load, so the next drag waits until that load has ended.
            TestServer.await(() -> !adapter.isLoading());
        }
        assertEquals(57, adapter.getData().size());
    }
}
