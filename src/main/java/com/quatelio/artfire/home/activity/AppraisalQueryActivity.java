/*
 * Lets the user look up an appraisal record by name and number. onCreate reads flag and email from
 * the launching intent. The query button checks that both fields are non-blank, then query builds
 * a JSON body and sends it under the APPRAISAL_QUERY_RESULT tag. On status 1, analysisData opens
 * the result screen with the inputs, the flag and the returned data. On any other status it shows
 * the server message as a toast.
 */
package com.quatelio.artfire.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.bean.AppraisalQueryBean;
import com.quatelio.artfire.home.model.AppraisalApi;
import com.quatelio.artfire.home.model.AppraisalApiImpl;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ToastHelper;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class AppraisalQueryActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {

    private AppraisalApi model;
    private JSONObject params;
    /**
     * flag is "1" or "2" from the appraisal screen. Only "1" is treated as teacher.
     */
    private String flag,email;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_query)
    TextView tvQuery;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.edit_number)
    EditText editNumber;
    @BindView(R.id.ll_number)
    LinearLayout llNumber;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flag=getIntent().getStringExtra("flag");
        email=getIntent().getStringExtra("email");
        init();
    }

    @Override
    public String setTitle() {
        return getString(R.string.appraisal_query);
    }

    @Override
    public void wingetListener() {
        tvQuery.setOnClickListener(this);
    }

    private void init() {
        // A null or empty email shows the default email string.
        if (!TextUtils.isEmpty(email)){
            tvEmail.setText(email);
        }else{
            tvEmail.setText(getString(R.string.email));
        }

        model = new AppraisalApiImpl();
    }

    private void query(){
        params=new JSONObject();
        try {
            // The user id and token are added only when logged in. Otherwise the query is sent
            // without them.
            if (DisplayUtils.isLoggedIn()) {
                params.put("umiid", AppConfig.userUmiid);
                params.put("utoken", AppConfig.userUtoken);
            }
            params.put("client", AppConfig.appType);
            params.put("name", editName.getText().toString().trim());
            params.put("num", editNumber.getText().toString().trim());
            // flag "1" sends isteacher 1. A null flag, "2" or any other value sends 2.
            if (!TextUtils.isEmpty(flag)&&flag.equals("1")){
                params.put("isteacher", "1" );
            }else{
                params.put("isteacher", "2" );
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        model.loadAppraisalQuery(this,"APPRAISAL_QUERY_RESULT",params.toString(),true,true,false,null);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_query:
                // The name is checked before the number, so only one toast shows even when both
                // fields are blank.
                if (TextUtils.isEmpty(editName.getText().toString().trim())||TextUtils.isEmpty(editNumber.getText().toString().trim())){
                    if (TextUtils.isEmpty(editName.getText().toString().trim())){
                        ToastHelper.showToast(this,getString(R.string.input_name));
                    }else if (TextUtils.isEmpty(editNumber.getText().toString().trim())){
                        ToastHelper.showToast(this,getString(R.string.input_number));
                    }

                }else{
                    query();
                }
                break;
        }
    }

    @Override
    public void analysisData(String type, Object obj, int totalCount) {
        if (type.equals("APPRAISAL_QUERY_RESULT")){
            AppraisalQueryBean.AppendDataBean appendDataBean=((AppraisalQueryBean)obj).getAppendData();
            if (appendDataBean.getStatus()==1){
                // These extra keys must match the ones AppraisalResultActivity reads, including
                // the spelling "nubmer".
                startActivity(new Intent(this,AppraisalResultActivity.class)
                        .putExtra("name",editName.getText().toString().trim())
                        .putExtra("nubmer",editNumber.getText().toString().trim())
                        .putExtra("flag",flag).putExtra("bean",appendDataBean));
            }else{
                ToastHelper.showToast(this,appendDataBean.getMessage());
            }
        }
    }

    @Override
    public void errorhandle(String type, Call call, Exception e, int id) {

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_appraisal_query;
    }
}
