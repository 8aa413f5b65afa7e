/*
 * Contract for the home package's network requests. Most calls share the shape activity, request
 * code, string map, loading and network-error display flags and a pull-to-refresh target. Several
 * come in overload pairs, one taking only the activity and one also taking a BaseFragment, so the
 * argument list picks the variant. Payloads vary: some methods require a HashMap rather than any
 * Map, setParseInfo takes one String, and checkUtoken and the activity-only getVersion take no
 * parameter map at all.
 */
package com.quatelio.artfire.home.model;

import android.app.Activity;

import com.quatelio.artfire.base.BaseFragment;

import java.util.HashMap;
import java.util.Map;

public interface HomeModel {
    //数据请求 有参数
    void loadData(Activity activity,
                        String requestCode,                 //请求码
                        Map<String, String> params,         //请求参数
                        Boolean isShowLoading,      //是否需要加载框
                        Boolean isCloseLoading,     //是否需要关闭加载框
                        Boolean isShowNeterror ,    //是否需要显示网络错误
                        Object isPullView           //是否支持下拉刷新
                                                                                     );
    /**
     * Fragment overload of loadData; the payload type matches, so only the BaseFragment argument
     * distinguishes the two.
     */
    void loadData(Activity activity,
                  BaseFragment baseFragment,
                  String requestCode,                 //请求码
                  Map<String, String> params,         //请求参数
                  Boolean isShowLoading,      //是否需要加载框
                  Boolean isCloseLoading,     //是否需要关闭加载框
                  Boolean isShowNeterror ,    //是否需要显示网络错误
                  Object isPullView           //是否支持下拉刷新
    );
    /**
     * Requires a HashMap rather than any Map, together with a BaseFragment.
     */
    void getHomeData(Activity activity,  BaseFragment baseFragment,
               String requestCode,                 //请求码
               HashMap<String, String> params,
               Boolean isShowLoading,      //是否需要加载框
               Boolean isCloseLoading,     //是否需要关闭加载框
               Boolean isShowNeterror ,    //是否需要显示网络错误
               Object isPullView           //是否支持下拉刷新
    );
    /**
     * Activity-only, but still requires a HashMap.
     */
    void getChineseCulture(Activity activity,  String requestCode,                 //请求码
               HashMap<String, String> params,
               Boolean isShowLoading,      //是否需要加载框
               Boolean isCloseLoading,     //是否需要关闭加载框
               Boolean isShowNeterror ,    //是否需要显示网络错误
               Object isPullView           //是否支持下拉刷新
    );

    /**
     * Takes a fragment and a HashMap, the same list as getHomeData.
     */
    void getFreeVIP(Activity activity,  BaseFragment baseFragment,
                 String requestCode,                 //请求码
                 HashMap<String, String> params,
                 Boolean isShowLoading,      //是否需要加载框
                 Boolean isCloseLoading,     //是否需要关闭加载框
                 Boolean isShowNeterror ,    //是否需要显示网络错误
                 Object isPullView           //是否支持下拉刷新
    );

    //获取新人活动链接
    void getNewPeopleActUrl(Activity activity,
                        String requestCode,                 //请求码
                        Map<String, String> params,         //请求参数
                        Boolean isShowLoading,      //是否需要加载框
                        Boolean isCloseLoading,     //是否需要关闭加载框
                        Boolean isShowNeterror ,    //是否需要显示网络错误
                        Object isPullView           //是否支持下拉刷新
    );
    /**
     * Fragment overload of getNewPeopleActUrl; both variants accept any Map.
     */
    void getNewPeopleActUrl(Activity activity,
                  BaseFragment baseFragment,
                  String requestCode,                 //请求码
                  Map<String, String> params,         //请求参数
                  Boolean isShowLoading,      //是否需要加载框
                  Boolean isCloseLoading,     //是否需要关闭加载框
                  Boolean isShowNeterror ,    //是否需要显示网络错误
                  Object isPullView           //是否支持下拉刷新
    );

    /**
     * Same parameter list as getHomeData and getFreeVIP, so only the method name selects the
     * request.
     */
    void getTagList(Activity activity,  BaseFragment baseFragment,
                  String requestCode,                 //请求码
                  HashMap<String, String> params,
                  Boolean isShowLoading,      //是否需要加载框
                  Boolean isCloseLoading,     //是否需要关闭加载框
                  Boolean isShowNeterror ,    //是否需要显示网络错误
                  Object isPullView           //是否支持下拉刷新
    );

    /**
     * Activity-only half of the getParseInfo pair; setParseInfo below takes a String instead of a
     * map.
     */
    void getParseInfo(Activity activity,
                        String requestCode,                 //请求码
                        Map<String, String> params,         //请求参数
                        Boolean isShowLoading,      //是否需要加载框
                        Boolean isCloseLoading,     //是否需要关闭加载框
                        Boolean isShowNeterror ,    //是否需要显示网络错误
                        Object isPullView           //是否支持下拉刷新
    );

    /**
     * Activity-only request with a Map payload and no fragment overload.
     */
    void getRedPack(Activity activity,
                      String requestCode,                 //请求码
                      Map<String, String> params,         //请求参数
                      Boolean isShowLoading,      //是否需要加载框
                      Boolean isCloseLoading,     //是否需要关闭加载框
                      Boolean isShowNeterror ,    //是否需要显示网络错误
                      Object isPullView           //是否支持下拉刷新
    );
    /**
     * Fragment overload of getParseInfo.
     */
    void getParseInfo(Activity activity,  BaseFragment baseFragment,
                              String requestCode,                 //请求码
                              Map<String, String> params,         //请求参数
                              Boolean isShowLoading,      //是否需要加载框
                              Boolean isCloseLoading,     //是否需要关闭加载框
                              Boolean isShowNeterror ,    //是否需要显示网络错误
                              Object isPullView           //是否支持下拉刷新
    );

    /**
     * Activity-only request with a Map payload.
     */
    void getTimSig(Activity activity,
                   String requestCode,                 //请求码
                   Map<String, String> params,         //请求参数
                   Boolean isShowLoading,      //是否需要加载框
                   Boolean isCloseLoading,     //是否需要关闭加载框
                   Boolean isShowNeterror ,    //是否需要显示网络错误
                   Object isPullView           //是否支持下拉刷新
    );
    /**
     * No parameter map, so any request parameters must come from the implementation.
     */
    void getVersion(Activity activity,
                              String requestCode,
                              Boolean isShowLoading,      //是否需要加载框
                              Boolean isCloseLoading,     //是否需要关闭加载框
                              Boolean isShowNeterror ,    //是否需要显示网络错误
                              Object isPullView           //是否支持下拉刷新
    );
    /**
     * Here params precede requestCode, the reverse of the order used elsewhere in this interface;
     * the types differ, so swapped arguments fail to compile.
     */
    void getVersion(Activity activity,  BaseFragment baseFragment,
                          HashMap<String, String> params,
                    String requestCode,                 //请求码
                          Boolean isShowLoading,      //是否需要加载框
                          Boolean isCloseLoading,     //是否需要关闭加载框
                          Boolean isShowNeterror ,    //是否需要显示网络错误
                          Object isPullView           //是否支持下拉刷新
    );

    /**
     * Fragment and HashMap, the same parameter list as getTagList.
     */
    void getMeetData(Activity activity,  BaseFragment baseFragment,
                          String requestCode,                 //请求码
                          HashMap<String, String> params,
                          Boolean isShowLoading,      //是否需要加载框
                          Boolean isCloseLoading,     //是否需要关闭加载框
                          Boolean isShowNeterror ,    //是否需要显示网络错误
                          Object isPullView           //是否支持下拉刷新
    );

    /**
     * No payload at all; both checkUtoken overloads send only what the implementation adds.
     */
    void checkUtoken(Activity activity,
            String requestCode,                 //请求码
            Boolean isShowLoading,      //是否需要加载框
            Boolean isCloseLoading,     //是否需要关闭加载框
            Boolean isShowNeterror ,    //是否需要显示网络错误
            Object isPullView           //是否支持下拉刷新
    );

    /**
     * Fragment overload of checkUtoken.
     */
    void checkUtoken(Activity activity,  BaseFragment baseFragment,
                          String requestCode,                 //请求码
                          Boolean isShowLoading,      //是否需要加载框
                          Boolean isCloseLoading,     //是否需要关闭加载框
                          Boolean isShowNeterror ,    //是否需要显示网络错误
                          Object isPullView           //是否支持下拉刷新
    );

    /**
     * The payload is a single String rather than a map, so its encoding is up to the caller.
     */
    void setParseInfo(Activity activity,
                      String requestCode,                 //请求码
                      String param,
                      Boolean isShowLoading,      //是否需要加载框
                      Boolean isCloseLoading,     //是否需要关闭加载框
                      Boolean isShowNeterror ,    //是否需要显示网络错误
                      Object isPullView           //是否支持下拉刷新
    );



    /**
     * Activity-only half of the getEvtntList pair; both variants accept any Map.
     */
    void getEvtntList(Activity activity,
                      String requestCode,                 //请求码
                      Map<String, String> params,         //请求参数
                      Boolean isShowLoading,      //是否需要加载框
                      Boolean isCloseLoading,     //是否需要关闭加载框
                      Boolean isShowNeterror ,    //是否需要显示网络错误
                      Object isPullView           //是否支持下拉刷新
                      );
    /**
     * Fragment overload of getEvtntList.
     */
    void getEvtntList(Activity activity,  BaseFragment baseFragment,
                      String requestCode,                 //请求码
                      Map<String, String> params,         //请求参数
                      Boolean isShowLoading,      //是否需要加载框
                      Boolean isCloseLoading,     //是否需要关闭加载框
                      Boolean isShowNeterror ,    //是否需要显示网络错误
                      Object isPullView           //是否支持下拉刷新
    );

}
