/*
 * Shows the splash screen and, after a fixed delay, sends the user either to the first guide
 * screen or to the home screen. While the splash is showing, it requests the start image from the
 * server and may download it to external storage as start.jpg for the next launch. The route is
 * chosen by the isFirstOpenKey preference. A tap on either image before the delay ends makes
 * enterMain forward the stored jump URL and id to the home screen. Preferences under APPEND_DATA,
 * JUMP_URL and JUMP_ID link one launch to the next.
 */
package com.quatelio.artfire.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.bean.GuideBean;
import com.quatelio.artfire.home.model.GuideRequestImpl;
import com.quatelio.artfire.home.model.SimpleRequests;
import com.quatelio.artfire.utils.AnalysysTracker;
import com.quatelio.artfire.utils.FileUtils;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.SpUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class GuideActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {
    private Handler handler;
    private boolean isFirstOpen;
    private Map<String, String> params;
    private SimpleRequests model;
    public static String IS_FIRST_OPEN = "is_first_open";
    @BindView(R.id.image)
    ImageView image;
    private String APPEND_DATA = "append_data";
    private String JUMP_URL = "jumpurl";
    private String JUMP_ID = "jumpId";
    private String welcomImgPath;
    @BindView(R.id.img_startimg)
    ImageView imgStartimg;
    /**
     * Set by a tap on either image. It is read only when the delayed route reaches enterMain, so a
     * tap after that moment changes nothing.
     */
    private boolean isOnclick;
    private String jumpUrl;
    private String jumpId;
    private GuideBean.AppendDataBean bean;
    @Override
    public void wingetListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.isShowTitle(false);
        init();
    }

    private void init() {
        // These values were saved while handling an earlier launch's response. This launch's
        // response only updates what the next launch will read.
        jumpUrl = SpUtils.get(this, JUMP_URL,"").toString();
        jumpId = SpUtils.get(this, JUMP_ID,"").toString();
        params = new HashMap<>();
        model = new GuideRequestImpl();
        // The result comes back through analysisData with the tag GET_START_IMG and does not hold
        // up the delayed navigation below.
        model.getSimpleRequest(this,"GET_START_IMG",params,false,false,false,null);
        welcomImgPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/start.jpg";


        handler = new Handler();
        // The image shown here is the one saved on an earlier launch. A download started by this
        // launch's response only appears next time.
        if(FileUtils.fileExists(welcomImgPath)){
            ImageLoader2.loadUrlNoCache(welcomImgPath,imgStartimg);
        }
        // The default of true sends a device with nothing stored to the guide screens. Only
        // GuideActivity_6V_Select2 writes false.
        isFirstOpen = (Boolean) SpUtils.get(this, AppConfig.isFirstOpenKey, true);
        //延时处理逻辑
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFirstOpen) {
                    startActivity(new Intent(GuideActivity.this, GuideActivity_6V_Select1.class));
                    finish();
                } else {
                    enterMain();
                }
            }
        }, 3000);
        image.setOnClickListener(this);
        imgStartimg.setOnClickListener(this);
    }
    private void enterMain() {
        Intent mainIntent = new Intent(getApplicationContext(), HomeActivity2.class);
        //不为空代表是通过首次广告页进入的
        if (isOnclick && !TextUtils.isEmpty(jumpUrl)) {
            mainIntent.putExtra("jumpUrl", jumpUrl);
            mainIntent.putExtra("jumpId", jumpId);
            AnalysysTracker.track(this, "start_adv_click", "data_id#" + jumpId + "#int");
        }

        startActivity(mainIntent);
        finish();
    }
    @Override
    public int setLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public String setTitle() {
        return null;
    }


    @Override
    public void analysisData(String tag, Object o, int stage) {
        // The cast assumes the request layer hands back a GuideBean for this tag.
        if(tag.equals("GET_START_IMG")){
            bean = ((GuideBean) o).getAppendData();
            if(!TextUtils.isEmpty(bean.getImgurl())){
                // The jump URL is refreshed on every response with an image URL, but the jump id
                // is written only when the image URL changes.
                SpUtils.put(this,JUMP_URL,bean.getJumpurl());
                // Same URL as last time: the file is fetched again only if it has gone missing. A
                // new URL replaces the stored URL and id and deletes the old file first.
                if(SpUtils.get(this,APPEND_DATA,"").toString().equals(bean.getImgurl())){
                    if(!FileUtils.fileExists(welcomImgPath)){
                        getWelecomeImage(bean.getImgurl());
                    }
                }else {
                    SpUtils.put(this,APPEND_DATA,bean.getImgurl());
                    SpUtils.put(this,JUMP_ID,bean.getAdid()+"");
                    if(FileUtils.fileExists(welcomImgPath)){
                        File file = new File(welcomImgPath);
                        file.delete();
                    }
                    getWelecomeImage(bean.getImgurl());
                }
            }
        }
    }

    private void getWelecomeImage(String url) {
        new HttpCallback() {

            @Override
            public <T> void analysisData(String s, int stage) {

            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int stage) {

            }
        }.downloadFile2(url, Environment.getExternalStorageDirectory().getAbsolutePath(), "start.jpg");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image:
            case R.id.img_startimg:
                isOnclick = true;
                break;
        }
    }

    @Override
    public void errorhandle(String tag, Call call, Exception e, int stage) {

    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            // Removing the pending route stops it from starting a new screen after this activity
            // has already been destroyed, for example by Back.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
