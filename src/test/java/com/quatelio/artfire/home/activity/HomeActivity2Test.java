package com.quatelio.artfire.home.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.quatelio.artfire.R;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.home.adapter.ControlViewPager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivity2Test {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void theHomeTabShowsTheHomePageOfTheServer() {
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        JsonArray buttons = TestServer.store().one("homev5").getAsJsonArray("buttons");
        String first = buttons.get(0).getAsJsonObject().get("text").getAsString();
        String fifth = buttons.get(4).getAsJsonObject().get("text").getAsString();

        TestServer.await(() -> first.equals(text(home, R.id.tv_home_icon1)));
        assertEquals(fifth, text(home, R.id.tv_home_icon5));
        assertEquals(0, ((ControlViewPager) home.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void theTabButtonsAndTheIsMyExtraChooseThePage() {
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        ControlViewPager pager = home.findViewById(R.id.view_pager);
        home.findViewById(R.id.ll_home_art_area).performClick();
        assertEquals(2, pager.getCurrentItem());
        // ButterKnife's click listener takes the next click only after the main looper has run
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.ll_home_pager).performClick();
        assertEquals(0, pager.getCurrentItem());

        Intent fromPush = new Intent(RuntimeEnvironment.getApplication(), HomeActivity2.class).putExtra("isMy", true);
        HomeActivity2 mine = Robolectric.buildActivity(HomeActivity2.class, fromPush).setup().get();
        assertEquals(3, ((ControlViewPager) mine.findViewById(R.id.view_pager)).getCurrentItem());
    }

    private static String text(HomeActivity2 home, int id) {
        TextView view = home.findViewById(id);
        return view == null ? null : view.getText().toString();
    }
}
