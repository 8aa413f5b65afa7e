/*
 * Fetches temporary credentials from the app's STS endpoint, passing the user's umiid and utoken.
 * It wraps the returned access key id, secret and security token in an AliyunVidSts for the
 * player.
 */
package com.quatelio.artfire.aliyun.AliDownload.query;

import com.alivc.player.VcPlayerLog;
import com.aliyun.vodplayer.media.AliyunVidSts;
import com.quatelio.artfire.aliyun.bean.AliyunVodBean;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.utils.GsonUtil;

public class VidStsProvider {

	private static final String TAG = "c";

	public static AliyunVidSts fetchSts() {
		try {
			String url = ApiUrls.stsAuthorizationUrl + "?umiid=" + AppConfig.userUmiid + "&utoken=" + AppConfig.userUtoken +
					"&type=2&client=" + AppConfig.appType + "&version=" + AppConfig.appVersionName ;
			String jsonStr = HttpFetcher.get(url);
			AliyunVodBean aliyunVodBean = GsonUtil.fromJson2(jsonStr, AliyunVodBean.class);
			// Only a resultType of 1 yields credentials; any other result, and any exception from
			// the request or from parsing, ends in a null return.
			if(aliyunVodBean.getResultType() == 1){
				String ak = aliyunVodBean.getAppendData().getAccessKeyId();
				String sk = aliyunVodBean.getAppendData().getAccessKeySecret();
				String token = aliyunVodBean.getAppendData().getSecurityToken();
				AliyunVidSts sts = new AliyunVidSts();
				sts.setAcId(ak);
				sts.setAkSceret(sk);
				sts.setSecurityToken(token);
				return sts;
			}
		} catch (Exception e) {
			VcPlayerLog.e(TAG, "e = " + e.getMessage());
		}
		return null;
	}
}
