/*
 * Shows the payment-success screen with course name and info from the launching intent. It
 * replaces the title back arrow with a right-side text that finishes the screen. When the intent's
 * "isDisc" flag is true, it asks the server for a discount coupon. If the reply's received value
 * is 0, it offers a dialog that opens the coupon list, and returning from that list with request
 * code 3 closes this screen. On the first window focus change it shows a subscription prompt when
 * isSubArtfire is 0, or otherwise builds the share data and an invite popup.
 */
package com.quatelio.artfire.buy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.buy.bean.RedPackBean;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.personalCenter.activity.DisCouponActivity;
import com.quatelio.artfire.share.InvitePopup;
import com.quatelio.artfire.share.ShareBean;
import com.quatelio.artfire.share.SharePopup;
import com.quatelio.artfire.utils.GsonUtil;
import com.quatelio.artfire.views.MyDialog;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class PaySuccessActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_trade_name)
    TextView tvTradeName;
    @BindView(R.id.tv_trade_info)
    TextView tvTradeInfo;
    @BindView(R.id.ll_shared)
    LinearLayout llShared;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;

    private ImageView titleBackView;
    private TextView titleRightView;
    private String courseName;
    private String courseInfo;
    /**
     * From the "isDisc" extra, false if missing; decides whether requestCoupon runs at all.
     */
    private boolean hasDiscount;
    private MyDialog couponDialog;
    private ShareBean shareBean;
    private String columnId;
    private MyDialog subArtfireDialog;
    /**
     * From the "isSubArtfire" extra, default 0; 0 shows the subscription prompt instead of setting
     * up sharing.
     */
    private int isSubArtfire;
    /**
     * onWindowFocusChanged fires on every focus gain and loss, including when a dialog opens or
     * closes; this flag limits its work to the first call.
     */
    private boolean dialogShown=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        columnId = getIntent().getStringExtra("crid");
        courseName=getIntent().getStringExtra("courseName");
        courseInfo=getIntent().getStringExtra("courseInfo");
        hasDiscount=getIntent().getBooleanExtra("isDisc",false);
        isSubArtfire = getIntent().getIntExtra("isSubArtfire",0);
        initView();
    }

    @Override
    public void wingetListener() {
        llShared.setOnClickListener(this);
    }

    @Override
    public String setTitle() {
        return getString(R.string.pay_success);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_pay_success;
    }

    private void initView() {
        titleBackView = getTitleBack();
        titleRightView = getTitleRightTv();
        // With the back arrow gone, the right title text set below is the screen's on-screen exit.
        titleBackView.setVisibility(View.GONE);
        titleRightView.setText(R.string.end);
        titleRightView.setVisibility(View.VISIBLE);
        tvTradeName.setText(courseName);
        tvTradeInfo.setText(courseInfo);
        titleRightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if(hasDiscount){
            requestCoupon();
        }
    }

    private void initShare() {
        String aDes = getIntent().getStringExtra("share_des");
        if (TextUtils.isEmpty(aDes)){
            llShared.setVisibility(View.GONE);
        }else {
            llShared.setVisibility(View.GONE);
        }
        shareBean = new ShareBean();
        shareBean.setUrl(getIntent().getStringExtra("share_url"));
        shareBean.setDesc(getIntent().getStringExtra("share_des"));
        shareBean.setTitle(getIntent().getStringExtra("share_title"));
        // TextUtils.isEmpty already covers null, so the popup is created only for a non-empty
        // "share_url".
        if (getIntent().getStringExtra("share_url") != null && !TextUtils.isEmpty(getIntent().getStringExtra("share_url"))) {
            // Anchored on llParent; shareBean stays in the field for the later ll_shared click.
            new InvitePopup(this, llParent, shareBean);
        }
    }

    private void requestCoupon() {
        Map<String, String> params = new HashMap<>();
        // User id and token come from the shared AppConfig globals, so they must be set before
        // this screen opens.
        params.put("umiid", AppConfig.userUmiid);
        params.put("utoken", AppConfig.userUtoken);
        // columnid is sent only when the "crid" extra was non-empty.
        if (!TextUtils.isEmpty(columnId)){
            params.put("columnid", columnId);
        }
        new HttpCallback() {
            @Override
            public <T> void analysisData(String json, int id) {
                RedPackBean bean = GsonUtil.fromJson2(json, RedPackBean.class);
                // The dialog appears only when received is 0; any other value shows nothing.
                if(bean.getAppendData().getReceived()==0) {
                    couponDialog=new MyDialog(PaySuccessActivity.this,"您已成功领取优惠券，","在个人中心点击我的优惠券可进行查看!");
                    couponDialog.show();
                    // Buttons are attached after show(), and both dismiss the dialog first.
                    couponDialog.setCanel(getString(R.string.cencel), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            couponDialog.dismiss();
                        }
                    });
                    couponDialog.setOk(getString(R.string.confirm), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            couponDialog.dismiss();
                            Intent intent=new Intent(PaySuccessActivity.this,DisCouponActivity.class);
                            // Request code 3 matches the check in onActivityResult, so returning
                            // from the coupon list in any way finishes this screen too.
                            startActivityForResult(intent,3);
                        }
                    });
                }
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {

            }
        }.getRequest(this, ApiUrls.receiveDiscountPointUrl, params, true,true,false,null);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 3 is handled, and the result code and data are not read.
        if(requestCode==3){
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.ll_shared){
            // Uses the shareBean built in initShare, which runs only on the non-subscription path
            // of the first focus change.
            new SharePopup(this,shareBean);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!dialogShown) {
            // For example, a launch with no "isSubArtfire" extra reads 0, so the prompt shows and
            // initShare never runs.
            if (isSubArtfire == 0) {
                subArtfireDialog = new MyDialog(this, getResources().getString(R.string.string_sub_artfire), "");
                subArtfireDialog.setOne();
                subArtfireDialog.show();
                subArtfireDialog.setOk("好的", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (subArtfireDialog != null) {
                            subArtfireDialog.dismiss();
                        }
                    }
                });
            } else {
                initShare();
            }
            // Set after either branch, so neither the prompt nor the share setup repeats on later
            // focus changes.
            dialogShown = true;
        }
    }
}
