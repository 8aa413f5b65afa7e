/*
 * Contract for one lookup keyed by the string no, plus the usual loading, error-display and
 * pull-to-refresh arguments.
 */
package com.quatelio.artfire.home.model;

import android.app.Activity;

public interface AppraisalModel {
    /**
     * 模型层回调
     */
    void appraisalQuery(Activity activity, String requestCode,String no,Boolean isShowLoading,Boolean isCloseLoading,Boolean isShowNeterror,Object isPullView);
}
