/*
 * Logs a user in by auth code after attaching saved onboarding selections to the request. On
 * success it copies the returned profile into static AppConfig fields, persists it, and opens
 * HomeActivity2. loginHome reads two SpUtils values into params, then posts to
 * loginByAuthCodeV6Url. The reply handler clears those values, fills AppConfig from appendData.o1,
 * saves, and raises isShowPop and isLoggedIn, in that order. getWithCallback sends a request
 * through HttpCallback.getRequest and hands the raw reply to the activity under the request code.
 */
package com.quatelio.artfire.login.callback;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.activity.HomeActivity2;
import com.quatelio.artfire.login.bean.UserDataBean;
import com.quatelio.artfire.utils.GsonUtil;
import com.quatelio.artfire.utils.SpUtils;
import com.quatelio.artfire.utils.ToastHelper;

import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class DefaultHomeLoginSender implements HomeLoginSender {

    @Override
    public void loginHome(final Activity activity, final String requestCode, JSONObject params, Boolean showDialog,
                          Boolean showProgress, Boolean isPost2, Object tag) {
        //附上本地保存的绘画水平和标签
        try {
            // The casts assume String values; anything else throws ClassCastException, which the
            // generic catch absorbs so the login is still posted.
            String drawingLevel = (String) SpUtils.get(activity,
                    AppConfig.guide6vSelect2Key, "");

            String arrayTag = (String) SpUtils.get(activity, AppConfig.guide6vSelect1Key,
                    "");

            // The value under guide6vSelect1Key is sent as "drawingLevel" and the one under
            // guide6vSelect2Key as "tags". Each key is added only when a non-empty selection was
            // saved.
            if (arrayTag != null && !TextUtils.isEmpty(arrayTag)) {
                params.put("drawingLevel", arrayTag + "");
            }
            if (drawingLevel != null && !TextUtils.isEmpty(drawingLevel)) {
                params.put("tags", drawingLevel + "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        new HttpCallback() {

            @Override
            public <T> void analysisData(String response, int id) {
                // Saved selections are cleared on every successful reply except GET_CODE. After
                // a failure they remain and are sent with the next attempt.
                if (!requestCode.equals("GET_CODE")) {
                    SpUtils.remove(activity, AppConfig.guide6vSelect1Key);
                    SpUtils.remove(activity, AppConfig.guide6vSelect2Key);
                    // Every later read goes through getAppendData().getO1(), so a reply without
                    // appendData or o1 throws NullPointerException inside this handler.
                    AppConfig.currentUser = GsonUtil.fromJson2(response, UserDataBean.class);
                    // Concatenating with "" stores umiid in its string form. The token, id, phone,
                    // alias, picture and signature that follow are assigned even when empty or
                    // null.
                    AppConfig.userUmiid = AppConfig.currentUser.getAppendData().getO1().getUmiid() + "";
                    AppConfig.userUtoken = AppConfig.currentUser.getAppendData().getO1().getUtoken();
                    AppConfig.userUmid = AppConfig.currentUser.getAppendData().getO1().getUmid();
                    AppConfig.userUmphone = AppConfig.currentUser.getAppendData().getO1().getUmphone();
                    AppConfig.userUmalias = AppConfig.currentUser.getAppendData().getO1().getUmalias();
                    AppConfig.userUmsmallpic = AppConfig.currentUser.getAppendData().getO1().getUmsmallpic();
                    AppConfig.userTimUserSig = AppConfig.currentUser.getAppendData().getO1().getTimusersig();

                    // Career, sex, city and birth overwrite AppConfig only when non-empty, so a
                    // blank field keeps the value left by an earlier session.
                    if (!TextUtils.isEmpty(AppConfig.currentUser.getAppendData().getO1().getUmcareer())) {
                        AppConfig.userJob = AppConfig.currentUser.getAppendData().getO1().getUmcareer();
                    }

                    //把用户的性别缓存起来
                    if (AppConfig.currentUser.getAppendData().getO1() != null && !TextUtils.isEmpty(AppConfig.currentUser.getAppendData().getO1().getUmsex())) {
                        AppConfig.userSex = AppConfig.currentUser.getAppendData().getO1().getUmsex();
                    }

                    //把用户的城市和生日存起来
                    if (AppConfig.currentUser.getAppendData().getO1().getUmcity() != null && !TextUtils.isEmpty(AppConfig.currentUser.getAppendData().getO1().getUmcity())) {
                        AppConfig.userUmcity = AppConfig.currentUser.getAppendData().getO1().getUmcity() + "";
                    }

                    if (AppConfig.currentUser.getAppendData().getO1().getUmbirth() != null && !TextUtils.isEmpty(AppConfig.currentUser.getAppendData().getO1().getUmbirth())) {
                        AppConfig.userUmbirth = AppConfig.currentUser.getAppendData().getO1().getUmbirth();
                    }

                    // As in the phone flow, the login flags are raised after the session is
                    // saved. The activity stays open underneath HomeActivity2.
                    SpUtils.saveUserInfo(activity);
                    AppConfig.isShowPop = true;
                    AppConfig.isLoggedIn = true;

                    activity.startActivity(new Intent(activity, HomeActivity2.class));
                }
                // This toast runs for every successful reply, GET_CODE included, after any session
                // handling above.
                ToastHelper.showToast(activity, "");
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                // A failure shows the toast and changes no stored state.
                ToastHelper.showToast(activity, "");
            }

        }.postJson(activity, ApiUrls.loginByAuthCodeV6Url, params, true, true, false, null);
    }

    /**
     * Forwards isPost, showDialog, showProgress and tag to getRequest. The raw Map parameter is
     * the reason for the rawtypes suppression.
     */
    @SuppressWarnings("rawtypes")
    @Override
    public void getWithCallback(final Activity activity, String url, ResponseCallback callback, final String requestCode,
                                Map params, Boolean isPost, Boolean showDialog, Boolean showProgress, Object tag) {

        new HttpCallback() {

            // The activity must implement ResponseCallback; otherwise this cast throws
            // ClassCastException on the first reply.
            @Override
            public <T> void analysisData(String response, int id) {
                ((ResponseCallback) activity).analysisData(requestCode, response, id);
            }

            // Failures are not passed on, so the activity hears only about successful replies.
            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
            }
        }.getRequest(activity, url, params, isPost, showDialog, showProgress, tag);
    }


}
