/*
 * Shows a group's administrators and members in two lists, loading them page by page from a GET
 * endpoint. Each request asks for 10 entries starting at the number of members already shown. The
 * admins and members in each response are appended, and pulling at the end of the scroll view asks
 * for the next page until the server reports nothing left. Tapping any entry opens that user's
 * home page by umiid.
 */
package com.quatelio.artfire.artGroup.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.artGroup.network.DefaultGetRequester;
import com.quatelio.artfire.artGroup.network.GetRequester;
import com.quatelio.artfire.artGroup.adapter.ArtGroupAdminAdapter;
import com.quatelio.artfire.artGroup.adapter.ArtGroupMemberAdapter;
import com.quatelio.artfire.artGroup.bean.ArtGroupMemberBean;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.utils.GsonUtil;
import com.quatelio.artfire.utils.UserHomeLauncher;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ArtGroupMemberActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener, ResponseCallback {
    @BindView(R.id.mlist_art_group_admin)
    MyListView mlistArtGroupAdmin;
    @BindView(R.id.mlist_art_group_member)
    MyListView mlistArtGroupMember;
    @BindView(R.id.scrollview_art_group)
    MyPullToRefreshScrollView scrollviewArtGroup;
    @BindView(R.id.tv_nomore)
    TextView tvNomore;
    @BindView(R.id.pull_to_foot)
    LinearLayout pullToFoot;

    GetRequester requester;
    /**
     * One map reused for every request; each call overwrites the same three keys.
     */
    Map<String, String> params;
    List<ArtGroupMemberBean.AppendDataBean.JurisdictionBean> admins;
    List<ArtGroupMemberBean.AppendDataBean.ListBean> members;
    ArtGroupAdminAdapter adminAdapter;
    ArtGroupMemberAdapter memberAdapter;
    ArtGroupMemberBean response;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViews();
        // The first page is requested with no layout; later pages pass the scroll view from
        // onRefresh.
        loadMembers(null);
    }

    private void initViews() {
        requester = new DefaultGetRequester();
        params = new HashMap<>();
        admins = new ArrayList<>();
        members = new ArrayList<>();
        // Only pulling up from the bottom loads more; there is no pull-down reload.
        scrollviewArtGroup.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        scrollviewArtGroup.setOnRefreshListener(this);
        adminAdapter = new ArtGroupAdminAdapter(this,admins);
        memberAdapter = new ArtGroupMemberAdapter(this,members);
        mlistArtGroupAdmin.setAdapter(adminAdapter);
        mlistArtGroupMember.setAdapter(memberAdapter);

        mlistArtGroupAdmin.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position indexes the same list the adapter shows.
                UserHomeLauncher.startUserHome(ArtGroupMemberActivity.this, admins.get(position).getUmiid());
            }
        });
        mlistArtGroupMember.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UserHomeLauncher.startUserHome(ArtGroupMemberActivity.this, members.get(position).getUmiid());
            }
        });
    }

    private void loadMembers( View layout){
        // The group id is read from the intent on each request, so the launching intent must carry
        // "groupid".
        params.put("groupid",getIntent().getStringExtra("groupid"));
        // The offset is the count of members already loaded, e.g. after two full pages it is 20,
        // so the next page starts at entry 20.
        params.put("start",""+members.size());
        params.put("length","10");
        requester.getRequest3(this, ApiUrls.listUserInIntegralGroupUrl,this, "GET_ART_GROUP_DATA",params,true,true,true,layout);

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_art_group_member;
    }

    @Override
    public String setTitle() {
        return null;
    }

    @Override
    public void wingetListener() {

    }

    @Override
    public void analysisData(String keyId, Object response, int position) {
        // The raw response text is parsed into ArtGroupMemberBean, and the parsed object is kept
        // in the response field.
        this.response = GsonUtil.fromJson2(response.toString(),ArtGroupMemberBean.class);
        // Jurisdiction may be absent from a page, so admins are added only when it is present; the
        // member list is added without a check.
        if (this.response.getAppendData().getJurisdiction() != null) {
            admins.addAll(this.response.getAppendData().getJurisdiction());
        }
        members.addAll(this.response.getAppendData().getList());
        // A hasrest of 0 ends paging: pulling is disabled and the footer is shown, so no further
        // requests go out.
        if (this.response.getAppendData().getHasrest() == 0) {
            scrollviewArtGroup.setMode(PullToRefreshBase.Mode.DISABLED);
            pullToFoot.setVisibility(View.VISIBLE);
        }
        // Both adapters wrap the same list instances that were just appended to, so notifying them
        // is enough to redraw.
        adminAdapter.notifyDataSetChanged();
        memberAdapter.notifyDataSetChanged();
    }

    @Override
    public void errorhandle(String keyId, Call call, Exception e, int position) {

    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        loadMembers(scrollviewArtGroup);
    }

}
