package com.quatelio.artfire.personalCenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quatelio.artfire.home.HomeTestUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GroupJoinFlowActivityTest {

    @Test
    public void showsTheGroupBuyRules() {
        GroupJoinFlowActivity screen = Robolectric.buildActivity(GroupJoinFlowActivity.class).setup().get();
        assertEquals("拼团玩法", screen.getTitleText().getText().toString());
        assertTrue(HomeTestUser.texts(screen.getWindow().getDecorView()).contains(screen.getString(com.quatelio.artfire.R.string.string_group_flow_4)));
    }
}
