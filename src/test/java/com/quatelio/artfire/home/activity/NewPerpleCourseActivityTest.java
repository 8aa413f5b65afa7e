package com.quatelio.artfire.home.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.quatelio.artfire.R;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.home.HomeTestUser;
import com.quatelio.artfire.home.bean.BoutqueListBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewPerpleCourseActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void showsOneTabPerModuleAndTheFirstModulesCourses() {
        // as the home feed's new-user course card opens it (HomePageMainChildFragment)
        NewPerpleCourseActivity courses = Robolectric.buildActivity(NewPerpleCourseActivity.class).setup().get();
        ViewPager pager = courses.findViewById(R.id.m_view_pager);
        TestServer.await(() -> HomeTestUser.texts(pager).contains("素描入门"));

        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("素描基础", pager.getAdapter().getPageTitle(0));
        assertEquals("色彩入门", pager.getAdapter().getPageTitle(1));
        // module 1 holds seed courses 1 and 3
        RecyclerView rows = pager.getChildAt(0).findViewById(R.id.recycle);
        List<?> shown = ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData();
        assertEquals(2, shown.size());
        assertEquals("国画花鸟：写意牡丹", ((BoutqueListBean.AppendDataBean.ListBean) shown.get(1)).getCoursename());
        assertEquals(View.VISIBLE, courses.findViewById(R.id.banner_home).getVisibility());
    }
}
