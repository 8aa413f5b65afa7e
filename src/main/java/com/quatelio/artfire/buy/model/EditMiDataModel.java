package com.quatelio.artfire.buy.model;

import android.app.Activity;

public interface EditMiDataModel {
    /**
     * Both calls take their parameters as one String rather than a key-value map.
     */
    void modifyMinCourse(Activity activity, String requesCode, String params, Boolean
            isRefesh, Boolean nearBy, Boolean isConmmen, Object needDataManager);

    void createMinCourse(Activity activity, String requesCode, String params, Boolean isRefesh, Boolean nearBy,
                         Boolean isConmmen, Object needDataManager);

}
