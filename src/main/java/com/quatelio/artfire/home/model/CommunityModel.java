/*
 * Contract for the community package's network requests. Every method takes the calling activity,
 * a request code that tags the reply, flags for showing and closing a loading dialog and for
 * showing network errors, and a pull-to-refresh target. Payloads come in two forms: a HashMap of
 * string parameters, or an untyped datas object whose shape only the implementation defines. Some
 * methods also take a BaseFragment next to the activity, so a fragment-hosted screen can pass
 * itself along; the rest take the activity alone.
 */
package com.quatelio.artfire.home.model;

import android.app.Activity;

import com.quatelio.artfire.base.BaseFragment;

import java.util.HashMap;

/**
 * Every method here is void, so results must come back through a callback rather than a return
 * value.
 */
public interface CommunityModel {
    /**
     * Takes a BaseFragment and a HashMap; the fragment sits between activity and requestCode, the
     * same position used by every fragment-taking method in this interface.
     */
    void loadAbsorbed(Activity activity, BaseFragment baseFragment,
                      String requestCode,                 //请求码
                      HashMap<String, String> params,         //请求参数
                      Boolean isShowLoading,      //是否需要加载框
                      Boolean isCloseLoading,     //是否需要关闭加载框
                      Boolean isShowNeterror ,    //是否需要显示网络错误
                      Object isPullView           //是否支持下拉刷新
    );

   /**
    * Activity-only with an untyped datas payload; because datas is an Object, the compiler cannot
    * check what callers pass.
    */
   void loadAddLabel(Activity activity,
                      String requestCode,                 //请求码
                        Object datas,         //请求参数
                      Boolean isShowLoading,      //是否需要加载框
                      Boolean isCloseLoading,     //是否需要关闭加载框
                      Boolean isShowNeterror ,    //是否需要显示网络错误
                      Object isPullView           //是否支持下拉刷新
    );

    //查询新增的分类标签，最新10个
    void loadQueryLabel(Activity activity,
                     String requestCode,                 //请求码
                        HashMap<String, String> params,
                     Boolean isShowLoading,      //是否需要加载框
                     Boolean isCloseLoading,     //是否需要关闭加载框
                     Boolean isShowNeterror ,    //是否需要显示网络错误
                     Object isPullView           //是否支持下拉刷新
    );

    //评论别人的动态
    void loadReplyComment(Activity activity,  BaseFragment baseFragment,
                             String requestCode,                 //请求码
                          Object datas,
                             Boolean isShowLoading,      //是否需要加载框
                             Boolean isCloseLoading,     //是否需要关闭加载框
                             Boolean isShowNeterror ,    //是否需要显示网络错误
                             Object isPullView           //是否支持下拉刷新
    );

    /**
     * Combines a fragment with an untyped datas payload, as loadReplyComment does.
     */
    void loadZan(Activity activity, BaseFragment baseFragment,
                          String requestCode,                 //请求码
                          Object datas,
                          Boolean isShowLoading,      //是否需要加载框
                          Boolean isCloseLoading,     //是否需要关闭加载框
                          Boolean isShowNeterror ,    //是否需要显示网络错误
                          Object isPullView           //是否支持下拉刷新
    );

    /**
     * Activity-only with a HashMap, so any other Map type must be copied into one first.
     */
    void loadCommentData(Activity activity,
                        String requestCode,                 //请求码
                        HashMap<String, String> params,
                        Boolean isShowLoading,      //是否需要加载框
                        Boolean isCloseLoading,     //是否需要关闭加载框
                        Boolean isShowNeterror ,    //是否需要显示网络错误
                        Object isPullView           //是否支持下拉刷新
    );

    //收藏 取消收藏 老师
    void collectionTeacher(Activity activity, BaseFragment baseFragment,
                    String requestCode,                 //请求码
                    HashMap<String, String> params,         //请求参数
                    Boolean isShowLoading,      //是否需要加载框
                    Boolean isCloseLoading,     //是否需要关闭加载框
                    Boolean isShowNeterror ,    //是否需要显示网络错误
                    Object isPullView           //是否支持下拉刷新
    );

    //收藏 取消收藏 课程
    void collectCourse(Activity activity, BaseFragment baseFragment,
                           String requestCode,                 //请求码
                           HashMap<String, String> params,         //请求参数
                           Boolean isShowLoading,      //是否需要加载框
                           Boolean isCloseLoading,     //是否需要关闭加载框
                           Boolean isShowNeterror ,    //是否需要显示网络错误
                           Object isPullView           //是否支持下拉刷新
    );

   //详情接口
    void loadDetail(Activity activity, BaseFragment baseFragment,
                       String requestCode,                 //请求码
                       HashMap<String, String> params,         //请求参数
                       Boolean isShowLoading,      //是否需要加载框
                       Boolean isCloseLoading,     //是否需要关闭加载框
                       Boolean isShowNeterror ,    //是否需要显示网络错误
                       Object isPullView           //是否支持下拉刷新
    );

    //刷新积分接口
    void refrishScore(Activity activity,
                        String requestCode,                 //请求码
                        HashMap<String, String> params,         //请求参数
                        Boolean isShowLoading,      //是否需要加载框
                        Boolean isCloseLoading,     //是否需要关闭加载框
                        Boolean isShowNeterror ,    //是否需要显示网络错误
                        Object isPullView           //是否支持下拉刷新
    );
    /**
     * 修改面板数据截口
     */
    void updateCommunity(Activity activity,
                      String requestCode,                 //请求码
                      Object datas,                         //请求参数
                      Boolean isShowLoading,      //是否需要加载框
                      Boolean isCloseLoading,     //是否需要关闭加载框
                      Boolean isShowNeterror ,    //是否需要显示网络错误
                      Object isPullView           //是否支持下拉刷新
    );


    /**
     * 获取动态详情
     * */
    void requestDetail(Activity activity,
                         String requestCode,                 //请求码
                         Object datas,                         //请求参数
                         Boolean isShowLoading,      //是否需要加载框
                         Boolean isCloseLoading,     //是否需要关闭加载框
                         Boolean isShowNeterror ,    //是否需要显示网络错误
                         Object isPullView           //是否支持下拉刷新
    );


    /**
     * 动态列表
     */
    void loadCommnuityList(Activity activity,BaseFragment baseFragment,
                        String requestCode,                 //请求码
                        HashMap<String, String> params,         //请求参数
                        Boolean isShowLoading,      //是否需要加载框
                        Boolean isCloseLoading,     //是否需要关闭加载框
                        Boolean isShowNeterror ,    //是否需要显示网络错误
                        Object isPullView           //是否支持下拉刷新
    );
    /**
     * 动态详情
     */
    void loadCommnuityDetail(Activity activity,BaseFragment baseFragment,
                           String requestCode,                 //请求码
                           HashMap<String, String> params,         //请求参数
                           Boolean isShowLoading,      //是否需要加载框
                           Boolean isCloseLoading,     //是否需要关闭加载框
                           Boolean isShowNeterror ,    //是否需要显示网络错误
                           Object isPullView           //是否支持下拉刷新
    );


    //模型层回调
    void loadThemeList(Activity activity,
                     String requestCode,                 //请求码
                     HashMap<String, String> params,         //请求参数
                     Boolean isShowLoading,      //是否需要加载框
                     Boolean isCloseLoading,     //是否需要关闭加载框
                     Boolean isShowNeterror ,    //是否需要显示网络错误
                     Object isPullView           //是否支持下拉刷新
    );
    //模型层回调
    void loadTheme(Activity activity,
                     String requestCode,                 //请求码
                     HashMap<String, String> params,         //请求参数
                     Boolean isShowLoading,      //是否需要加载框
                     Boolean isCloseLoading,     //是否需要关闭加载框
                     Boolean isShowNeterror ,    //是否需要显示网络错误
                     Object isPullView           //是否支持下拉刷新
    );
    /**
     * Fragment plus HashMap, the same parameter list as loadAbsorbed, collectionTeacher,
     * collectCourse, loadDetail, loadCommnuityList and loadCommnuityDetail, so only the method
     * name tells these requests apart.
     */
    void loadFindLabel(Activity activity, BaseFragment baseFragment,
                   String requestCode,                 //请求码
                   HashMap<String, String> params,         //请求参数
                   Boolean isShowLoading,      //是否需要加载框
                   Boolean isCloseLoading,     //是否需要关闭加载框
                   Boolean isShowNeterror ,    //是否需要显示网络错误
                   Object isPullView           //是否支持下拉刷新
    );

}
