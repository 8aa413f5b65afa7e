/*
 * Declares the home-screen network calls. Each method starts one request and later reports a
 * parsed bean or the raw JSON to a receiver chosen from its arguments, with the String tag passed
 * back beside it. Most methods end with the same four values, put, withDialog, isRefresh and a
 * requestTag object, which the implementation forwards to HttpCallback unchanged. Argument order
 * and map types differ between methods, so callers must match each signature exactly.
 */
package com.quatelio.artfire.home.model;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.base.BaseFragment;

import java.util.HashMap;
import java.util.Map;

public interface HomeRequest {

    /**
     * fragment may be null, and the activity then receives the result. A HomePageFragment receives
     * the raw response string instead of a parsed bean.
     */
    void loadTags(Activity activity, BaseFragment fragment,
                  String tag,
                  HashMap<String, String> params,
                  Boolean put,
                  Boolean withDialog,
                  Boolean isRefresh,
                  Object requestTag);

    /**
     * Unlike loadTags, fragment must be non-null here, since both results and errors are sent to
     * it.
     */
    void loadHomeV5(Activity activity, BaseFragment fragment, String tag, HashMap<String, String> params,
                    Boolean put,
                    Boolean withDialog,
                    Boolean isRefresh,
                    Object requestTag);

    /**
     * s is the tag returned with the result, and v2_book_type is sent as the query parameters.
     * fragment receives both success and errors.
     */
    void loadMeeting(Activity activity, ResponseCallback fragment, String s, HashMap<String, String> v2_book_type,
                     Boolean put,
                     Boolean withDialog,
                     Boolean isRefresh,
                     Object requestTag);

    /**
     * The parsed event is also stored globally before responseCallback sees it. Errors are sent to
     * the activity instead.
     */
    void loadEvent(Activity activity, ResponseCallback responseCallback, String s, Map<String, String> params, Boolean put,
                   Boolean withDialog,
                   Boolean isRefresh,
                   Object requestTag);

    /**
     * The parameter map comes before the tag here, the reverse of most other loaders. The receiver
     * is notified twice for one reply.
     */
    void loadVersion(Activity activity, ResponseCallback fragment,
                     HashMap<String, String> paramsGet, String tag,
                     Boolean put,
                     Boolean withDialog,
                     Boolean isRefresh,
                     Object requestTag);

    /**
     * params is a JSON string sent as the POST body, not a map. The activity receives the unparsed
     * reply.
     */
    void postJsonBody(Activity activity, String tag,
                      String params, Boolean put, Boolean withDialog, Boolean isRefresh, Object requestTag
    );

    /**
     * Takes no receiver argument, so the activity must implement ResponseCallback to get the
     * result.
     */
    void loadBoutqueList(Activity activity, String tag, HashMap<String, String> params, Boolean put, Boolean withDialog, Boolean isRefresh, Object requestTag);

    /**
     * Fetches a signature and uses it to log in to the IM service. No ResponseCallback is
     * notified, so tag has no effect.
     */
    void loginIm(Activity activity, String tag, Map<String, String> params, Boolean put, Boolean withDialog, Boolean isRefresh, Object requestTag);

    void loadRedPack(Activity activity, String tag, Map<String, String> params, Boolean put, Boolean withDialog, Boolean isRefresh, Object requestTag);

    /**
     * Besides notifying callback, the implementation stores the raw reply in shared preferences.
     */
    void loadHome(Activity activity,
                  ResponseCallback callback,
                  String tag,
                  Map<String, String> params,
                  Boolean put,
                  Boolean withDialog,
                  Boolean isRefresh,
                  Object requestTag);

    /**
     * fragment receives the raw reply string. Errors are not reported to it.
     */
    void loadFragmentRaw(Activity activity,
                         BaseFragment callback,
                         String tag,
                         HashMap<String, String> params,
                         Boolean put,
                         Boolean withDialog,
                         Boolean isRefresh,
                         Object requestTag);

    void loadNewPeople(Activity activity,
                       ResponseCallback callback,
                       String tag,
                       Map<String, String> params,
                       Boolean put,
                       Boolean withDialog,
                       Boolean isRefresh,
                       Object requestTag);

    void loadShortPlay(Activity activity,
                       String tag,
                       Map<String, String> params,
                       Boolean put,
                       Boolean withDialog,
                       Boolean isRefresh,
                       Object requestTag);

    /**
     * Only updates stored configuration. The implementation never invokes callback.
     */
    void checkAndroidVersion(Activity activity,
                             ResponseCallback callback,
                             String tag,
                             Map<String, String> params,
                             Boolean put,
                             Boolean withDialog,
                             Boolean isRefresh,
                             Object requestTag);

    /**
     * callback may be null, and the activity then receives both results and errors.
     */
    void loadRawMap(Activity activity,
                    ResponseCallback callback,
                    String tag,
                    Map<String, String> params,
                    Boolean put,
                    Boolean withDialog,
                    Boolean isRefresh,
                    Object requestTag);

    /**
     * Takes no parameter map. The implementation builds one from the stored user credentials.
     */
    void loadToken(Activity activity,
                   ResponseCallback callback,
                   String tag,
                   Boolean put,
                   Boolean withDialog,
                   Boolean isRefresh,
                   Object requestTag);
}
