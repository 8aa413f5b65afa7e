/*
 * Collects feedback text and optional contact details and posts them with the user's id, client
 * type and app version. Views are bound in onCreate, and the submit button gets its listener in
 * wingetListener. When the button is clicked, onClick checks the content before building the JSON
 * body and handing it to the request object.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.personalCenter.request.AppendDataRequest;
import com.quatelio.artfire.personalCenter.request.AppendDataRequestImpl;
import com.quatelio.artfire.utils.ToastHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class OpinionActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.input_edittext_on_feedback)
    EditText inputEdittextOnFeedback;
    @BindView(R.id.email_edittext_on_feedback)
    EditText emailEdittextOnFeedback;
    @BindView(R.id.submit_on_feedback)
    TextView submitOnFeedback;
    /**
     * Created in onCreate; onClick relies on it being non-null.
     */
    AppendDataRequest feedbackPresenter;

    @Override
    public String setTitle() {
        return getResources().getString(R.string.opinion);
    }

    @Override
    public void wingetListener() {
        submitOnFeedback.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initPresenter();
    }

    private void initPresenter() {
        feedbackPresenter = new AppendDataRequestImpl();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_opinion;
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.submit_on_feedback) {
            String content = inputEdittextOnFeedback.getText().toString().trim();
            String contact = emailEdittextOnFeedback.getText().toString().trim();
            // Content is trimmed first, so whitespace-only input is rejected with a toast; contact
            // may be empty and is still sent.
            if (TextUtils.isEmpty(content)) {
                ToastHelper.showTopToast(this, "反馈内容不能为空");
            } else {
                JSONObject object = new JSONObject();
                try {
                    object.put("ofumid", AppConfig.userUmid);
                    object.put("client", AppConfig.appType);
                    object.put("version", AppConfig.appVersionName);
                    object.put("ofopinion", content);
                    object.put("ofcontactway", contact);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The "POST_FEEDBACK" tag identifies this request; nothing in this class handles
                // the reply.
                feedbackPresenter.postAppendData(this, ApiUrls.sendFeedbackLegacyUrl, "POST_FEEDBACK", object, true, true, false, null);
            }
        }

    }
}
