/*
 * Finishes phone login and phone binding. Each method posts JSON to a fixed endpoint and, on
 * success, parses a UserDataBean and copies the profile from appendData.o1 (avatar from o2) into
 * static AppConfig fields. It then hands o1 as JSON to WebViewInjector, saves via
 * SpUtils.saveUserInfo, raises isShowPop and isLoggedIn, and finishes the activity. loginByPhone
 * posts to loginByAuthCodeV6Url; when a LOGIN_BY_PHONE failure carries resultType 2, it forwards
 * the raw reply to BindPhoneActivity. bindPhone posts a string map to userEntryUrl and follows the
 * same steps, adding isVip.
 */
package com.quatelio.artfire.login.callback;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.login.activity.BindPhoneActivity;
import com.quatelio.artfire.login.bean.UserDataBean;
import com.quatelio.artfire.utils.GsonUtil;
import com.quatelio.artfire.utils.SpUtils;
import com.quatelio.artfire.utils.WebViewInjector;

import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class DefaultPhoneLoginSubmitter implements PhoneLoginSubmitter {

    @Override
    public void loginByPhone(final Activity activity, final String requestCode, JSONObject params, Boolean showDialog,
                             Boolean showProgress, Boolean isPost2, Object tag) {
        new HttpCallback() {

            @Override
            public <T> void analysisData(String response, int id) {
                // GET_CODE replies change nothing here; any other request code is handled as a
                // completed login.
                if (!requestCode.equals("GET_CODE")) {
                    // The selections are removed before parsing, so they are gone even if the
                    // parse or a later field read throws.
                    SpUtils.remove(activity, AppConfig.guide6vSelect1Key);
                    SpUtils.remove(activity, AppConfig.guide6vSelect2Key);
                    // currentUser is replaced first because every following line reads from it. A
                    // reply lacking appendData or o1 ends in NullPointerException.
                    AppConfig.currentUser = GsonUtil.fromJson2(response, UserDataBean.class);
                    AppConfig.userUmiid = AppConfig.currentUser.getAppendData().getO1().getUmiid() + "";
                    AppConfig.userUtoken = AppConfig.currentUser.getAppendData().getO1().getUtoken();
                    AppConfig.userUmid = AppConfig.currentUser.getAppendData().getO1().getUmid();
                    AppConfig.userUmphone = AppConfig.currentUser.getAppendData().getO1().getUmphone();
                    AppConfig.userUmalias = AppConfig.currentUser.getAppendData().getO1().getUmalias();
                    AppConfig.userUmsmallpic = AppConfig.currentUser.getAppendData().getO1().getUmsmallpic();
                    AppConfig.userTimUserSig = AppConfig.currentUser.getAppendData().getO1()
                            .getTimusersig();
                    // Favor count, large picture, authority and the three pay counts overwrite
                    // AppConfig only when non-empty, so a blank field keeps the previous session's
                    // value.
                    if (!TextUtils.isEmpty(AppConfig.currentUser.getAppendData().getO1().getUmfavornum())) {
                        AppConfig.userUmfavornum = AppConfig.currentUser.getAppendData().getO1()
                                .getUmfavornum();
                    }

                    if (!TextUtils.isEmpty(AppConfig.currentUser.getAppendData().getO1().getUmlargepic())) {
                        AppConfig.userUmlargepic = AppConfig.currentUser.getAppendData().getO1()
                                .getUmlargepic();
                    }

                    if (!TextUtils.isEmpty(AppConfig.currentUser.getAppendData().getO1().getHasauthority())) {
                        AppConfig.userHasAuthority = AppConfig.currentUser.getAppendData().getO1()
                                .getHasauthority();
                    }

                    if (!TextUtils.isEmpty(AppConfig.currentUser.getAppendData().getO1().getPaynumcr1())) {
                        AppConfig.payNumCr1 = AppConfig.currentUser.getAppendData().getO1()
                                .getPaynumcr1();
                    }
                    if (!TextUtils.isEmpty(AppConfig.currentUser.getAppendData().getO1().getPaynumcrs())) {
                        AppConfig.payNumCrs = AppConfig.currentUser.getAppendData().getO1()
                                .getPaynumcrs();
                    }
                    if (!TextUtils.isEmpty(AppConfig.currentUser.getAppendData().getO1().getPaynumsc())) {
                        AppConfig.payNumSc = AppConfig.currentUser.getAppendData().getO1()
                                .getPaynumsc();
                    }
                    //把用户的性别和头像（headimgurl）缓存起来
                    if (AppConfig.currentUser.getAppendData().getO1() != null && !TextUtils.isEmpty(AppConfig.currentUser.getAppendData().getO1().getUmsex())) {
                        AppConfig.userSex = AppConfig.currentUser.getAppendData().getO1().getUmsex();
                    }

                    // o2 is optional. The avatar is copied only when o2 exists and headimgurl is
                    // non-empty, so the icon from an earlier login can survive.
                    if (AppConfig.currentUser.getAppendData().getO2() != null && !TextUtils.isEmpty(AppConfig.currentUser.getAppendData().getO2().getHeadimgurl())) {
                        AppConfig.userWxIcon = AppConfig.currentUser.getAppendData().getO2().getHeadimgurl();
                    }

                    if (!TextUtils.isEmpty(AppConfig.currentUser.getAppendData().getO1().getUmcareer())) {
                        AppConfig.userJob = AppConfig.currentUser.getAppendData().getO1()
                                .getUmcareer();
                    }

                    //把用户的城市和生日存起来
                    if (AppConfig.currentUser.getAppendData().getO1().getUmcity() != null && !TextUtils.isEmpty(AppConfig.currentUser.getAppendData().getO1().getUmcity())) {
                        AppConfig.userUmcity = AppConfig.currentUser.getAppendData().getO1().getUmcity() + "";
                    }

                    if (AppConfig.currentUser.getAppendData().getO1().getUmbirth() != null && !TextUtils.isEmpty(AppConfig.currentUser.getAppendData().getO1().getUmbirth())) {
                        AppConfig.userUmbirth = AppConfig.currentUser.getAppendData().getO1().getUmbirth();
                    }
                    // o1 is serialized back to JSON, kept as userO1, and the same string is passed
                    // to syncLoginInfo before the session is saved.
                    if (AppConfig.currentUser.getAppendData().getO1() != null) {
                        AppConfig.userO1 = "" + GsonUtil.toJson2(AppConfig.currentUser.getAppendData().getO1())
                                .toString();
                        WebViewInjector.syncLoginInfo(AppConfig.userO1);
                    }

                    // Flags are raised only after saveUserInfo, so code that checks isLoggedIn
                    // finds a session already stored.
                    SpUtils.saveUserInfo(activity);
                    AppConfig.isShowPop = true;
                    AppConfig.isLoggedIn = true;

                    // Finishing drops back to the previous activity in the task; no new screen is
                    // started on this path.
                    activity.finish();
                }
            }

            @Override
            public void defeated(String response, int tag) {
                // Only LOGIN_BY_PHONE failures are inspected; failures under other request codes
                // leave the activity as it is.
                if (requestCode.equals("LOGIN_BY_PHONE")) {
                    // A reply that is not JSON or lacks resultType throws JSONException here; the
                    // error is printed and the activity stays open. For example,
                    // {"resultType":"2"} opens the bind screen, while "1" does nothing.
                    try {
                        //resultType 为 2 时转到绑定手机号页面
                        if (new JSONObject(response).getString("resultType").equals("2")) {
                            // The whole failed reply travels as the "response" extra. The login
                            // activity then finishes, so Back does not return to it.
                            activity.startActivity(new Intent(activity, BindPhoneActivity.class).putExtra("response", response));
                            activity.finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Transport errors leave AppConfig, preferences and the activity unchanged.
            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
            }
        }.postJson(activity, ApiUrls.loginByAuthCodeV6Url, params, true, true, false, null);
    }

    @Override
    public void bindPhone(final Activity activity, String requestCode, Map<String, String> params, Boolean showDialog,
                          Boolean showProgress, Boolean isPost2, Object tag) {
        // Each map entry becomes a top-level member of the posted JSON object. Unlike
        // loginByPhone, there is no GET_CODE check, so every successful reply is handled as a
        // completed login.
        new HttpCallback() {

            @Override
            public <T> void analysisData(String response, int id) {
                // As in loginByPhone, the saved selections are cleared before parsing, so a failed
                // parse still loses them.
                SpUtils.remove(activity, AppConfig.guide6vSelect1Key);
                SpUtils.remove(activity, AppConfig.guide6vSelect2Key);
                AppConfig.currentUser = GsonUtil.fromJson2(response, UserDataBean.class);
                AppConfig.userUmiid = AppConfig.currentUser.getAppendData().getO1().getUmiid() + "";
                AppConfig.userUtoken = AppConfig.currentUser.getAppendData().getO1().getUtoken();
                AppConfig.userUmid = AppConfig.currentUser.getAppendData().getO1().getUmid();
                AppConfig.userUmphone = AppConfig.currentUser.getAppendData().getO1().getUmphone();
                AppConfig.userUmalias = AppConfig.currentUser.getAppendData().getO1().getUmalias();
                AppConfig.userUmsmallpic = AppConfig.currentUser.getAppendData().getO1().getUmsmallpic();
                AppConfig.userTimUserSig = AppConfig.currentUser.getAppendData().getO1().getTimusersig();

                // Favor count, large picture and authority are copied even when empty, whereas the
                // pay counts below keep the non-empty guard.
                AppConfig.userUmfavornum = AppConfig.currentUser.getAppendData().getO1()
                        .getUmfavornum();

                AppConfig.userUmlargepic = AppConfig.currentUser.getAppendData().getO1().getUmlargepic();

                AppConfig.userHasAuthority = AppConfig.currentUser.getAppendData().getO1()
                        .getHasauthority();

                if (!TextUtils.isEmpty(AppConfig.currentUser.getAppendData().getO1().getPaynumcr1())) {
                    AppConfig.payNumCr1 = AppConfig.currentUser.getAppendData().getO1()
                            .getPaynumcr1();
                }
                if (!TextUtils.isEmpty(AppConfig.currentUser.getAppendData().getO1().getPaynumcrs())) {
                    AppConfig.payNumCrs = AppConfig.currentUser.getAppendData().getO1().getPaynumcrs();
                }
                if (!TextUtils.isEmpty(AppConfig.currentUser.getAppendData().getO1().getPaynumsc())) {
                    AppConfig.payNumSc = AppConfig.currentUser.getAppendData().getO1().getPaynumsc();
                }

                //把用户的性别和头像（headimgurl）缓存起来
                if (AppConfig.currentUser.getAppendData().getO1() != null && !TextUtils.isEmpty(AppConfig.currentUser.getAppendData().getO1().getUmsex())) {
                    AppConfig.userSex = AppConfig.currentUser.getAppendData().getO1().getUmsex();
                }

                if (AppConfig.currentUser.getAppendData().getO2() != null && !TextUtils.isEmpty(AppConfig.currentUser.getAppendData().getO2().getHeadimgurl())) {
                    AppConfig.userWxIcon = AppConfig.currentUser.getAppendData().getO2().getHeadimgurl();
                }

                //把用户的城市和生日存起来
                if (AppConfig.currentUser.getAppendData().getO1().getUmcity() != null && !TextUtils.isEmpty(AppConfig.currentUser.getAppendData().getO1().getUmcity())) {
                    AppConfig.userUmcity = AppConfig.currentUser.getAppendData().getO1().getUmcity() + "";
                }

                if (AppConfig.currentUser.getAppendData().getO1().getUmbirth() != null && !TextUtils.isEmpty(AppConfig.currentUser.getAppendData().getO1().getUmbirth())) {
                    AppConfig.userUmbirth = AppConfig.currentUser.getAppendData().getO1().getUmbirth();
                }

                if (AppConfig.currentUser.getAppendData().getO1() != null) {
                    AppConfig.userO1 = "" + GsonUtil.toJson2(AppConfig.currentUser.getAppendData().getO1())
                            .toString();
                    WebViewInjector.syncLoginInfo(AppConfig.userO1);
                }

                // Only the bind flow copies isVip into isVip.
                AppConfig.isVip = AppConfig.currentUser.getAppendData().getO1().getIsVip();
                SpUtils.saveUserInfo(activity);
                AppConfig.isShowPop = true;
                AppConfig.isLoggedIn = true;

                activity.finish();

            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
            }
        }.postJson(activity, ApiUrls.userEntryUrl, new JSONObject(params), true, true, false, null);
    }
}
