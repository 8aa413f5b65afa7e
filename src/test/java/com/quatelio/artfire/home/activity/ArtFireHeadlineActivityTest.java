package com.quatelio.artfire.home.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ArtFireHeadlineActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** The home feed's headline strip opens this list: it shows the server's headlines and opens one. */
    @Test
    public void listsTheHeadlinesOfTheServerAndOpensOne() {
        ArtFireHeadlineActivity headlines = Robolectric.buildActivity(ArtFireHeadlineActivity.class).setup().get();
        RecyclerView list = headlines.findViewById(R.id.recycle_view);
        int count = TestServer.store().all("headlinelist").size();
        TestServer.await(() -> list.getAdapter().getItemCount() >= count);

        JsonObject first = TestServer.store().all("headlinelist").get(0);
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(row, 0);
        assertEquals(first.get("hdTitile").getAsString(), ((TextView) row.itemView.findViewById(R.id.tv_title)).getText().toString());

        row.itemView.findViewById(R.id.rl_parent).performClick();
        Intent detail = shadowOf(headlines).getNextStartedActivity();
        assertEquals(ArtFireHeadlineDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(first.get("hdId").getAsString(), detail.getStringExtra("hdId"));
    }
}
