package com.quatelio.artfire.personalCenter.activity;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;

/**
 * The group-buy rules ("拼团玩法") that the course and goods pages open from their rule link: open
 * or join a group, invite friends, the group forms when full, and an unfilled group is refunded.
 */
public class GroupJoinFlowActivity extends BaseActivity {

    @Override
    public void wingetListener() {

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_group_join_flow;
    }

    @Override
    public String setTitle() {
        return getResources().getString(R.string.string_group_join_flow);
    }
}
