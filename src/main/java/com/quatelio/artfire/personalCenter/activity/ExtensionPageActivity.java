/*
 * Shows the invite-friends reward page: it sizes a top banner to the screen, shows an invite
 * button only when a share URL came in the launching intent, and requests the invite list once at
 * startup. The request is sent under the tag EXTENSION_ADD_INVITE_LIST with this activity as
 * callback, so analysisData fills the invite count and up to two preview rows into the people list
 * the adapter renders, and errorhandle shows a toast on failure. Clicks open the full invite list
 * or the share screen carrying the URL.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.personalCenter.request.ExtensionRequests;
import com.quatelio.artfire.personalCenter.adapter.ExtensionPersonAdapter;
import com.quatelio.artfire.personalCenter.adapter.RecycleItemTopDecoration;
import com.quatelio.artfire.personalCenter.bean.ExtensionAddInviteBean;
import com.quatelio.artfire.personalCenter.bean.ExtensionPeopleBean;
import com.quatelio.artfire.share.ExtensionInvietActivity;
import com.quatelio.artfire.share.ShareBean;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class ExtensionPageActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.iv_invite_button)
    ImageView ivInviteButton;
    @BindView(R.id.recyce_view)
    RecyclerView recyceView;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_invite_num)
    TextView tvInviteNum;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private Context context;
    private int screenWidth;
    private ArrayList<ExtensionPeopleBean> people;
    private ExtensionPersonAdapter personAdapter;
    private String shareUrl;
    private ExtensionRequests requestManager;
    private HashMap<String, String> params;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        shareUrl = getIntent().getStringExtra("shareUrl");
        context = this;
        screenWidth = DisplayUtils.getScreenWidth(context);
        // Top banner spans the screen width with a 360:278 aspect ratio
        LinearLayout.LayoutParams topParams = (LinearLayout.LayoutParams) ivTop.getLayoutParams();
        topParams.width = screenWidth;
        // Multiplying before dividing keeps integer precision; for a 1080-pixel-wide screen the
        // height is 1080 * 278 / 360 = 834.
        topParams.height = screenWidth * 278 / 360;
        ivTop.setLayoutParams(topParams);

        params = new HashMap<>();
        requestManager = new ExtensionRequests();
        people = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyceView.setLayoutManager(linearLayoutManager);
        RecycleItemTopDecoration divider = new RecycleItemTopDecoration(context,25);
        recyceView.addItemDecoration(divider);
        // The adapter holds the same people list that analysisData later appends to, so
        // notifyDataSetChanged is enough to show new rows.
        personAdapter = new ExtensionPersonAdapter(R.layout.extension_person_adapter, people);
        recyceView.setAdapter(personAdapter);
        personAdapter.notifyDataSetChanged();

        // Without a share URL the button is made INVISIBLE rather than GONE, so it still takes its
        // place in the layout.
        if (shareUrl != null && !TextUtils.isEmpty(shareUrl)) {
            ivInviteButton.setVisibility(View.VISIBLE);
        } else {
            ivInviteButton.setVisibility(View.INVISIBLE);
        }

        // Runs after params, requestManager and people are created, since requestInviteList writes
        // into params and reads people.size().
        requestInviteList();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_extension_page;
    }

    @Override
    public String setTitle() {
        return getString(R.string.string_invite_friend_reward);
    }

    @Override
    public void wingetListener() {
        tvMore.setOnClickListener(this);
        ivInviteButton.setOnClickListener(this);
    }

    public void requestInviteList(){
        // The params map is kept between calls, so a umiid put earlier stays in it even when the
        // current one is empty.
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            params.put("umiid", AppConfig.userUmiid);
        }
        params.put("client", AppConfig.appType);
        params.put("utoken", AppConfig.userUtoken);
        // The paging offset is the number of rows already held, so the first call asks from 0.
        params.put("start", people.size()+"");
        params.put("length", AppConfig.defaultPageSize);
        // The tag passed here must match the one checked in analysisData and errorhandle, or the
        // response is silently ignored.
        requestManager.requestInvitePromoters(this, this, "EXTENSION_ADD_INVITE_LIST", ApiUrls.getInvitePromoterListV5400Url, params, false, false, false,null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_more:
                Intent moreInvite = new Intent(context, ExtensionAddInviteActivity.class);
                startActivity(moreInvite);
                break;
            case R.id.iv_invite_button:
                // Clicking does nothing when no share URL was supplied.
                if (shareUrl != null && !TextUtils.isEmpty(shareUrl)) {
                    ShareBean share = new ShareBean();
                    share.setUrl(shareUrl);
                    Intent intent = new Intent(context,ExtensionInvietActivity.class).putExtra("share", share);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void analysisData(String tag, Object object, int id) {
        // Only responses tagged with the key used in requestInviteList are handled; any other
        // tag is ignored.
        if (tag.equals("EXTENSION_ADD_INVITE_LIST")){
            ExtensionAddInviteBean addInviteBean = (ExtensionAddInviteBean) object;
            // The shown total comes from the response's own count field, not from the size of the
            // returned list, which may be one page only.
            tvInviteNum.setText("我已邀请"+addInviteBean.getAppendData().getTotalInviteNum()+"人");
            List<ExtensionAddInviteBean.AppendDataBean.ListBean> list = addInviteBean.getAppendData().getList();
            // An empty list swaps the list and the "more" link for the no-data text.
            if (list.size()>0){
                recyceView.setVisibility(View.VISIBLE);
                tvNoData.setVisibility(View.GONE);
                ExtensionPeopleBean bean;
                // Only the first two invitees are previewed here; the rest are behind "more"
                for (int i=0;i<list.size() && i<2;i++){
                    bean = new ExtensionPeopleBean();
                    bean.earnMoney = list.get(i).getRewardMoney();
                    bean.name = list.get(i).getUserName();
                    bean.headImg = list.get(i).getHeadImg();
                    people.add(bean);
                }
                tvMore.setVisibility(View.VISIBLE);
                personAdapter.notifyDataSetChanged();
            }else {
                recyceView.setVisibility(View.GONE);
                tvMore.setVisibility(View.GONE);
                tvNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void errorhandle(String tag, Call call, Exception e, int id) {
        // A failure is reported only for the invite-list request; other tags produce no message.
        if ("EXTENSION_ADD_INVITE_LIST".equals(tag)) {
            ToastHelper.showTopToast(this, "网络异常，请稍后重试");
        }
    }
}
