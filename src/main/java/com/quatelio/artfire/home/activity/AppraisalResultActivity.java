/*
 * Shows one appraisal result passed in by the query screen. onCreate reads the name, number, flag
 * and returned data bean from the intent extras, and init fills the views from them. The flag
 * chooses teacher or student labels for the level and result rows.
 */
package com.quatelio.artfire.home.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.home.bean.AppraisalQueryBean;

public class AppraisalResultActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_number)
    TextView tvNumber;

    @BindView(R.id.tv_major)
    TextView tvMajor;
    @BindView(R.id.tv_level_key)
    TextView tvLevelKey;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_reuslt_key)
    TextView tvReusltKey;
    @BindView(R.id.tv_result)
    TextView tvResult;

    private String name,nubmer,flag;
    private AppraisalQueryBean.AppendDataBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         name=getIntent().getStringExtra("name");
         nubmer=getIntent().getStringExtra("nubmer");
        flag=getIntent().getStringExtra("flag");
        // A missing "bean" extra gives null, and init checks for that.
        bean=(AppraisalQueryBean.AppendDataBean)getIntent().getSerializableExtra("bean");
        init();
    }

    @Override
    public String setTitle() {
        return getString(R.string.appraisal_result);
    }

    @Override
    public void wingetListener() {

    }

    private void init(){
        // Follows the same rule as the query screen: only flag "1" gets teacher labels, and
        // everything else gets student labels.
        if (!TextUtils.isEmpty(flag)&&flag.equals("1")){
            tvLevelKey.setText(getString(R.string.appraisal_teacher_level));
            tvReusltKey.setText(getString(R.string.appraisal_teacher_result));
        }else{
            tvLevelKey.setText(getString(R.string.appraisal_student_level));
            tvReusltKey.setText(getString(R.string.appraisal_student_result));
        }
        // An empty name or number leaves the view's layout text unchanged.
        if (!TextUtils.isEmpty(name))
        tvName.setText(name);
        if (!TextUtils.isEmpty(nubmer))
        tvNumber.setText(nubmer);
        // Without a bean, the major, level and result views keep their layout text.
        if(bean!=null){
            tvMajor.setText(bean.getMajor());
            tvLevel.setText(bean.getLevel());
            tvResult.setText(bean.getResult());

        }
    }
    @Override
    public int setLayoutId() {
        return R.layout.activity_appraisal_result;
    }
}
