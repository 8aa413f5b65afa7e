/*
 * Shows the payment-failed screen with the course name and info passed in the launching intent.
 * The tv_back text closes the screen.
 */
package com.quatelio.artfire.buy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;

public class PayFailActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_trade_name)
    TextView tvTradeName;
    @BindView(R.id.tv_trade_info)
    TextView tvTradeInfo;
    @BindView(R.id.tv_back)
    TextView tvBack;
    /**
     * Read from the "courseName" and "courseInfo" extras; null when the extra is missing.
     */
    private String courseName;
    private String courseInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        courseName = getIntent().getStringExtra("courseName");
        courseInfo = getIntent().getStringExtra("courseInfo");
        // Relies on the views being bound by the time super.onCreate returns.
        initView();
    }

    @Override
    public void wingetListener() {

    }

    @Override
    public String setTitle() {
        return getString(R.string.pay_fail);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_pay_fail;
    }

    private void initView() {
        // A null extra leaves the text empty.
        tvTradeName.setText(courseName);
        tvTradeInfo.setText(courseInfo);
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
