/*
 * Shows the teacher agreement text fetched from the server. onCreate calls initView, which sends a
 * request tagged "GET_TAPROTOCOL" with an empty parameter map through an AgreementApiImpl and
 * passes this activity, a ResponseCallback, as the first argument. analysisData takes the result
 * as an AgreementBean and writes its protocol text into the bound TextView. errorhandle is empty,
 * so a failed request leaves the text view as the layout defines it.
 */
package com.quatelio.artfire.home.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.model.MapRequester;
import com.quatelio.artfire.home.model.AgreementApiImpl;
import com.quatelio.artfire.home.bean.AgreementBean;

import java.util.HashMap;

import okhttp3.Call;

public class AgreementActivity extends BaseActivity implements ResponseCallback {
    @BindView(R.id.tv_agreemment)
    TextView tvAgreemment;
    MapRequester agreementModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();

    }

    private void initView() {
        agreementModel=new AgreementApiImpl();
        HashMap<String,String> map=new HashMap<>();
        // The three boolean flags and the trailing null are passed as they stand; only the tag and
        // the empty map describe this request.
        agreementModel.request(this, "GET_TAPROTOCOL", map, true, true, false, null);

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    public String setTitle() {
        return getResources().getString(R.string.text_quatelio_teacher_agreement2);
    }

    @Override
    public void wingetListener() {

    }

    @Override
    public void errorhandle(String tag, Call call, Exception e, int id) {

    }

    @Override
    public void analysisData(String tag, Object reposition, int id) {
        // The cast assumes the result is always an AgreementBean; neither tag nor id is checked,
        // because this activity sends only one request.
        AgreementBean bean= (AgreementBean) reposition;
        String mProtocol=bean.getAppendData().getProtocol();
        tvAgreemment.setText(mProtocol);

    }
}
