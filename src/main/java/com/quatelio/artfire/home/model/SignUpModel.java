/*
 * Contract for one query keyed by the string no, with the same argument shape as AppraisalModel.
 */
package com.quatelio.artfire.home.model;

import android.app.Activity;

public interface SignUpModel {
    /**
     * 模型层回调
     */
    void signUpQuery(Activity activity, String requestCode,String no,Boolean isShowLoading,Boolean isCloseLoading,Boolean isShowNeterror,Object isPullView);
}
