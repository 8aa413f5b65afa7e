/*
 * Declares four loads that share the same switches (isShowLoading, isCloseLoading, isShowNeterror)
 * and a pull view: a general load with a request code, two detail loads, and a list load that also
 * takes a BaseFragment.
 */
package com.quatelio.artfire.voiceCourse.model;

import android.app.Activity;

import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.global.ApiRequestCallback;

import java.util.Map;

public interface ArtistListModel
{
    void loadData(Activity activity, ApiRequestCallback apiRequestCallback, String path, String requesCode, Map<String, String> params, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, Object isPullView);
   /**
    * Unlike loadData, the detail loads take no request code, only a path and a key map.
    */
   void loadArtistDetails(Activity activity, ApiRequestCallback apiRequestCallback, String path, Map<String, String> key, final Boolean isShowLoading, final Boolean isCloseLoading,final  Boolean isShowNeterror, Object isPullView);
    void loadArtistDetailsCourse(Activity activity, ApiRequestCallback apiRequestCallback, String path, Map<String, String> key, final Boolean isShowLoading, final Boolean isCloseLoading, final Boolean isShowNeterror, Object isPullView);
   void loadArtistList(Activity activity, BaseFragment fragment, ApiRequestCallback apiRequestCallback, String path, Map<String, String> key, final Boolean isShowLoading, final Boolean isCloseLoading, final Boolean isShowNeterror, Object isPullView );

}
