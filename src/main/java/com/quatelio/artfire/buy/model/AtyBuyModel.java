package com.quatelio.artfire.buy.model;

import android.app.Activity;

import java.util.Map;

public interface AtyBuyModel {
    void loadData(Activity activity, String requesCode, Map<String, String> params,
                  Boolean isRefesh, Boolean nearBy, Boolean isConmmen, Object needDataManager);

    /**
     * Unlike loadData, the order request is keyed by a single course id rather than a parameter
     * map.
     */
    void courseBuyOrder(Activity activity, String requesCode, String courseId,
                        Boolean isRefesh, Boolean nearBy, Boolean isConmmen, Object needDataManager);
}
