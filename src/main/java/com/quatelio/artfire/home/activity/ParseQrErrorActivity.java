/*
 * Shows the text passed in the intent extra "code" on a screen whose layout and title come from
 * setLayoutId and setTitle. Nothing else on this screen reads or changes that text.
 */
package com.quatelio.artfire.home.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;

/**
 * 扫描结果：UrlRouter 不认识的二维码内容（extra "code"）原样显示出来。
 */
public class ParseQrErrorActivity extends BaseActivity {
    TextView tvCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvCode.setText(getIntent().getStringExtra("code"));
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_parse_qr_error;
    }

    @Override
    public String setTitle() {
        return getString(R.string.parse_qr_title);
    }

    @Override
    public void wingetListener() {
    }
}
