/*
 * Declares the art group level calls: loading data, joining, two conversation list calls and a
 * sign calendar. All five share one signature of activity, token, callback, URL, Map parameters,
 * three Boolean cache flags and an extra object, so the URL and parameters are the only request
 * details a caller supplies.
 */
package com.quatelio.artfire.artGroup.model;

import android.app.Activity;

import com.quatelio.artfire.global.ApiRequestCallback;

import java.util.Map;

public interface ArtGroupModel {
    public void loadData(Activity activity, String token , ApiRequestCallback loadCallback,String url,Map params, Boolean checkcache, Boolean iscache, Boolean isUpadte,Object o);
    public void joinArtGroup(Activity activity, String token , ApiRequestCallback loadCallback,String url,Map params, Boolean checkcache, Boolean iscache, Boolean isUpadte,Object o);

    /**
     * Same parameters as getConversationList below; the two differ only by name at this level.
     */
    public void getConversationListFragment(Activity activity, String token , ApiRequestCallback loadCallback,String url,Map params, Boolean checkcache, Boolean iscache, Boolean isUpadte,Object o);
    public void getConversationList(Activity activity, String token , ApiRequestCallback loadCallback,String url,Map params, Boolean checkcache, Boolean iscache, Boolean isUpadte,Object o);

    public void getSignCalendar(Activity activity, String token , ApiRequestCallback loadCallback,String url,Map params, Boolean checkcache, Boolean iscache, Boolean isUpadte,Object o);
}
