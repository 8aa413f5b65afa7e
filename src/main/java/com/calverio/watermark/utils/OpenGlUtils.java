package com.calverio.watermark.utils;

import android.content.res.Resources;

import com.calverio.watermark.constant.Constants;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class OpenGlUtils {

  /**
   * Reads a text asset by path and turns CRLF line endings into LF. Returns null if the asset
   * cannot be opened or read.
   */
  public static String uRes(final String path) {
    InputStream inputStream = null;
    Resources res = Constants.application.getResources();
    final StringBuilder body = new StringBuilder();
    String nextLine;
    try {
      inputStream = res.getAssets().open(path);
      byte[] buffer = new byte[1024];
      int bt;
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      while (-1 != (bt = inputStream.read(buffer))) {
        bytes.write(buffer, 0, bt);
      }
      nextLine = bytes.toString();
      body.append(nextLine);
    } catch (Exception e) {
      return null;
    } finally {
      if (inputStream != null) {
        try {
          inputStream.close();
        } catch (Exception ignored) {
        }
      }
    }
    return body.toString().replaceAll("\\r\\n", "\n");
  }
}
