/*
 * Collects a real name, an ID number and an SMS code for the account's phone, requests the code,
 * and submits the identity check. initData stores the phone from the launching Intent, shows it
 * masked, and prepares a 60-second timer on the get-code button. onClick then does one of three
 * things: it picks an area code through AreaCodeActivity, which comes back in onActivityResult; it
 * starts the timer and posts the code request; or it validates the three fields and sends them
 * with the stored user credentials. Any response reaching analysisData is treated as success, so
 * it toasts and finishes, and WalletActivity receives the result code 1 set just before the
 * submit.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.login.activity.AreaCodeActivity;
import com.quatelio.artfire.personalCenter.request.JsonRequest;
import com.quatelio.artfire.personalCenter.request.JsonRequestImpl;
import com.quatelio.artfire.utils.CodeCountDownTimer;
import com.quatelio.artfire.utils.ToastHelper;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  @des 实名认证
 */
public class VerifyActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {


    /**
     * ButterKnife fills each of these by the id in its annotation; tvArea holds the area text that
     * the code request sends and that AreaCodeActivity replaces.
     */
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.ll_area)
    LinearLayout llArea;
    @BindView(R.id.tv_verify_phone)
    TextView tvVerifyPhone;
    @BindView(R.id.ed_verify_code)
    EditText edVerifyCode;
    @BindView(R.id.tv_verify_get_code)
    TextView tvVerifyGetCode;
    @BindView(R.id.ed_verify_name)
    EditText edVerifyName;
    @BindView(R.id.ed_verify_number)
    EditText edVerifyNumber;
    @BindView(R.id.tv_verify)
    TextView tvVerify;
    /**
     * Created in initData and used for both the code request and the verification submit.
     */
    JsonRequest requestSender;
    /**
     * Raw number from the Intent; the screen shows a masked copy, but both requests send this
     * unmasked value.
     */
    String phone;
    /**
     * Counts 60000 ms in 1000 ms ticks on tvVerifyGetCode.
     */
    CodeCountDownTimer codeTimer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    protected void onDestroy() {
        // Cancelled here so the countdown stops updating the button once the screen is gone.
        if(codeTimer!=null){
            codeTimer.cancel();
        }
        super.onDestroy();
    }
    /**
     * Reads the "phone" extra. WalletActivity always puts one, and a missing number arrives as
     * an empty String.
     */
    private void initData() {
        requestSender = new JsonRequestImpl();
        phone=getIntent().getStringExtra("phone");
        if(!TextUtils.isEmpty(phone)){
            // Keeps the first three and last four of eleven digits, e.g. 13812345678 becomes
            // 138****5678; text with no run of eleven digits is shown unchanged.
            tvVerifyPhone.setText(phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        }
        codeTimer=new CodeCountDownTimer(tvVerifyGetCode,60000L,1000L);
    }

    @Override
    public String setTitle() {
        return getResources().getString(R.string.text_verify_identity);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_verify;
    }

    @Override
    public void wingetListener() {
        llArea.setOnClickListener(this);
        tvVerifyGetCode.setOnClickListener(this);
        tvVerify.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_area:
                Intent intent =new Intent(this, AreaCodeActivity.class);
                // 105 is the request code that onActivityResult checks before accepting the chosen
                // area.
                startActivityForResult(intent,105);
                break;
            case R.id.tv_verify_get_code:
                    // The countdown starts before the request is sent and runs whatever the
                    // request's outcome.
                    codeTimer.start();
                    JSONObject jsonObject =new JSONObject();
                    try {
                        jsonObject.put("method","applyCodex");
                        JSONObject jsonObject1 =new JSONObject();
                        jsonObject1.put("type","4");
                        jsonObject1.put("phone",phone);
                        // Sends the area label with the add_area string removed, so only the code
                        // itself remains.
                        jsonObject1.put("areacode",tvArea.getText().toString().replace(getString(R.string.add_area),""));

                        jsonObject.put("params",jsonObject1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    requestSender.postJsonObject(VerifyActivity.this, "GET_CODE",jsonObject,true,true,false,null);

                break;
            case R.id.tv_verify:
                // Checks run in the order name, ID number, code; only the first empty field gets a
                // toast and nothing is sent. Whitespace-only text counts as filled.
                if(TextUtils.isEmpty(edVerifyName.getText().toString())){
                    ToastHelper.showTopToast(this,"真实姓名不能为空");
                }else if(TextUtils.isEmpty(edVerifyNumber.getText().toString())){
                    ToastHelper.showTopToast(this,"身份证号码不能为空");
                } else if(TextUtils.isEmpty(edVerifyCode.getText().toString())){
                    ToastHelper.showTopToast(this,"请输入验证码");
                }else {
                    // Result 1 is what WalletActivity's onActivityResult waits for to reload
                    // wallet data; it is set before sending, so it is delivered whenever this
                    // screen closes from here on.
                    setResult(1);
                    Map<String, String > map =new HashMap<>();
                    map.put("umiid",AppConfig.userUmiid);
                    map.put("realname",edVerifyName.getText().toString());
                    map.put("id_number",edVerifyNumber.getText().toString());
                    map.put("code",edVerifyCode.getText().toString());
                    map.put("phone",phone);
                    map.put("utoken",AppConfig.userUtoken);

                    // The tag only labels the request; analysisData does not read it.
                    requestSender.requestJson(VerifyActivity.this, VerifyActivity.this, "GET_WALLET", ApiUrls.realNameAuthUrl, map, true,true,false,null);

                }
                break;
        }
    }

    @Override
    public void errorhandle(String TAG, Call call, Exception e, int id) {

    }

    @Override
    public void analysisData(String TAG, Object response, int id) {
        // Neither TAG nor the response content is checked, so any response delivered here closes
        // the screen as verified.
        ToastHelper.showTopToast(this,"认证成功");
        finish();

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent){
        super.onActivityResult(requestCode,resultCode,intent);
        // Only area picks from request 105 returned with code 100 change the label; a null intent
        // leaves it as it is.
        if(requestCode==105&&resultCode==100){
            if(intent!=null){
                tvArea.setText(intent.getStringExtra("area"));
            }
        }
    }

}
