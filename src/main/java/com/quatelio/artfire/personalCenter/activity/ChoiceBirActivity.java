/*
 * Lets the user pick a birth date with a DateView wheel and shows the matching constellation. The
 * start date comes from the "bir" extra when it is present. Each wheel change updates both labels
 * through the OnGetStr callback, and the title-right save button returns the chosen text to the
 * caller.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppMessageValues;
import com.quatelio.artfire.utils.TimeUtils;
import com.quatelio.artfire.views.DateView;

public class ChoiceBirActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_bir)
    TextView tvBir;
    @BindView(R.id.tv_constellation)
    TextView tvConstellation;
    @BindView(R.id.ll)
    LinearLayout ll;
    TextView rightTitleTv;

    DateView datePicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        initViews();
    }

    private void initViews() {

        rightTitleTv = getTitleRightTv();
        rightTitleTv.setText("保存");
        rightTitleTv.setVisibility(View.VISIBLE);
        rightTitleTv.setOnClickListener(this);

        // With no "bir" extra, both labels show the placeholder and the picker starts at its
        // default date.
        if (getIntent().getExtras() == null || getIntent().getExtras().getString("bir") == null) {
            datePicker = new DateView();
            tvConstellation.setText("待填写");
            tvBir.setText("待填写");
        } else {
            tvBir.setText(getIntent().getExtras().getString("bir"));
            // A year-month-day string such as "1990-05-12" splits into three parts and seeds the
            // picker with 1990, 5 and 12. A valid date in any other shape still shows its
            // constellation, but the picker keeps its default.
            String[] strs = tvBir.getText().toString().split("-");
            if (TimeUtils.isValidDate(getIntent().getExtras().getString("bir"))) {
                if (strs.length != 3) {
                    datePicker = new DateView();
                    TimeUtils.showConstellation(getIntent().getExtras().getString("bir"), tvConstellation);
                } else {
                    TimeUtils.showConstellation(getIntent().getExtras().getString("bir"), tvConstellation);
                    datePicker = new DateView(Integer.valueOf(strs[0]), Integer.valueOf(strs[1]), Integer.valueOf(strs[2]));
                }
            } else {
                // An invalid date is shown as given, with the picker at its default and the
                // constellation label not set here.
                datePicker = new DateView();
            }
        }
        ll.addView(datePicker.getDataPick(this));
        datePicker.setOnGetStrBir(new DateView.OnGetStr() {
            @Override
            public void OnGetStr() {
                // The label takes every picked string, but the constellation is updated only when
                // the string is a valid date.
                tvBir.setText(datePicker.getDateStr());
                if (TimeUtils.isValidDate(datePicker.getDateStr())) {
                    TimeUtils.showConstellation(datePicker.getDateStr(), tvConstellation);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_right:
                // Nothing is returned while the placeholder or an empty value is shown.
                if (tvBir.getText().toString().equals("待填写") || TextUtils.isEmpty(tvBir.getText().toString())) {
                    return;
                }
                // Reuses the starting intent, so the original extras go back along with NEW_DATA.
                Intent intent = getIntent();
                intent.putExtra("NEW_DATA", tvBir.getText().toString());
                setResult(AppMessageValues.EDIT_BIR, intent);
                finish();
                break;
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_choice_bir;
    }

    @Override
    public String setTitle() {
        return "选择出生日期";
    }

    @Override
    public void wingetListener() {

    }
}
