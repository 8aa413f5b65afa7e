/*
 * Declares one URL-based load with an untyped body, three display flags and a pass-through object.
 */
package com.quatelio.artfire.goToClass.model;

import android.app.Activity;

public interface SendToDiscussModel {

    void loadData(Activity context, String url, Object data, Boolean isFullScreen, Boolean isShowCloseDialog, Boolean isShowNetError, Object objects);
}
