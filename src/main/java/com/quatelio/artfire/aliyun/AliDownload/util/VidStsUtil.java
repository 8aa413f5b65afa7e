/*
 * Obtains temporary Aliyun STS credentials for the video player. It builds a query URL from the
 * user and client values in Globals, fetches it with HttpFetcher.get, parses the JSON into
 * AliyunVodBean, and copies the access key id, key secret and security token into a new
 * AliyunVidSts.
 */
package com.quatelio.artfire.aliyun.AliDownload.util;

import com.alivc.player.VcPlayerLog;
import com.aliyun.vodplayer.media.AliyunVidSts;
import com.quatelio.artfire.aliyun.AliDownload.query.HttpFetcher;
import com.quatelio.artfire.aliyun.bean.AliyunVodBean;
import com.quatelio.artfire.global.Globals;
import com.quatelio.artfire.network.APIProtocol;
import com.quatelio.artfire.utils.GsonUtils;

/**
 * 类描述：获取VidSts工具类
 */
public class VidStsUtil {
    private static final String TAG = VidStsUtil.class.getSimpleName();

    /**
     * Returns null rather than throwing. A resultType other than 1, or any exception while
     * fetching or parsing, ends with null, so callers must check the result.
     */
    public static AliyunVidSts getVidSts() {
        String stsServer = APIProtocol.GET_STS_AUTHO + "?umiid=" + Globals.USER_UMIID + "&utoken=" + Globals.USER_UTOKEN + "&type=2" +
                "&client=" + Globals.CLIENT + "&version=" + Globals.VERSION;

        AliyunVidSts vidSts = null;
        try {
            String response = HttpFetcher.get(stsServer);

            AliyunVodBean aliyunVodBean = GsonUtils.json2bean(response, AliyunVodBean.class);
            if (aliyunVodBean.getResultType() == 1) {
                String accessKeyId = aliyunVodBean.getAppendData().getAccessKeyId();
                String accessKeySecret = aliyunVodBean.getAppendData().getAccessKeySecret();
                String secretToken = aliyunVodBean.getAppendData().getSecurityToken();

                vidSts = new AliyunVidSts();
                vidSts.setAcId(accessKeyId);
                vidSts.setAkSceret(accessKeySecret);
                vidSts.setSecurityToken(secretToken);
            } else {
                vidSts = null;
            }
        } catch (Exception e) {
            VcPlayerLog.e(TAG, "e = " + e.getMessage());
            vidSts = null;
        }
        return vidSts;
    }
}
