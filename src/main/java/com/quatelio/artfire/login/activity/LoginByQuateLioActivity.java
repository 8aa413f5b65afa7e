/*
 * Logs in with an account name and password. Clicking the login text reads both inputs and rejects
 * either one if it is empty. It then builds a JSON request with method "loginx" and a params
 * object, and hands it to a PhoneLoginSubmitter. The params carry the inputs, the client type, the
 * version and two optional stored preferences. The password-retrieval link opens
 * PasswordRetrievalActivity and passes the title text it will show.
 */
package com.quatelio.artfire.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.login.callback.DefaultPhoneLoginSubmitter;
import com.quatelio.artfire.login.callback.PhoneLoginSubmitter;
import com.quatelio.artfire.utils.SpUtils;
import com.quatelio.artfire.utils.ToastHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginByQuateLioActivity extends BaseActivity implements View.OnClickListener {

    String account;
    String password;
    /**
     * Created in wingetListener, so a login click depends on that method having run first.
     */
    private PhoneLoginSubmitter loginModel;

    @BindView(R.id.et_quatelio_code)
    EditText etQuatelioCode;
    @BindView(R.id.et_password_on_login)
    EditText etPasswordOnLogin;
    @BindView(R.id.tv_password_retrieval)
    TextView tvPasswordRetrieval;
    @BindView(R.id.tv_login_by_quatelio)
    TextView tvLoginByQuatelio;


    @Override
    public int setLayoutId() {
        return R.layout.activity_login_by_quatelio;
    }

    @Override
    public String setTitle() {
        return getResources().getString(R.string.login_by_quatelio);
    }

    @Override
    public void wingetListener() {
        tvPasswordRetrieval.setOnClickListener(this);
        tvLoginByQuatelio.setOnClickListener(this);

        loginModel = new DefaultPhoneLoginSubmitter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ButterKnife.bind builds LoginByQuateLioActivity_ViewBinding, which fills the four
        // @BindView fields from the window's decor view.
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_password_retrieval:
                // PasswordRetrievalActivity.setTitle reads this "text" extra as its title.
                startActivity(new Intent(this, PasswordRetrievalActivity.class)
                        .putExtra("text",getResources().getString(R.string.text_password_retrieval)));
                break;
            case R.id.tv_login_by_quatelio:
                account = etQuatelioCode.getText().toString();
                password = etPasswordOnLogin.getText().toString();
                // The inputs are not trimmed, so a value made only of spaces passes these checks
                // and is sent as typed.
                if (TextUtils.isEmpty(account)){
                    ToastHelper.showTopToast(this, "账号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(password)){
                    ToastHelper.showTopToast(this, "密码不能为空");
                    return;
                }
                // The resulting shape is
                // {"method":"loginx","params":{"type":"0","uname":...,"passwd":...,"client":...,"version":...}},
                // plus drawingLevel and tags when they are stored.
                JSONObject json = new JSONObject();
                try {
                    json.put("method", "loginx");
                    JSONObject params = new JSONObject();
                    params.put("type", "0");
                    params.put("uname", account);
                    params.put("passwd", password);
                    params.put("client", AppConfig.appType);
                    params.put("version", AppConfig.appVersionName);
                    try {
                        // Both lookups default to "". With nothing stored, both optional fields
                        // are left out of params.
                        String loginTag = (String) SpUtils.get(this, AppConfig.guide6vSelect2Key, "");
                        String loginGrade = (String) SpUtils.get(this, AppConfig.guide6vSelect1Key, "");

                        if (loginGrade != null && !TextUtils.isEmpty(loginGrade)) {
                            params.put("drawingLevel", "" + loginGrade);
                        }
                        if (loginTag != null && !TextUtils.isEmpty(loginTag)) {
                            params.put("tags", "" + loginTag);
                        }
                    }catch (JSONException je){
                        je.printStackTrace();
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                    // If an earlier put throws, control skips this line, and the request is still
                    // sent without params.
                    json.put("params", params);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The request is sent even when building the JSON failed partway, since the
                // catches above only print the error.
                loginModel.loginByPhone(this, "LOGIN_BY_PHONE", json, true, true, false, null);

                break;
        }
    }

}
