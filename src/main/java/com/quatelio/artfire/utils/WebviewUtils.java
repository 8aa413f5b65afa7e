/*
 * Resolves a URL against the route table in Globals.parseShared, then either opens the matching
 * screen or returns where to go. handleUrl parses the query once and walks the routes in list
 * order. The first matching route of type 3, 1 or 2 ends the search: type 3 opens a web page, type
 * 1 opens an activity named by class, and type 2 handles payment and course detail links. The
 * outcome is carried back in WebResultBean as a handled flag, plus a redirect URL for type 3 when
 * isHandle is false. Route patterns are rewritten in place on the shared list while matching.
 */
package com.quatelio.artfire.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.growingio.android.sdk.agent.VdsAgent;
import com.quatelio.artfire.buy.activity.AtyBuyActivity;
import com.quatelio.artfire.global.Globals;
import com.quatelio.artfire.home.activity.ParseQrErrorActivity;
import com.quatelio.artfire.home.activity.WebAtyActivity;
import com.quatelio.artfire.home.bean.UrlBaseBean;
import com.quatelio.artfire.home.bean.WebResultBean;
import com.quatelio.artfire.login.activity.LoginByPhoneActivity;
import com.quatelio.artfire.personalCenter.activity.MyCourseActivity;

import java.util.List;
import java.util.Map;

/**
 * 处理url
 */
public class WebviewUtils {
    //isHandle为true时在内部跳转,false时返回需要跳转的url
    public static WebResultBean handleUrl(final Context context,String url,boolean isHandle){
        // Stays unhandled with no redirect URL unless a branch sets them, and is returned that way
        // when no route table is loaded.
        WebResultBean resultBean = new WebResultBean();
        Map params = null;
        // Query params are parsed from everything after the first '?'. With no query, params stays null
        // and every parameter-copying step below is skipped.
        if(url.indexOf("?")!=-1){
            String param = url.substring(url.indexOf("?")+1,url.length());
            params = StringUtils.getAtyMap(param);
        }
        // Without a loaded route table nothing is matched, and the fallback launch below is
        // skipped as well.
        if(Globals.parseShared!=null){
            List<UrlBaseBean.AppendDataBean.AndroidInfoBean.InfoBean> info = Globals.parseShared.getInfo();
            //判断url是那条路由
            if(info!=null){
                for(int i=0;i<info.size();i++){
                    UrlBaseBean.AppendDataBean.AndroidInfoBean.InfoBean infoBean = info.get(i);
                    // The replacement is stored back into the shared route entry, so later calls
                    // match against patterns that were already substituted.
                    infoBean.setUrl(infoBean.getUrl().replace("*", Globals.URL_PLACEHOLDER));
                    infoBean.setUrl(infoBean.getUrl().replace("#", Globals.URL_PLACEHOLDER_NEW));
                    // A plain substring test anywhere in url, not a prefix test. Routes whose type
                    // is not 1, 2 or 3 fall through to the next entry.
                    if(url.indexOf(infoBean.getUrl())!=-1){//可以相匹配
                        //作为网页跳转
                        if(infoBean.getType().equals("3")){
                            // Carries the query over with its '?'; for example, url "a/b?x=1" with
                            // pagename "P" gives "P?x=1", and with no query just "P".
                            String newUrl = "";
                            //拼接get参数
                            if(url.indexOf("?")!=-1){
                                newUrl+=url.substring(url.indexOf("?"),url.length());
                            }

                            if(isHandle){
                                startActivity(context,new Intent(context, WebAtyActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("URL", infoBean.getPagename()+newUrl));
                                resultBean.setHandled(true);
                            }else{
                                resultBean.setHandled(false);
                                resultBean.setRedirectUrl(infoBean.getPagename()+newUrl);
                            }

                            break;
                        }else if(infoBean.getType().equals("1")){
                            // A route needing login sends a logged-out user to the login page and
                            // marks the URL handled, without opening the target.
                            if(infoBean.getNeedlogin()==1){
                                //判断是否需要登录,没有登录则跳转到登录页面
                                if(!DisplayUtils.isLogin()){
                                    startActivity(context,new Intent(context, LoginByPhoneActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                                    resultBean.setHandled(true);
                                    break;
                                }
                            }
                            //处理拼接参数
                            try {
                                // pagename must be a fully qualified activity class name; an
                                // unknown name throws ClassNotFoundException, leaving the result
                                // unhandled so the fallback below still runs.
                                Intent intent = new Intent(context, Class.forName(infoBean.getPagename())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // Opening a WebAtyActivity from a WebAtyActivity finishes the
                                // caller, so the new page replaces it.
                                if(Class.forName(infoBean.getPagename())==WebAtyActivity.class&&context instanceof WebAtyActivity){
                                    ((WebAtyActivity) context).finish();
                                }
                                if(Class.forName(infoBean.getPagename())==MyCourseActivity.class){
                                    intent.putExtra("flag","2");
                                }

                                if(params!=null){
                                    // getParam maps a query key to an extra name; with
                                    // {"id":"courseId"} and "?id=7" the intent gets courseId="7".
                                    // Keys absent from the URL are skipped.
                                    for(Map.Entry<String,String> entry : infoBean.getParam().entrySet()){
                                        if(params.get(entry.getKey())!=null){
                                            intent.putExtra(entry.getValue(), ""+params.get(entry.getKey()));
                                        }
                                    }
                                }
                                startActivity(context,intent);
                                resultBean.setHandled(true);
                                break;
                            } catch (ClassNotFoundException e) {
                                e.printStackTrace();
                                break;
                            }
                        }else if(infoBean.getType().equals("2")){
                            //处理pay路由
                            if(url.indexOf("pay")!=-1){
                                if(params!=null){
                                    if("4".equals(params.get("type"))){
                                        //需要登录
                                        if(!DisplayUtils.isLogin()){
                                            startActivity(context,new Intent(context, LoginByPhoneActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                                        }else{
                                            Intent mIntent = new Intent();
                                            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            mIntent.setClass(context, AtyBuyActivity.class);
                                            // The query id is passed to the purchase screen as the
                                            // string extra "acid".
                                            mIntent.putExtra("acid", ""+params.get("id"));
                                            startActivity(context,mIntent);

                                        }
                                        resultBean.setHandled(true);
                                    }
                                }
                            }
                            //处理课程
                            else if(url.indexOf("course"+"/"+"coursedetail")!=-1){
                                //获取对应的map中的key
                                String mapKey = infoBean.getFlagkey();
                                if(params!=null){
                                    if(params.get(mapKey)!=null){
                                        for(int j=0;j<infoBean.getFlagvalue().size();j++){
                                            if(params.get(mapKey).equals(infoBean.getFlagvalue().get(j).getFlag())){//相等
                                                //判断是否需要登录,没有登录则跳转到登录页面
                                                if(infoBean.getFlagvalue().get(j).getNeedlogin()==1&&!DisplayUtils.isLogin()){
                                                    startActivity(context,new Intent(context, LoginByPhoneActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                                                    resultBean.setHandled(true);
                                                    // This break leaves only the flagvalue loop; the
                                                    // break after the branch ends the route search.
                                                    break;
                                                }
                                                //处理拼接参数
                                                try {
                                                    Intent intent = new Intent(context, Class.forName(infoBean.getFlagvalue().get(j).getPagename()));
                                                    for(Map.Entry<String,String> entry : infoBean.getFlagvalue().get(j).getParam().entrySet()){
                                                        if(params.get(entry.getKey())!=null){
                                                            intent.putExtra(entry.getValue(), ""+params.get(entry.getKey()));
                                                        }
                                                    }
                                                    startActivity(context,intent);
                                                    resultBean.setHandled(true);
                                                } catch (ClassNotFoundException e) {
                                                    e.printStackTrace();
                                                }
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            // Any matching type 2 route ends the search, whether or not it
                            // launched something.
                            break;
                        }
                    }
                }
                // The fallback runs only when routes were loaded and nothing handled the URL.
                // Links starting with "http" open in the web page, with request code 200 when the
                // context is an Activity. Anything else goes to the error page as raw text.
                if(isHandle){
                    if(!resultBean.isHandled()){
                        if(url.startsWith("http")){
                            // Only an Activity can receive a result; other contexts use
                            // FLAG_ACTIVITY_NEW_TASK, which Android needs for a launch from
                            // outside an activity.
                            if(context instanceof Activity){
                                ((Activity) context).startActivityForResult(new Intent(context, WebAtyActivity.class).putExtra("URL", url),200);
                            }else{
                                startActivity(context,new Intent(context, WebAtyActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("URL", url));
                            }
                        }else{
                            startActivity(context,new Intent(context, ParseQrErrorActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("code", url));
                        }
                    }
                }
            }
        }
        return resultBean;
    }

    /**
     * Every launch in handleUrl goes through here; a non-null context is always a Context, so
     * VdsAgent.startActivity makes the call.
     */
    private static void startActivity(Context context, Intent intent) {
        if (!(context instanceof Context)) {
            context.startActivity(intent);
        } else {
            VdsAgent.startActivity(context, intent);
        }
    }

}
