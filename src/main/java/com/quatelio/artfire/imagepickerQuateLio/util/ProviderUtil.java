/*
 * Builds a name by appending ".provider" to the package name; for example, package a.b yields
 * a.b.provider.
 */
package com.quatelio.artfire.imagepickerQuateLio.util;

import android.content.Context;

public class ProviderUtil {

  public static String getFileProviderName(Context context){
    return context.getPackageName() + ".provider";
  }
}
