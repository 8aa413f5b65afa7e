package com.quatelio.artfire.home.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quatelio.artfire.R;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.buy.activity.BoutiqueDetailActivity;
import com.quatelio.artfire.home.HomeTestUser;
import com.quatelio.artfire.home.activity.NewPerpleCourseActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        TestServer.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        View sketch = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        TestServer.await(() -> HomeTestUser.texts(sketch).contains("素描入门：几何体结构"));
        assertFalse(HomeTestUser.texts(sketch).contains("色彩静物：瓶罐与水果"));

        ((RecyclerView) sketch.findViewById(R.id.recycle)).getChildAt(0).performClick();
        Intent detail = shadowOf(courses).getNextStartedActivity();
        assertEquals(BoutiqueDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("crid"));
    }
}
