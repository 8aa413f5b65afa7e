/*
 * Declares one loading call for group members, using the same parameter pattern as the other art
 * group models.
 */
package com.quatelio.artfire.artGroup.model;

import android.app.Activity;

import com.quatelio.artfire.global.ApiRequestCallback;

import java.util.Map;

public interface ArtGroupMemberModel {
    public void loadData(Activity activity, String token , ApiRequestCallback loadCallback,String url,Map params, Boolean checkcache, Boolean iscache, Boolean isUpadte,Object o);

}
