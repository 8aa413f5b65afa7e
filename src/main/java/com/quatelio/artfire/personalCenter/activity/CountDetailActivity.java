/*
 * Shows a breakdown of one amount. It reads a title and the "total", "buyout", "devide" and
 * "reward" string extras from the launching intent, and puts each number, formatted by
 * DisplayUtils, into its bound text view. showDetails runs once from onCreate, after the base
 * class's onCreate.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.utils.DisplayUtils;

public class CountDetailActivity extends BaseActivity {

    @BindView(R.id.textView20)
    TextView textView20;
    @BindView(R.id.total_tv)
    TextView totalTv;
    @BindView(R.id.textView22)
    TextView textView22;
    @BindView(R.id.devide_tv)
    TextView devideTv;
    @BindView(R.id.buyout_tv)
    TextView buyoutTv;
    @BindView(R.id.reward_tv)
    TextView rewardTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        showDetails();

    }

    /**
     * Each of the four amount extras must be present and parseable as a double, because
     * Double.parseDouble throws on null or non-numeric text; for example "12.5" parses to 12.5
     * before it is formatted.
     */
    private void showDetails() {

        Intent intent = getIntent();
        String total = intent.getStringExtra("total");
        String buyOut = intent.getStringExtra("buyout");
        String devide = intent.getStringExtra("devide");
        String reWard = intent.getStringExtra("reward");
        intent.getStringExtra("time");
        String title = intent.getStringExtra("title");

        TextView tv = (TextView) findViewById(R.id.tv_title_text);
        tv.setText(title);
        totalTv.setText(DisplayUtils.format(Double.parseDouble(total)));
        buyoutTv.setText(DisplayUtils.format(Double.parseDouble(buyOut)));
        devideTv.setText(DisplayUtils.format(Double.parseDouble(devide)));
        rewardTv.setText(DisplayUtils.format(Double.parseDouble(reWard)));
    }

    @Override
    public void wingetListener() {

    }


    @Override
    public String setTitle() {
         return null;
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_count_detail;
    }
}
