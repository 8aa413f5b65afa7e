package com.calverio.watermark.constant;

import android.app.Application;

/**
 * The application whose assets OpenGlUtils reads.
 */
public class Constants {
    public static Application application;
}
