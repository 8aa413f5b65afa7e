package com.quatelio.artfire.personalCenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.home.HomeTestUser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MyGroupOrderDetailActivity2Test {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void showsTheGroupBuyAndOpensTheGroup() {
        HomeTestUser.signIn();
        MyGroupOrderDetailActivity2 screen = Robolectric.buildActivity(MyGroupOrderDetailActivity2.class,
                new Intent(RuntimeEnvironment.getApplication(), MyGroupOrderDetailActivity2.class).putExtra("joinId", "1")).setup().get();
        TestServer.await(() -> HomeTestUser.texts(screen.getWindow().getDecorView()).contains("AF100000901"));

        Screen.tap(screen.findViewById(R.id.go_group));
        Intent group = shadowOf(screen).getNextStartedActivity();
        assertEquals(GroupCollageDetailsActivity.class.getName(), group.getComponent().getClassName());
        assertEquals("1", group.getStringExtra("joinid"));
    }

    /** On a phone the order's head shows its course's 导师 and both members of the two-member group, each whole in the window. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-hdpi")
    public void theHeadShowsTheTeacherAndEveryMember() {
        HomeTestUser.signIn();
        MyGroupOrderDetailActivity2 screen = Robolectric.buildActivity(MyGroupOrderDetailActivity2.class,
                new Intent(RuntimeEnvironment.getApplication(), MyGroupOrderDetailActivity2.class).putExtra("joinId", "1")).setup().get();
        TestServer.await(() -> screen.findViewById(R.id.recyce_view) != null && ((RecyclerView) screen.findViewById(R.id.recyce_view)).getChildCount() > 0);
        TextView teacher = screen.findViewById(R.id.tv_name);
        assertEquals("导师：林老师", teacher.getText().toString());
        assertTrue(Screen.wholeInWindow(teacher));
        RecyclerView members = screen.findViewById(R.id.recyce_view);
        assertEquals(2, members.getChildCount());
        assertTrue(Screen.wholeInWindow(members.getChildAt(0)) && Screen.wholeInWindow(members.getChildAt(1)));
    }
}
