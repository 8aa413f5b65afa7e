/*
 * Lets callers supply any image-loading implementation; it extends Serializable so implementations
 * can be serialized.
 */
package com.quatelio.artfire.imagepickerQuateLio.loader;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {

  void displayImage(Activity activity, String path, ImageView imageView, int width, int height);


  void clearMemoryCache();
}
