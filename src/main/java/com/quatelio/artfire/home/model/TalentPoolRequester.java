/*
 * Declares a single paged talent-pool load driven by a page string.
 */
package com.quatelio.artfire.home.model;

import android.app.Activity;

public interface TalentPoolRequester {
    void loadTalentPool(Activity activity, String key, String pageNum, Boolean showDialog, Boolean showToast, Boolean cancel, Object tag);
}
