package com.quatelio.artfire.personalCenter.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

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
}
