/*
 * Loads the detail of one promoted customer, chosen by the target id from the launch intent, and
 * fills in the profile, the order totals and one of two status cards. analysisData keeps the
 * response in detail and sets actionType, and onClick reads both, so taps that come before the
 * response are ignored. The chat button either follows the user through followUser or opens a
 * private chat. The rules link opens one of two rule pages, depending on which status card is
 * shown.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.model.HomeRequester;
import com.quatelio.artfire.home.model.TalentPoolApiImpl;
import com.quatelio.artfire.personalCenter.bean.ExtensionClientDetailBean;
import com.quatelio.artfire.personalCenter.request.ExtensionRequests;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.utils.TimeUtils;
import com.quatelio.artfire.utils.UrlRouter;
import com.quatelio.artfire.utils.UserHomeLauncher;
import com.quatelio.artfire.utils.DisplayUtils;

import java.text.DecimalFormat;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ExtensionClientDetailActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {
    private HashMap<String, String> params;
    private String targetUmiid;
    ExtensionRequests requester;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_chat)
    TextView tvChat;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_bind_time)
    TextView tvBindTime;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.tv_commission_money)
    TextView tvCommissionMoney;
    @BindView(R.id.cv_refrish_client)
    CardView cvRefrishClient;
    @BindView(R.id.tv_refrish_client_time)
    TextView tvRefrishClientTime;
    @BindView(R.id.tv_protect_time)
    TextView tvProtectTime;
    @BindView(R.id.tv_validity_time)
    TextView tvValidityTime;
    @BindView(R.id.cv_invalid)
    CardView cvInvalid;
    @BindView(R.id.tv_recently_time)
    TextView tvRecentlyTime;
    @BindView(R.id.tv_reasion)
    TextView tvReasion;
    @BindView(R.id.tv_invalid_time)
    TextView tvInvalidTime;
    @BindView(R.id.tv_regular)
    TextView tvRegular;
    /**
     * Stays null until the detail response arrives; onClick and followUser both read it.
     */
    private ExtensionClientDetailBean.AppendDataBean detail;
    private Context context;
    private HomeRequester focusRequester;
    /**
     * Two decimal places, so an amount of 3 is shown as "3.00元".
     */
    private DecimalFormat moneyFormat = new DecimalFormat("0.00");
    /**
     * 0 when the invalid card is shown and 1 otherwise; onClick uses it to choose the rule page.
     */
    private int actionType =0;

    @Override
    public String setTitle() {
        return getString(R.string.string_client_detial);
    }


    @Override
    public void wingetListener() {
        tvChat.setOnClickListener(this);
        tvRegular.setOnClickListener(this);
        ivHead.setOnClickListener(this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_extension_client_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before initData sends the request, so the response can fill them in.
        ButterKnife.bind(this);
        context=this;
        initData();
    }
    private void initData() {
        focusRequester = new TalentPoolApiImpl();
        targetUmiid = getIntent().getStringExtra("targetUmiid");
        params = new HashMap<>();
        requester = new ExtensionRequests();
        loadDetail();
    }

    /**
     * targetUmiid comes from the launch intent under "targetUmiid". umiid is added only when
     * AppConfig.userUmiid is non-empty.
     */
    public void loadDetail() {
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            params.put("umiid", AppConfig.userUmiid);
        }
        params.put("utoken", AppConfig.userUtoken);
        params.put("client", AppConfig.appType);
        params.put("targetUmiid", targetUmiid);
        // analysisData matches this tag; the same params map is reused, so calling this again
        // overwrites the same keys.
        requester.requestCustomerDetail(this, this, "EXTENSION_CLIENT_DETAIL", ApiUrls.getCustomerDetailV5400Url, params, true, true, false, null);
    }


    @Override
    public void errorhandle(String tag, Call call, Exception e, int id) {

    }

    @Override
    public void analysisData(String tag, Object object, int id) {
        if (tag.equals("EXTENSION_CLIENT_DETAIL")) {
            ExtensionClientDetailBean detailBean = (ExtensionClientDetailBean) object;
            detail = detailBean.getAppendData();
            ImageLoader2.loadCircleAvatar(detail.getHeadImg(), ivHead);
            tvName.setText(detail.getUserName());
            // When the bind time is null, the bind-time text is left as it is.
            if(detail.getBindTime()!=null){
                tvBindTime.setText(getString(R.string.string_bind_time) + TimeUtils.format(detail.getBindTime(), "yyyy.MM.dd HH:mm"));
            }
            tvOrderNum.setText(detail.getOrderNum()+"");
            tvOrderMoney.setText(moneyFormat.format(detail.getOrderMoney())+"元");
            tvCommissionMoney.setText(moneyFormat.format(detail.getCommissionMoney())+"元");
            // Status 0 shows the invalid card, with the latest order time, updateTime as the time
            // it became invalid, and the reason; any other status shows the refresh card, with
            // updateTime as the refresh time and the protect and validity periods.
            if (detail.getStatus() == 0) {//失效
                cvInvalid.setVisibility(View.VISIBLE);
                cvRefrishClient.setVisibility(View.GONE);
                // A latest order time that is null or "0" is shown as "无" instead of being
                // formatted.
                if(detail.getLatestOrderTime()!=null && !detail.getLatestOrderTime().equals("0")){
                    tvRecentlyTime.setText(TimeUtils.format(detail.getLatestOrderTime(), "yyyy.MM.dd HH:mm"));
                }else{
                    tvRecentlyTime.setText("无");
                }
                tvInvalidTime.setText(TimeUtils.format(detail.getUpdateTime(), "yyyy.MM.dd HH:mm"));
                tvReasion.setText(detail.getDiseffectiveDes());
                tvRegular.setText(getString(R.string.string_rebinding));
                actionType = 0;
            } else {
                cvInvalid.setVisibility(View.GONE);
                cvRefrishClient.setVisibility(View.VISIBLE);
                if(detail.getLatestOrderTime()!=null && !detail.getLatestOrderTime().equals("0")){
                    tvRecentlyTime.setText(TimeUtils.format(detail.getLatestOrderTime(), "yyyy.MM.dd HH:mm"));
                }else{
                    tvRecentlyTime.setText("无");
                }

                tvRefrishClientTime.setText(TimeUtils.format(detail.getUpdateTime(), "yyyy.MM.dd HH:mm"));
                // Both periods are shown as day counts, so 30 becomes "30天".
                tvProtectTime.setText(detail.getProtectTime() + "天");
                tvValidityTime.setText(detail.getValidityTime() + "天");
                tvRegular.setText(getString(R.string.string_what_validity_protect));
                actionType = 1;

            }
            // isFocus 0 gives the button its not-followed label; onClick uses the same flag to
            // choose between following and chatting.
            if(detail.getIsFocus()==0){
                tvChat.setText(getString(R.string.not_focus));
            }else{
                tvChat.setText(getString(R.string.string_send_private_message));
            }
        }
    }



    @Override
    public void onClick(View v) {
        // detail is set only in analysisData, so taps that come before the response do nothing.
        if (detail == null) {
            return;
        }
        switch (v.getId()){
            case R.id.iv_head:
                // The avatar opens the user's home page, with umiid passed as a string.
                UserHomeLauncher.startUserHome(context,detail.getUmiid()+"");
                break;
            case R.id.tv_chat:
                if(detail.getIsFocus()==0){//不是关注状态
                    followUser();
                }else{
                    /**
                     * 已关注,发送私信
                     */
                    startActivity(new Intent(this, IMChatActivity.class).putExtra("chatId", detail.getChatId() + ""));
                }
                break;
            case R.id.tv_regular:
                // actionType 0, the invalid state, opens the rule page with client=2; any other
                // value opens it with client=0.
                if(actionType==0){//如何重新绑定
                    UrlRouter.route(this, ApiUrls.promotionRuleAnswerUrl + "?client=2", true);

                }else{//如何有效保护
                    UrlRouter.route(this, ApiUrls.promotionRuleAnswerUrl + "?client=0", true);

                }
                break;
        }
    }


    /**
     * 关注用户
     */
    public void followUser() {
        // Without a login, only a toast is shown and no request is sent.
        if (DisplayUtils.isLogin()) {
            JSONObject object = new JSONObject();
            try {
                object.put("umiid", AppConfig.userUmiid);
                object.put("client", AppConfig.appType);
                object.put("utoken", AppConfig.userUtoken);
                object.put("targetumiid", detail.getUmiid() + "");
                object.put("type", "0");
                // The flag and the label switch to followed before the request is sent, so a
                // second tap goes straight to chat; analysisData has no FOCUS_USER branch, so
                // nothing in this class switches them back.
                detail.setIsFocus(1);
                tvChat.setText(getString(R.string.string_send_private_message));
            } catch (JSONException e) {
                // If a put throws, the request is still sent with the fields added so far.
                e.printStackTrace();
            }

            focusRequester.loadByType(this, "FOCUS_USER", object.toString(), true, true, false, null);
        } else {
            ToastHelper.showToast(this, context.getString(R.string.plase_login));
        }
    }
}
