/*
 * Issues home and community network calls, each against one fixed ApiUrls endpoint, and delivers
 * the outcome to a ResponseCallback. Every method creates a throwaway anonymous HttpCallback and
 * starts it with getRequest, postJson or putRequest. In most of them analysisData either parses
 * the response string with GsonUtil.fromJson2 or passes the string on. The receiver is the
 * activity cast to ResponseCallback, a fragment cast the same way, or an explicit callback
 * argument. Several methods prefer the fragment when it is non-null and fall back to the activity.
 * The tag travels with each result so one receiver can route it.
 */
package com.quatelio.artfire.home.model;

import android.app.Activity;

import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.bean.AddLabelBean;
import com.quatelio.artfire.home.bean.ArtFireHeadLineCommentToBean;
import com.quatelio.artfire.home.bean.ArtFireHeadlineCommentBean;
import com.quatelio.artfire.home.bean.CollectionTeacherBean;
import com.quatelio.artfire.home.bean.CommunituMoreThemeBean;
import com.quatelio.artfire.home.bean.CommunituRankingListBean;
import com.quatelio.artfire.home.bean.CommunityAbsorbedBean;
import com.quatelio.artfire.home.bean.CommunityScoreBean;
import com.quatelio.artfire.home.bean.CommunitySearchThemeBean;
import com.quatelio.artfire.home.bean.CommunityThemeBean;
import com.quatelio.artfire.home.bean.CommunityThemeHeadBean;
import com.quatelio.artfire.utils.GsonUtil;

import java.util.HashMap;

import okhttp3.Call;

/**
 * Holds no state. Method names do not follow the HTTP verb actually used, so read the call at the
 * end of each method to see whether it sends a GET, a JSON POST or a PUT.
 */
public class HomeRequestsImpl implements RequestDispatcher {

    /**
     * GETs ApiUrls.getHeadTagListUrl with the map parameters. The activity must implement
     * ResponseCallback, or the cast inside the handler throws ClassCastException when the reply
     * arrives rather than here.
     */
    @Override
    public void dispatchUrlWithParams(final Activity activity, final String tag, final HashMap<String, String> params, Boolean isloading, Boolean isBaseUrl, Boolean isReturnJson, Object obj) {
        // The anonymous subclass captures activity and tag so the reply reaches the right receiver
        // with its label.
        new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int id) {
                // Success yields an AddLabelBean.
                AddLabelBean bean = GsonUtil.fromJson2(response, AddLabelBean.class);
                ((ResponseCallback) activity).analysisData(tag, bean, id);
            }

            // Errors are not parsed; the activity receives the Call, exception and id under the
            // same tag.
            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                ((ResponseCallback) activity).errorhandle(tag, call, e, id);
            }
        }.getRequest(activity, ApiUrls.getHeadTagListUrl, params, isloading, isBaseUrl, isReturnJson, obj);
    }

    /**
     * POSTs json to saveHeadTagUrl and gives the activity the raw response string. json is typed
     * Object, so any form that postJson accepts can be passed.
     */
    @Override
    public void dispatchUrl(final Activity activity, final String tag, Object json, Boolean isloading, Boolean isBaseUrl, Boolean isReturnJson, Object obj) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int id) {
                ((ResponseCallback) activity).analysisData(tag, response, id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                ((ResponseCallback) activity).errorhandle(tag, call, e, id);
            }
        }.postJson(activity, ApiUrls.saveHeadTagUrl, json, isloading, isBaseUrl, isReturnJson, obj);
    }

    /**
     * Despite its name this is a GET of getTopicDetailUrl, parsed into a CommunityThemeHeadBean
     * for the activity.
     */
    @Override
    public void postUrlWithParams(final Activity activity, final String tag, final HashMap<String, String> params, Boolean isloading, Boolean isBaseUrl, Boolean isReturnJson, Object obj) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int id) {
                CommunityThemeHeadBean bean = GsonUtil.fromJson2(response, CommunityThemeHeadBean.class);
                ((ResponseCallback) activity).analysisData(tag, bean, id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                ((ResponseCallback) activity).errorhandle(tag, call, e, id);
            }
        }.getRequest(activity, ApiUrls.getTopicDetailUrl, params, isloading, isBaseUrl, isReturnJson, obj);
    }

    /**
     * Reports to the explicit callback instead of casting the activity, so here the activity is
     * only passed on to getRequest.
     */
    @Override
    public void dispatchCallbackWithParams(final Activity activity, final ResponseCallback callback, final String tag, final HashMap<String, String> params, Boolean isloading, Boolean isBaseUrl, Boolean isReturnJson, Object obj) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int id) {
                // The getTopicDynamicListUrl reply becomes a CommunityThemeBean.
                CommunityThemeBean bean = GsonUtil.fromJson2(response, CommunityThemeBean.class);
                callback.analysisData(tag, bean, id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                callback.errorhandle(tag, call, e, id);
            }
        }.getRequest(activity, ApiUrls.getTopicDynamicListUrl, params, isloading, isBaseUrl, isReturnJson, obj);
    }

    /**
     * GETs getTagAndTopicListUrl and forwards the raw string. Whichever of fragment or activity
     * receives it must implement ResponseCallback.
     */
    @Override
    public void dispatchFragmentWithParams(final Activity activity, final BaseFragment fragment, final String tag, final HashMap<String, String> params, Boolean isloading, Boolean isBaseUrl, Boolean isReturnJson, Object obj) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int id) {
                // Passing null for fragment sends the result, and likewise any error below, to the
                // activity instead.
                if (fragment != null) {
                    ((ResponseCallback) fragment).analysisData(tag, response, id);
                } else {
                    ((ResponseCallback) activity).analysisData(tag, response, id);
                }
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                if (fragment != null) {
                    ((ResponseCallback) fragment).errorhandle(tag, call, e, id);
                } else {
                    ((ResponseCallback) activity).errorhandle(tag, call, e, id);
                }
            }
        }.getRequest(activity, ApiUrls.getTagAndTopicListUrl, params, isloading, isBaseUrl, isReturnJson, obj);
    }

    /**
     * POSTs json to makeDynamicUrl and returns the raw response to the activity.
     */
    @Override
    public void postUrl(final Activity activity, final String tag, Object json, Boolean isloading, Boolean isBaseUrl, Boolean isReturnJson, Object obj) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int id) {
                ((ResponseCallback) activity).analysisData(tag, response, id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                ((ResponseCallback) activity).errorhandle(tag, call, e, id);
            }
        }.postJson(activity, ApiUrls.makeDynamicUrl, json, isloading, isBaseUrl, isReturnJson, obj);
    }

    /**
     * No null check on fragment. It must be non-null and implement ResponseCallback, or the
     * handler throws when the getFocusDynamicListUrl reply arrives.
     */
    @Override
    public void postFragmentWithParams(final Activity activity, final BaseFragment fragment, final String tag, final HashMap<String, String> params, Boolean isloading, Boolean isBaseUrl, Boolean isReturnJson, Object obj) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int id) {
                // Parsed as a CommunityAbsorbedBean.
                CommunityAbsorbedBean bean = GsonUtil.fromJson2(response, CommunityAbsorbedBean.class);
                ((ResponseCallback) fragment).analysisData(tag, bean, id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                ((ResponseCallback) fragment).errorhandle(tag, call, e, id);
            }
        }.getRequest(activity, ApiUrls.getFocusDynamicListUrl, params, isloading, isBaseUrl, isReturnJson, obj);
    }

    /**
     * POSTs json to giveZanForSqUrl and passes the raw string on. Like postFragmentWithParams, it
     * needs a non-null fragment that implements ResponseCallback.
     */
    @Override
    public void dispatchFragment(final Activity activity, final BaseFragment fragment, final String tag, Object json, Boolean isloading, Boolean isBaseUrl, Boolean isReturnJson, Object obj) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int id) {
                ((ResponseCallback) fragment).analysisData(tag, response, id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                ((ResponseCallback) fragment).errorhandle(tag, call, e, id);
            }
        }.postJson(activity, ApiUrls.giveZanForSqUrl, json, isloading, isBaseUrl, isReturnJson, obj);
    }

    /**
     * GETs getReplyDetailForDynamicUrl into an ArtFireHeadlineCommentBean for the activity.
     * putCallbackWithParams hits the same endpoint with the same bean but reports to an explicit
     * callback.
     */
    @Override
    public void putUrlWithParams(final Activity activity, final String tag, final HashMap<String, String> params, Boolean isloading, Boolean isBaseUrl, Boolean isReturnJson, Object obj) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int id) {
                ArtFireHeadlineCommentBean bean = GsonUtil.fromJson2(response, ArtFireHeadlineCommentBean.class);
                ((ResponseCallback) activity).analysisData(tag, bean, id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                ((ResponseCallback) activity).errorhandle(tag, call, e, id);
            }
        }.getRequest(activity, ApiUrls.getReplyDetailForDynamicUrl, params, isloading, isBaseUrl, isReturnJson, obj);
    }

    /**
     * POSTs json to givePinglunForSqUrl, the same endpoint and bean as dispatchCallback.
     */
    @Override
    public void postFragment(final Activity activity, final BaseFragment fragment, final String tag, Object json, Boolean isloading, Boolean isBaseUrl, Boolean isReturnJson, Object obj) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int id) {
                // Parsing happens before the receiver is chosen, so fragment and activity get the
                // same ArtFireHeadLineCommentToBean.
                ArtFireHeadLineCommentToBean bean = GsonUtil.fromJson2(response, ArtFireHeadLineCommentToBean.class);
                if (fragment != null) {
                    ((ResponseCallback) fragment).analysisData(tag, bean, id);
                } else {
                    ((ResponseCallback) activity).analysisData(tag, bean, id);
                }
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                ((ResponseCallback) activity).errorhandle(tag, call, e, id);
            }
        }.postJson(activity, ApiUrls.givePinglunForSqUrl, json, isloading, isBaseUrl, isReturnJson, obj);
    }

    /**
     * The only method here that uses putRequest, against classroomCollectUrl. The fragment
     * argument is not consulted for routing.
     */
    @Override
    public void putFragmentWithParams(final Activity activity, final BaseFragment fragment, final String tag, final HashMap<String, String> params, Boolean isloading, Boolean isBaseUrl, Boolean isReturnJson, Object obj) {
        new HttpCallback() {
            // The response body is dropped. The activity receives an empty string under the tag,
            // so only the fact of success reaches it.
            @Override
            public <T> void analysisData(String response, int id) {
                ((ResponseCallback) activity).analysisData(tag, "", id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                ((ResponseCallback) activity).errorhandle(tag, call, e, id);
            }
        }.putRequest(activity, ApiUrls.classroomCollectUrl, params, isloading, isBaseUrl, isReturnJson, obj);
    }

    /**
     * GETs getDynamicListByConditionUrl. The fragment is preferred as receiver for both outcomes,
     * with the activity as the fallback.
     */
    @Override
    public void deleteFragmentWithParams(final Activity activity, final BaseFragment fragment, final String tag, final HashMap<String, String> params, Boolean isloading, Boolean isBaseUrl, Boolean isReturnJson, Object obj) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int id) {
                // The bean is built once and goes to whichever receiver is chosen.
                CommunityThemeBean bean = GsonUtil.fromJson2(response, CommunityThemeBean.class);
                if (fragment != null) {
                    ((ResponseCallback) fragment).analysisData(tag, bean, id);
                } else {
                    ((ResponseCallback) activity).analysisData(tag, bean, id);
                }
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                if (fragment != null) {
                    ((ResponseCallback) fragment).errorhandle(tag, call, e, id);
                } else {
                    ((ResponseCallback) activity).errorhandle(tag, call, e, id);
                }
            }
        }.getRequest(activity, ApiUrls.getDynamicListByConditionUrl, params, isloading, isBaseUrl, isReturnJson, obj);
    }

    /**
     * GETs getUserDynamicListUrl. Unlike the other fallback methods, the result type depends on
     * which receiver is used.
     */
    @Override
    public void headFragmentWithParams(final Activity activity, final BaseFragment fragment, final String tag, final HashMap<String, String> params, Boolean isloading, Boolean isBaseUrl, Boolean isReturnJson, Object obj) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int id) {
                // With a fragment the reply is read as a CommunityThemeBean; with fragment null
                // the same text is read as a CommunityAbsorbedBean for the activity. Each host
                // must therefore expect its own type under this tag.
                if (fragment != null) {
                    CommunityThemeBean bean = GsonUtil.fromJson2(response, CommunityThemeBean.class);
                    ((ResponseCallback) fragment).analysisData(tag, bean, id);
                } else {
                    CommunityAbsorbedBean bean = GsonUtil.fromJson2(response, CommunityAbsorbedBean.class);
                    ((ResponseCallback) activity).analysisData(tag, bean, id);

                }
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                if (fragment != null) {
                    ((ResponseCallback) fragment).errorhandle(tag, call, e, id);
                } else {
                    ((ResponseCallback) activity).errorhandle(tag, call, e, id);
                }
            }
        }.getRequest(activity, ApiUrls.getUserDynamicListUrl, params, isloading, isBaseUrl, isReturnJson, obj);
    }

    /**
     * Same receiver-dependent parsing as headFragmentWithParams, but against
     * getRelatedDynamicListUrl.
     */
    @Override
    public void patchFragmentWithParams(final Activity activity, final BaseFragment fragment, final String tag, final HashMap<String, String> params, Boolean isloading, Boolean isBaseUrl, Boolean isReturnJson, Object obj) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int id) {
                if (fragment != null) {
                    CommunityThemeBean bean = GsonUtil.fromJson2(response, CommunityThemeBean.class);
                    ((ResponseCallback) fragment).analysisData(tag, bean, id);
                } else {
                    CommunityAbsorbedBean bean = GsonUtil.fromJson2(response, CommunityAbsorbedBean.class);
                    ((ResponseCallback) activity).analysisData(tag, bean, id);

                }
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                if (fragment != null) {
                    ((ResponseCallback) fragment).errorhandle(tag, call, e, id);
                } else {
                    ((ResponseCallback) activity).errorhandle(tag, call, e, id);
                }
            }
        }.getRequest(activity, ApiUrls.getRelatedDynamicListUrl, params, isloading, isBaseUrl, isReturnJson, obj);
    }

    @Override
    public void putUrl(final Activity activity, final String tag, Object json, Boolean isloading, Boolean isBaseUrl, Boolean isReturnJson, Object obj) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int id) {

            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {

            }
        }.postJson(activity, ApiUrls.toInformUrl, json, isloading, isBaseUrl, isReturnJson, obj);
    }

    /**
     * GETs getHeadRecommendTeacherListV5Url and parses a CollectionTeacherBean before choosing
     * fragment or activity as receiver.
     */
    @Override
    public void optionsFragmentWithParams(final Activity activity, final BaseFragment fragment, final String tag, final HashMap<String, String> params, Boolean isloading, Boolean isBaseUrl, Boolean isReturnJson, Object obj) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int id) {
                CollectionTeacherBean bean = GsonUtil.fromJson2(response, CollectionTeacherBean.class);
                if (fragment != null) {
                    ((ResponseCallback) fragment).analysisData(tag, bean, id);
                } else {
                    ((ResponseCallback) activity).analysisData(tag, bean, id);
                }
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                // Errors follow the same fragment-first routing as successes.
                if (fragment != null) {
                    ((ResponseCallback) fragment).errorhandle(tag, call, e, id);
                } else {
                    ((ResponseCallback) activity).errorhandle(tag, call, e, id);
                }
            }
        }.getRequest(activity, ApiUrls.getHeadRecommendTeacherListV5Url, params, isloading, isBaseUrl, isReturnJson, obj);
    }

    /**
     * GETs getDynamicDetailUrl into a CommunityScoreBean for the explicit callback.
     */
    @Override
    public void postCallbackWithParams(final Activity activity, final ResponseCallback callback, final String tag, final HashMap<String, String> params, Boolean isloading, Boolean isBaseUrl, Boolean isReturnJson, Object obj) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int id) {
                CommunityScoreBean bean = GsonUtil.fromJson2(response, CommunityScoreBean.class);
                callback.analysisData(tag, bean, id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                callback.errorhandle(tag, call, e, id);
            }
        }.getRequest(activity, ApiUrls.getDynamicDetailUrl, params, isloading, isBaseUrl, isReturnJson, obj);
    }

    /**
     * Same request and bean as putUrlWithParams, delivered to the callback argument instead of the
     * activity.
     */
    @Override
    public void putCallbackWithParams(final Activity activity, final ResponseCallback callback, final String tag, final HashMap<String, String> params, Boolean isloading, Boolean isBaseUrl, Boolean isReturnJson, Object obj) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int id) {
                ArtFireHeadlineCommentBean bean = GsonUtil.fromJson2(response, ArtFireHeadlineCommentBean.class);
                callback.analysisData(tag, bean, id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                callback.errorhandle(tag, call, e, id);
            }
        }.getRequest(activity, ApiUrls.getReplyDetailForDynamicUrl, params, isloading, isBaseUrl, isReturnJson, obj);
    }

    /**
     * Reports the givePinglunForSqUrl reply to the callback as an ArtFireHeadLineCommentToBean;
     * postFragment sends the same POST but routes to a fragment or activity.
     */
    @Override
    public void dispatchCallback(final Activity activity, final ResponseCallback callback, final String tag, Object json, final Boolean isloading, Boolean isBaseUrl, Boolean isReturnJson, Object obj) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int id) {
                ArtFireHeadLineCommentToBean bean = GsonUtil.fromJson2(response, ArtFireHeadLineCommentToBean.class);
                callback.analysisData(tag, bean, id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                callback.errorhandle(tag, call, e, id);
            }
        }.postJson(activity, ApiUrls.givePinglunForSqUrl, json, isloading, isBaseUrl, isReturnJson, obj);
    }

    @Override
    public void deleteUrl(final Activity activity, final String tag, Object json, Boolean isloading, Boolean isBaseUrl, Boolean isReturnJson, Object obj) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int id) {

            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {

            }
        }.postJson(activity, ApiUrls.cancelZanForSqUrl, json, isloading, isBaseUrl, isReturnJson, obj);
    }

    /**
     * GETs getTopicListPageUrl and reads it as a CommunituMoreThemeBean.
     */
    @Override
    public void deleteCallbackWithParams(final Activity activity, final ResponseCallback callback, final String tag, final HashMap<String, String> params, Boolean isloading, Boolean isBaseUrl, Boolean isReturnJson, Object obj) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int id) {
                CommunituMoreThemeBean bean = GsonUtil.fromJson2(response, CommunituMoreThemeBean.class);
                callback.analysisData(tag, bean, id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                callback.errorhandle(tag, call, e, id);
            }
        }.getRequest(activity, ApiUrls.getTopicListPageUrl, params, isloading, isBaseUrl, isReturnJson, obj);

    }

    /**
     * GETs getTopicClockInRankingListUrl into a CommunituRankingListBean.
     */
    @Override
    public void headCallbackWithParams(final Activity activity, final ResponseCallback callback, final String tag, final HashMap<String, String> params, Boolean isloading, Boolean isBaseUrl, Boolean isReturnJson, Object obj) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int id) {
                CommunituRankingListBean bean = GsonUtil.fromJson2(response, CommunituRankingListBean.class);
                callback.analysisData(tag, bean, id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                callback.errorhandle(tag, call, e, id);
            }
        }.getRequest(activity, ApiUrls.getTopicClockInRankingListUrl, params, isloading, isBaseUrl, isReturnJson, obj);

    }

    /**
     * GETs getTopicDynamicListByUserUrl into a CommunityThemeBean for the callback.
     */
    @Override
    public void patchCallbackWithParams(final Activity activity, final ResponseCallback callback, final String tag, final HashMap<String, String> params, Boolean isloading, Boolean isBaseUrl, Boolean isReturnJson, Object obj) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int id) {
                CommunityThemeBean bean = GsonUtil.fromJson2(response, CommunityThemeBean.class);
                callback.analysisData(tag, bean, id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                callback.errorhandle(tag, call, e, id);
            }
        }.getRequest(activity, ApiUrls.getTopicDynamicListByUserUrl, params, isloading, isBaseUrl, isReturnJson, obj);
    }

    /**
     * GETs getRecommendDynamicListUrl. Several list calls share the CommunityThemeBean result
     * type, so the tag is what tells them apart at the receiver.
     */
    @Override
    public void optionsCallbackWithParams(final Activity activity, final ResponseCallback callback, final String tag, final HashMap<String, String> params, Boolean isloading, Boolean isBaseUrl, Boolean isReturnJson, Object obj) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int id) {
                CommunityThemeBean bean = GsonUtil.fromJson2(response, CommunityThemeBean.class);
                callback.analysisData(tag, bean, id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                callback.errorhandle(tag, call, e, id);
            }
        }.getRequest(activity, ApiUrls.getRecommendDynamicListUrl, params, isloading, isBaseUrl, isReturnJson, obj);
    }

    /**
     * 动态主题搜索请求
     */
    @Override
    public void traceCallbackWithParams(final Activity activity, final ResponseCallback callback, final String tag, final HashMap<String, String> params, Boolean isloading, Boolean isBaseUrl, Boolean isReturnJson, Object obj) {
        // Reads the getTopicListPageUrl reply as a CommunitySearchThemeBean, not the
        // CommunituMoreThemeBean that deleteCallbackWithParams uses for the same endpoint.
        new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int id) {
                CommunitySearchThemeBean bean = GsonUtil.fromJson2(response, CommunitySearchThemeBean.class);
                callback.analysisData(tag, bean, id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                callback.errorhandle(tag, call, e, id);
            }
        }.getRequest(activity, ApiUrls.getTopicListPageUrl, params, isloading, isBaseUrl, isReturnJson, obj);

    }
}
