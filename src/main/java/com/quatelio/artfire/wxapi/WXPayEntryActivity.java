/*
 * Receives the result of a WeChat payment and turns it into a RecordItem event that names the kind
 * of purchase. The SDK object built in onCreate reads the launching intent and calls back into
 * onResp, and onNewIntent repeats this for intents that reach an existing instance.
 */
package com.quatelio.artfire.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.quatelio.artfire.R;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.recordCourse.event.RecordItem;
import com.quatelio.artfire.utils.ToastHelper;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
	
	private IWXAPI wxApi;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		wxApi = WXAPIFactory.createWXAPI(this, AppConfig.wechatAppId,false);
		wxApi.handleIntent(this.getIntent(), this);
    }

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes getIntent return the newest intent rather than the one that first
		// launched the activity.
		setIntent(intent);
		wxApi.handleIntent(intent, this);
	}
	

	@Override
	public void onReq(BaseReq req) {
        
	}
	
	@Override
	public void onResp(BaseResp resp) {        
		switch (resp.errCode) {
			// A cancelled shop payment posts shopCancel, then falls through to the -1 case, which
			// finishes without a toast because that toast is tied to errCode -1.
			case -2:
				if(((PayResp)resp).extData.equals("shop")){
					EventBus.getDefault().post(new RecordItem("shopCancel"));
				}
			case -1:
				if(resp.errCode == -1){
					ToastHelper.showTopToast(AppConfig.appContext, getString(R.string.net_error_retry));
				}

				 finish();
				break;
			case 0:
				// extData carries the purchase type set when the payment was made; each of the
				// seven known values is posted unchanged, and any other value posts nothing.
				String payType = ((PayResp)resp).extData;
				if(payType.equals("course")){
					EventBus.getDefault().post(new RecordItem("course"));
				}else if(payType.equals("aty")){
					EventBus.getDefault().post(new RecordItem("aty"));
				}else if(payType.equals("rewardBoutique")){
					EventBus.getDefault().post(new RecordItem("rewardBoutique"));
				}else if(payType.equals("class")){
					EventBus.getDefault().post(new RecordItem("class"));
				}
				else if(payType.equals("vip")){
					EventBus.getDefault().post(new RecordItem("vip"));
				}
				else if(payType.equals("shop")){
					EventBus.getDefault().post(new RecordItem("shop"));
				}
				else if(payType.equals("giftCard")){
					EventBus.getDefault().post(new RecordItem("giftCard"));
				}

			
				finish();
				break;
			// Other result codes leave the activity open.
			default:
				break;
		}
	}
}
