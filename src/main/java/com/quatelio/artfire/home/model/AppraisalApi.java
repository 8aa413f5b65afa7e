/*
 * Declares the appraisal query, which posts a JSON string and replies under the action tag.
 */
package com.quatelio.artfire.home.model;

import android.app.Activity;

public interface AppraisalApi {

    void loadAppraisalQuery(Activity activity, String action, String paramJsonString, Boolean showProgress, Boolean showErrorTips, Boolean singleRequest, Object cancelAllPrevious);

}
