/*
 * Relays the answer screen's result code to its own caller: request 200 starts the answer screen,
 * and any code but RESULT_CANCELED is passed on with setResult before this page finishes.
 */
package com.quatelio.artfire.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;

/**
 * 能量计划：新人测试的说明页，"去答题"打开新人答题；答题页关闭后带着它的结果一起返回。
 */
public class EnergyPlanActivity extends BaseActivity implements View.OnClickListener {
    TextView tvGoAnswer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate must leave tvGoAnswer set, or this line throws NullPointerException.
        tvGoAnswer.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_go_answer) {
            startActivityForResult(new Intent(this, NewPerpleAnswerActivity.class), 200);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled answer screen leaves this page open; RESULT_OK (-1) is forwarded,
        // RESULT_CANCELED (0) is not, and the returned Intent data is dropped.
        if (requestCode == 200 && resultCode != RESULT_CANCELED) {
            setResult(resultCode);
            finish();
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_energy_plan;
    }

    @Override
    public String setTitle() {
        return getString(R.string.energy_plan_title);
    }

    @Override
    public void wingetListener() {
    }
}
