/*
 * Loads a text file from the application's assets and returns its contents as one string with CRLF
 * line endings turned into LF, or null if opening or reading the asset throws.
 */
package com.calverio.watermark.utils;

import android.content.res.Resources;

import com.calverio.watermark.constant.Constants;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class OpenGlUtils {

  public static String uRes(final String path) {
    InputStream inputStream = null;
    Resources res = Constants.application.getResources();
    final StringBuilder body = new StringBuilder();
    String content;
    try {
      inputStream = res.getAssets().open(path);
      byte[] buffer = new byte[1024];
      int count;
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      while (-1 != (count = inputStream.read(buffer))) {
        bytes.write(buffer, 0, count);
      }
      // Bytes are decoded with the platform default charset.
      content = bytes.toString();
      body.append(content);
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
    // The regex matches only the CR-LF pair, so a lone CR stays; "a\r\nb" becomes "a\nb".
    return body.toString().replaceAll("\\r\\n", "\n");
  }
}
