/*
 * Creates a new classification or edits an existing one, depending on the "type" extra ("1" for
 * new, "2" for edit). initView fills in the title and description from the intent and adds live
 * character counters. setTitle sets pageType, which submit and analysisData both check to choose
 * their branch. Tapping the save text in the title bar runs submit, which checks the title and
 * sends the fields through ClassificationRequester. On success, analysisData parses the reply,
 * hands the title (and for a new item its id) back to the caller with setResult, and closes the
 * screen.
 */
package com.quatelio.artfire.note.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.note.request.ClassificationRequester;
import com.quatelio.artfire.note.request.NetworkRequester;
import com.quatelio.artfire.note.bean.CreateClassification;
import com.quatelio.artfire.utils.DebugLog;
import com.quatelio.artfire.utils.GsonUtil;
import com.quatelio.artfire.utils.ToastHelper;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class CreateClassificationActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {
    @BindView(R.id.et_content_title)
    EditText etContentTitle;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_content_num)
    TextView tvContentNum;
    /**
     * Text for the title bar. It stays empty if the type extra is neither "1" nor "2".
     */
    String titleBarText = "";
    private String titleText;
    private String contentText;
    /**
     * Assigned only in setTitle, from the "type" extra. submit and analysisData read it, so
     * setTitle must have run before either of them.
     */
    String pageType;
    NetworkRequester requester;
    /**
     * One map is reused for every save. submit clears it first, so keys from an earlier attempt,
     * such as an old desc, are not sent again.
     */
    Map<String, String> params;
    /**
     * Id of the classification being edited. It comes from the "tlid" extra and is sent only in
     * edit mode.
     */
    private String tlid;
    private String descText;

    /**
     * Result code returned when a new classification is created. Edit mode returns 1001 instead.
     */
    int resultCode=10000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        getTitleRightTv().setVisibility(View.VISIBLE);
        getTitleRightTv().setText("保存");
        getTitleRightTv().setOnClickListener(this);
        // The caller can pass the current title and description so the fields start filled.
        // Missing or empty extras leave the fields blank.
        descText =getIntent().getStringExtra("desc");
        titleText = getIntent().getStringExtra("title");
        tlid =getIntent().getStringExtra("tlid");
        if (!TextUtils.isEmpty(titleText)) {
            etContentTitle.setText(titleText);
        }
        if (!TextUtils.isEmpty(descText)) {
            etContent.setText(descText);
        }
        requester = new ClassificationRequester();
        params = new HashMap<String, String>();
        etContentTitle.addTextChangedListener(new TextWatcher() {

            private CharSequence lastTitleText;
            private int titleStart, titleCount;

            private int maxTitleLength = 20;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                this.lastTitleText = s;

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows how many of the 20 title characters are left. For example, a 5-character
                // title shows 15.
                int number = maxTitleLength - s.length();
                tvNum.setText("" + number);

            }
        });
        etContent.addTextChangedListener(new TextWatcher() {

            private CharSequence lastContentText;
            private int contentStart, contentCount;

            private int maxContentLength =140;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                this.lastContentText = s;

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // The same countdown for the description, against 140 characters. For example, 40
                // characters show 100.
                int number = maxContentLength - s.length();
                tvContentNum.setText("" + number);

            }
        });
    }

    @Override
    public String setTitle() {
        // 1  新建分类   2 修改分类
        pageType = getIntent().getStringExtra("type");
        if (pageType.equals("1")) {
            titleBarText = "新建分类";


        } else if (pageType.equals("2")) {
            titleBarText = "修改分类";

        }


        return titleBarText;
    }


    @Override
    public void wingetListener() {

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_create_classification;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_right:
                submit();
                break;

            default:
                break;
        }


    }

    private void submit() {
        // Both values are trimmed, so a title made only of spaces counts as empty and is rejected
        // with a toast before any request is sent.
        titleText = etContentTitle.getText().toString().trim();
        contentText = etContent.getText().toString().trim();
        if (titleText.length() == 0) {
            ToastHelper.showToast(this, getString(R.string.tit_can_not_empty));
            return;
        }
        params.clear();
        params.put("umiid", AppConfig.userUmiid);
        params.put("utoken", AppConfig.userUtoken);
        // tltype is always "5" here. The title is always sent, desc only when the trimmed
        // description is not empty, and tlid only in edit mode.
        params.put("tltype", "5");
        params.put("title", titleText);

        if (contentText.length()>0) {
            params.put("desc", contentText);
        }
        if (pageType.equals("2")) {
            params.put("tlid",tlid);
        }

        // This activity is both the context and the ResponseCallback, so the reply arrives in
        // analysisData or errorhandle.
        requester.request(this, this, "code", params, true, true, false, null);
    }

    @Override
    public void analysisData(String tag, Object data, int id) {
        DebugLog.log("", data.toString());

        // The reply is parsed into CreateClassification. In new mode, the tlid in its appendData
        // is the id of the created item.
        CreateClassification bean = GsonUtil.fromJson2(data.toString(), CreateClassification.class);
        if (pageType.equals("1")) {
            // Reuses the launching intent as the result. It adds the trimmed title and the new id
            // under the key "tild", with result code 10000.
            Intent intent =getIntent();
            intent.putExtra("title",etContentTitle.getText().toString().trim());
            intent.putExtra("tild",""+bean.getAppendData().getTlid());
            setResult(resultCode,intent);
        }else if (pageType.equals("2")){
            Intent intent = getIntent();
            intent.putExtra("title", etContentTitle.getText().toString().trim());
            // Edit mode sends back only the updated title, with result code 1001.
            setResult(1001, intent);
        }
        // Closes the screen after either branch, which delivers the result set above to the
        // caller.
        finish();

    }

    @Override
    public void errorhandle(String tag, Call call, Exception e, int id) {

    }
}
