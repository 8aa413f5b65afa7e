package com.calverio.watermark.utils;

import android.content.res.Resources;

import com.calverio.watermark.constant.Constants;

import java.io.InputStream;

public class OpenGlUtils {

  /**
   * Reads a text asset by path and turns CRLF line endings into LF. Returns null if the asset
   * cannot be opened or read.
   */
  public static String uRes(final String path) {
    final InputStream inputStream;
    Resources res = Constants.application.getResources();
    final StringBuilder body = new StringBuilder();
    String nextLine;
    try {
      inputStream = res.getAssets().open(path);
      byte[] buffer = new byte[1024];
      int bt;
      while (-1 != (bt = inputStream.read(buffer))) {
        nextLine = new String(buffer, 0, bt);
        body.append(nextLine);
      }
    } catch (Exception e) {
      return null;
    }
    return body.toString().replaceAll("\\r\\n", "\n");
  }
}
