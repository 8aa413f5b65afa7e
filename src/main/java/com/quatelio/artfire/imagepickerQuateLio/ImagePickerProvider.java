/*
 * Subclasses FileProvider without changes, inheriting all its behaviour.
 */
package com.quatelio.artfire.imagepickerQuateLio;

import android.support.v4.content.FileProvider;

public class ImagePickerProvider extends FileProvider {

}
