/*
 * Declares sendFBack, which takes two key strings plus the loading, close-loading and
 * network-error switches and a pull view.
 */
package com.quatelio.artfire.voiceCourse.model;

import android.app.Activity;

public interface FullScreenPlayModel
{
    void sendFBack(Activity activity, String keyfram, String keyseg, Boolean isShowLoading,
                   Boolean isCloseLoading,
                   Boolean isShowNeterror,
                   Object isPullView);

}
