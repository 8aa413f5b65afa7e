/*
 * Decides which screen a URL opens by matching it against the route entries held in
 * AppConfig.androidInfo. Each entry's URL pattern gets its placeholders filled. The first entry
 * whose pattern occurs in the URL and whose type is 1, 2 or 3 picks the action: a web page, a
 * native screen found by class name, a login screen, or a purchase or course screen chosen by
 * query values. The returned WebResultBean says whether the URL was handled and, for web routes
 * not launched here, carries the redirect URL. When startNewIfNotHandled is set, unhandled URLs
 * fall back to a web page or the QR error screen.
 */
package com.quatelio.artfire.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.quatelio.artfire.buy.activity.AtyBuyActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.home.activity.ParseQrErrorActivity;
import com.quatelio.artfire.home.activity.WebAtyActivity;
import com.quatelio.artfire.home.bean.UrlBaseBean;
import com.quatelio.artfire.home.bean.WebResultBean;
import com.quatelio.artfire.login.activity.LoginByPhoneActivity;
import com.quatelio.artfire.personalCenter.activity.MyCourseActivity;

import java.util.List;
import java.util.Map;

public class UrlRouter {
    public static WebResultBean route(Context context, String currentUrl, boolean startNewIfNotHandled) {
        WebResultBean resultBean = new WebResultBean();
        Map<String, String> params = null;
        // currentUrl must not be null. The text after the first "?" is handed to
        // StringUtils.getAtyMap. Without a "?", params stays null and no query values are copied
        // later.
        if (currentUrl.indexOf("?") != -1) {
            params = StringUtils.getAtyMap(currentUrl.substring(currentUrl.indexOf("?") + 1, currentUrl.length()));
        }
        // Without route data the result is returned unhandled before the fallback at the end, so
        // nothing is started even when startNewIfNotHandled is true.
        if (AppConfig.androidInfo == null) {
            return resultBean;
        }

        List<UrlBaseBean.AppendDataBean.AndroidInfoBean.InfoBean> infoBeanList = AppConfig.androidInfo.getInfo();
        if (infoBeanList == null) {
            return resultBean;
        }
        for (int i = 0; i < infoBeanList.size(); i++) {
            UrlBaseBean.AppendDataBean.AndroidInfoBean.InfoBean infoBean = infoBeanList.get(i);
            // The filled pattern is written back into the shared entry, so the substitution stays
            // in AppConfig for later calls.
            infoBean.setUrl(infoBean.getUrl().replace("*", AppConfig.courseKey));
            infoBean.setUrl(infoBean.getUrl().replace("#", AppConfig.webAppName));
            // Matching is by substring containment, and entries are tried in list order.
            if (currentUrl.indexOf(infoBean.getUrl()) != -1) {
                //普通跳转
                if (infoBean.getType().equals("3")){
                    // The redirect keeps the query together with its "?", so page name p and a URL
                    // ending in "?id=7" give "p?id=7".
                    String parameter = "";
                    if (currentUrl.indexOf("?") != -1) {
                        parameter += currentUrl.substring(currentUrl.indexOf("?"), currentUrl.length());
                    }
                    if (startNewIfNotHandled) {
                        context.startActivity(new Intent(context, WebAtyActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("URL", infoBean.getPagename() + parameter));
                        resultBean.setHandled(true);
                        break;
                    } else {
                        resultBean.setHandled(false);
                        resultBean.setRedirectUrl(infoBean.getPagename() + parameter);
                        break;
                    }
                }

                //不需要区分值的本地跳转
                if (infoBean.getType().equals("1")) {
                    // A needlogin of 1 sends a logged-out user to phone login instead of the
                    // target, and the URL counts as handled.
                    if (infoBean.getNeedlogin() == 1 && !DisplayUtils.isLoggedIn()) {
                        Intent intent = new Intent(context, LoginByPhoneActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        resultBean.setHandled(true);
                        break;
                    } else {
                        try {
                            // The page name is a fully qualified class name loaded by reflection.
                            // If it cannot be found, the loop ends unhandled, so the fallback may
                            // open the URL in a web page.
                            Intent intent = new Intent(context, Class.forName(infoBean.getPagename()));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // Opening a web page from a web page finishes the current one first.
                            if (Class.forName(infoBean.getPagename()) == WebAtyActivity.class && context instanceof WebAtyActivity) {
                                ((WebAtyActivity) context).finish();
                            }
                            if (Class.forName(infoBean.getPagename()) == MyCourseActivity.class) {
                                intent.putExtra("flag", "2");
                            }
                            if (params != null) {
                                // Each param entry maps a query key to an extra name. With {id →
                                // courseId} and a query value 7 for id, the intent gets courseId =
                                // "7". Keys missing from the query are skipped.
                                for (Map.Entry<String, String> entry : infoBean.getParam().entrySet()) {
                                    if (params.get(entry.getKey()) != null) {
                                        intent.putExtra(entry.getValue(), params.get(entry.getKey()) + "");
                                    }
                                }
                            }
                            context.startActivity(intent);
                            resultBean.setHandled(true);
                            break;
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                            break;
                        }
                    }
                } else if (infoBean.getType().equals("2")) {
                    //需要区分值
                    if (currentUrl.indexOf("pay") != -1) {
                        if (params != null && "4".equals(params.get("type"))) {
                            if (!DisplayUtils.isLoggedIn()) {
                                Intent intent = new Intent(context, LoginByPhoneActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            } else {
                                Intent intent = new Intent();
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setClass(context, AtyBuyActivity.class);
                                // The query's id is passed as acid; appending "" turns a missing
                                // id into the text "null".
                                intent.putExtra("acid", params.get("id") + "");
                                context.startActivity(intent);
                            }
                            resultBean.setHandled(true);
                        }
                        break;
                    } else if (currentUrl.indexOf("course/coursedetail") != -1) {
                        String flagkey = infoBean.getFlagkey();
                        if (params != null && params.get(flagkey) != null) {
                            // Finds the flagvalue whose flag equals the query value under flagkey.
                            // Its own needlogin, page name and param mapping then work as for type
                            // 1. The breaks inside only leave this inner loop.
                            for (int j = 0; j < infoBean.getFlagvalue().size(); j++) {
                                if (params.get(flagkey).equals(infoBean.getFlagvalue().get(j).getFlag())) {
                                    if (infoBean.getFlagvalue().get(j).getNeedlogin() == 1 && !DisplayUtils.isLoggedIn()) {
                                        Intent intent = new Intent(context, LoginByPhoneActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(intent);
                                        resultBean.setHandled(true);
                                        break;
                                    } else {
                                        try {
                                            Intent intent = new Intent(context, Class.forName(infoBean.getFlagvalue().get(j).getPagename()));
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            for (Map.Entry<String, String> entry : infoBean.getFlagvalue().get(j).getParam().entrySet()) {
                                                if (params.get(entry.getKey()) != null) {
                                                    intent.putExtra(entry.getValue(), params.get(entry.getKey()) + "");
                                                }
                                            }
                                            context.startActivity(intent);
                                            resultBean.setHandled(true);
                                            break;
                                        } catch (ClassNotFoundException e) {
                                            e.printStackTrace();
                                            break;
                                        }
                                    }

                                }
                            }
                        }
                    }
                    // Any type 2 match ends the search, whether or not it was handled.
                    break;
                }
            }
        }
        if (startNewIfNotHandled && !resultBean.isHandled()) {
            // From an Activity the http fallback's result comes back with request code 200; from
            // another context (a push) the page is only started.
            if (currentUrl.startsWith("http") && context instanceof Activity) {
                ((Activity) context).startActivityForResult(new Intent(context, WebAtyActivity.class).putExtra("URL", currentUrl), 200);
            } else if (currentUrl.startsWith("http")) {
                context.startActivity(new Intent(context, WebAtyActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("URL", currentUrl));
            } else {
                // Text that does not start with http goes to ParseQrErrorActivity under the code
                // extra.
                context.startActivity(new Intent(context, ParseQrErrorActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("code", currentUrl));
            }
        }
        return resultBean;
    }
}
