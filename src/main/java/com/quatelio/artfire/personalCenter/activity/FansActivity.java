/*
 * Lists either the follows or the followers of the user passed in the "umiid" extra, chosen by the
 * "flag" extra. "1" means the follow list, with type "2" and its own title and empty text;
 * anything else means the follower list with type "1". initUi builds the adapter and load-more
 * listener, and loadFans requests a page starting at the count already held, so analysisData
 * appends each page to fansList. Tapping a row opens that user's home. followUser sends a follow
 * request for one row and keeps its index in clickedPosition, and analysisData updates that row
 * from the FOCUS_USER reply.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.model.HomeRequester;
import com.quatelio.artfire.home.model.TalentPoolApiImpl;
import com.quatelio.artfire.personalCenter.adapter.FansAdapter;
import com.quatelio.artfire.personalCenter.bean.FansBean;
import com.quatelio.artfire.personalCenter.request.FansApi;
import com.quatelio.artfire.personalCenter.request.FansRequest;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.utils.UserHomeLauncher;
import com.quatelio.artfire.views.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class FansActivity extends BaseActivity implements ResponseCallback {
    @BindView(R.id.recycler_view_fans)
    RecyclerView recyclerViewFans;

    private String userId;
    private FansApi request;
    private Map<String, String> params;
    private List<FansBean.AppendDataBean.ListBean> fansList;
    private FansAdapter fansAdapter;
    private LinearLayoutManager layoutManager;
    private HomeRequester focusRequest;
    /**
     * Row index of the last follow request, shared between followUser and the FOCUS_USER branch,
     * so a second follow before the first reply overwrites it.
     */
    private int clickedPosition;
    private JSONObject focusJson;
    private String flag;
    //data为空时显示
    private View emptyView;
    private TextView emptyText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userId = getIntent().getStringExtra("umiid");
        flag = getIntent().getStringExtra("flag");
        initUi();
    }

    private void initUi() {
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty, null);
        emptyText = emptyView.findViewById(R.id.tv_empty);
        // The flag only changes the title, empty text and request type; the same adapter and row
        // layout serve both lists.
        if (!TextUtils.isEmpty(flag) && flag.equals("1")) {
            getTitleText().setText(R.string.focus_list);
            emptyText.setText(R.string.not_foc);
        } else {
            getTitleText().setText(R.string.fans);
            emptyText.setText(R.string.not_fans);
        }


        request = new FansRequest();
        focusRequest = new TalentPoolApiImpl();
        params = new HashMap<>();
        fansList = new ArrayList<>();
        // The first page is requested with a null tag, while later pages pass the adapter as the
        // tag.
        loadFans(null);
        fansAdapter = new FansAdapter(R.layout.item_fans, fansList);
        fansAdapter.disableLoadMoreIfNotFullPage(recyclerViewFans);
        fansAdapter.setLoadMoreView(new CustomLoadMoreView());
        fansAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadFans(fansAdapter);
            }
        }, recyclerViewFans);
        layoutManager = new LinearLayoutManager(FansActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerViewFans.setLayoutManager(layoutManager);
        recyclerViewFans.setAdapter(fansAdapter);
        fansAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's umiid is appended to an empty string, so the launcher receives it as
                // text.
                UserHomeLauncher.startUserHome(FansActivity.this, fansList.get(position).getUmiid() + "");
            }
        });

    }

    /**
     * Rebuilds the query on every call because params is a shared field. umiid and utoken are left
     * out when empty, while targetumiid, paging and type are always sent.
     */
    private void loadFans(Object requestTag) {
        params.clear();
        params.put("targetumiid", userId);
        if (!TextUtils.isEmpty(AppConfig.userUmiid))
            params.put("umiid", AppConfig.userUmiid);
        if (!TextUtils.isEmpty(AppConfig.userUtoken))
            params.put("utoken", AppConfig.userUtoken);
        // start is the number of rows already loaded, so after two pages of 20 the next request
        // asks from 40.
        params.put("start", fansList.size() + "");
        params.put("length", AppConfig.listPageSize);
        if (!TextUtils.isEmpty(flag) && flag.equals("1"))
            params.put("type", "2");
        else
            params.put("type", "1");
        request.getFans(this, ApiUrls.listFansOrFocusUrl, "GET_FANS_LIST", params, true, true, true, requestTag);
    }

    /**
     * Shows only a login toast when not logged in. targetumiid is added only when the index falls
     * inside the list, and type "0" is sent with every follow.
     */
    public void followUser(int clickPosition) {
        if (DisplayUtils.isLoggedIn()) {
            clickedPosition = clickPosition;
            focusJson = new JSONObject();
            try {
                focusJson.put("umiid", AppConfig.userUmiid);
                focusJson.put("client", AppConfig.appType);
                focusJson.put("utoken", AppConfig.userUtoken);
                if (fansList.size() > clickPosition)
                    focusJson.put("targetumiid", fansList.get(clickPosition).getUmiid() + "");
                focusJson.put("type", "0");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The JSON body goes out as a string under the key FOCUS_USER, which analysisData uses
            // to route the reply.
            focusRequest.loadByType(this, "FOCUS_USER", focusJson.toString(), true, true, false, null);
        } else
            ToastHelper.showToast(this, getString(R.string.plase_login));

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_fans;
    }

    @Override
    public String setTitle() {
        return "";
    }

    @Override
    public void wingetListener() {

    }

    @Override
    public void analysisData(String url, Object data, int requestId) {
        if (url.equals("GET_FANS_LIST")) {
            FansBean bean = (FansBean) data;
            // A page shorter than the requested length ends paging: with length 20, a page of 7 is
            // the last. listPageSize must parse as an integer, since it is also sent as length.
            if (bean.getAppendData().getList().size() < Integer.parseInt(AppConfig.listPageSize)) {
                fansAdapter.loadMoreEnd(true);
            }
            fansList.addAll(bean.getAppendData().getList());
            // Checked after appending, so the empty view appears only when the whole list, not
            // just this page, is empty.
            if (fansList.size() == 0) {
                fansAdapter.setEmptyView(emptyView);
            }
            fansAdapter.notifyDataSetChanged();
        } else if (url.equals("FOCUS_USER")) {
            // The row is marked followed first. A sameFocus value of 1 or 0 in the reply then sets
            // the flag again.
            if (fansList.size() > clickedPosition) {
                fansList.get(clickedPosition).setIsfocus(1);
                fansAdapter.notifyItemChanged(clickedPosition);
            }
            try {
                // The FOCUS_USER reply arrives as the raw response string and is parsed here. A
                // parse failure is only printed and leaves the row marked followed.
                JSONObject json = new JSONObject((String) data);
                if (json.has("appendData")) {
                    JSONObject appendData = json.getJSONObject("appendData");
                    if (appendData.has("sameFocus") && appendData.getInt("sameFocus") == 1) {
                        fansList.get(clickedPosition).setIsfocus(1);
                    } else if (appendData.has("sameFocus") && appendData.getInt("sameFocus") == 0) {
                        fansList.get(clickedPosition).setIsfocus(0);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Errors from both the list request and the follow request are ignored here.
     */
    @Override
    public void errorhandle(String url, Call call, Exception e, int requestId) {

    }
}
