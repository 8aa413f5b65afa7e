/*
 * Requests the current user's share poster and shows it in a popup, with no share controls of its
 * own. onCreate reads the "share" extra and sends a "SHARE_POST_URL" request. analysisData takes
 * appendData.imgUrl from the JSON response and, when it is non-empty, opens a ShareVipPopup with
 * it and the share bean. That popup is the only outcome; a failed or malformed response leaves the
 * activity showing only its layout.
 */
package com.quatelio.artfire.share;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.model.HomeRequest;
import com.quatelio.artfire.home.model.HomeRequestImpl;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareVIPPostDialogActivity extends BaseActivity implements ResponseCallback {
    /**
     * Used here only to be passed on to ShareVipPopup; if the extra is missing, null is passed.
     */
    private ShareBean shareBean;
    private HomeRequest presenter;
    private Context context;

    @Override
    public String setTitle() {
        return null;
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_share_vip_post_dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        context = this;
        isShowTitle(false);
        shareBean = (ShareBean) getIntent().getSerializableExtra("share");
        presenter = new HomeRequestImpl();
        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(AppConfig.userUmiid))
            map.put("umiid", AppConfig.userUmiid);
        map.put("type", "2");
        // Same request and parameters as ShareVIPPostActivity: umiid only when userUmiid is set,
        // and type "2".
        presenter.loadRawMap(this, this, "SHARE_POST_URL", map, true, true, false, null);
    }

    /**
     * No views are bound in this activity, so there are no listeners to attach.
     */
    @Override
    public void wingetListener() {

    }

    @Override
    public void analysisData(String type, Object object, int sign) {
        if (type.equals("SHARE_POST_URL")) {
            try {
                JSONObject jsonObject = new JSONObject((String) object);
                if (jsonObject.has("appendData")) {
                    jsonObject = jsonObject.getJSONObject("appendData");
                    if (jsonObject.has("imgUrl")) {
                        String imgUrl = jsonObject.getString("imgUrl");
                        if (!TextUtils.isEmpty(imgUrl)) {
                            // Opened only for a non-empty URL; the popup gets this activity and
                            // the bean read in onCreate.
                            new ShareVipPopup(this, imgUrl, shareBean);
                        }
                    }
                }
            } catch (JSONException e) {
                // Parse errors are only printed; no popup appears.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void errorhandle(String type, Call call, Exception e, int sign) {

    }
}
