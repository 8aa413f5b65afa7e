/*
 * Shows one chat image at full size, taking its URL from the "img" intent extra, and lets the user
 * save it by tapping the save text. The save request goes through an anonymous HttpCallback whose
 * result methods are empty. The save only shows up in its effect on the device.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.utils.ImageLoader2;

import okhttp3.Call;

/**
 * 聊天大图页面
 */
public class IMBigImgActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_save_img)
    TextView tvSaveImg;
    private String imgUrl;
    /**
     * Kept so the anonymous callback in onClick can pass the activity as a Context.
     */
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Both the image load and the save in onClick use this value.
        imgUrl = getIntent().getStringExtra("img");


        ImageLoader2.loadSizedUrlError(imgUrl, ivImg);

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_imbig_img;
    }

    @Override
    public String setTitle() {
        return getString(R.string.string_look_big_img);
    }

    @Override
    public void wingetListener() {
        // Only the save text gets this listener, so onClick handles that id alone.
        tvSaveImg.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_save_img:
                    // The save URL gets ossImageSuffix only if imgUrl lacks it, then
                    // artfireWatermark is appended. The file name is the text after the last "/",
                    // e.g. ".../pics/a.jpg" gives "a.jpg". With no "/", the whole URL is used.
                    new HttpCallback() {
                        // Errors and responses are both ignored. The callback object is only a way
                        // to reach saveImg.
                        @Override
                        public <T> void errorhandle(Call call, Exception e, int id) {

                        }

                        @Override
                        public <T> void analysisData(String response, int id) {

                        }
                    }.saveImg((imgUrl.contains(AppConfig.ossImageSuffix) ? imgUrl : imgUrl + AppConfig.ossImageSuffix) + AppConfig.artfireWatermark, imgUrl.substring(imgUrl.lastIndexOf("/") + 1, imgUrl.length()), context);
                    break;
            }
    }


}
