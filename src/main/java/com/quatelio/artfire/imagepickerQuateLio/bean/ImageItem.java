/*
 * Describes one image by name, path, add time, size, dimensions and MIME type; two items match
 * when their paths agree ignoring case and their addTime values are equal.
 */
package com.quatelio.artfire.imagepickerQuateLio.bean;

import java.io.Serializable;

/** 图片信息类 */
public class ImageItem implements Serializable {
  public String name; //图片的名字
  public String path; //图片的路径

  public long addTime;
  public long size; //图片的大小
  public int width; //图片的宽度
  public int height; //图片的高度
  public String mimeType; //图片的类型

  public String localPath;//本地存储的路径

  /** 图片的路径和添加时间相同就认为是同一张图片 */
  @Override
  public boolean equals(Object o) {
    if (o instanceof ImageItem) {
      ImageItem item = (ImageItem) o;
      return this.path.equalsIgnoreCase(item.path) && this.addTime == item.addTime;
    }
    // Any argument that is not an ImageItem, including null, falls back to identity comparison.
    return super.equals(o);
  }
}
