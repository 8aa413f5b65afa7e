/*
 * Holds one folder's name, path, cover image and image list. Two folders count as equal when both
 * path and name match, ignoring case.
 */
package com.quatelio.artfire.imagepickerQuateLio.bean;

import java.io.Serializable;
import java.util.ArrayList;

/** 所有图片所在的文件夹信息类 */
public class ImageFolder implements Serializable {
  public String name; //当前文件夹的名字
  public String path; //当前文件夹的路径
  public ImageItem cover; //当前文件夹需要要显示的缩略图
  public ArrayList<ImageItem> images; //当前文件夹下所有图片的集合

  /** 只要文件夹的路径和名字相同，就认为是相同的文件夹 */
  @Override
  public boolean equals(Object o) {
    try {
      ImageFolder other = (ImageFolder) o;
      return this.path.equalsIgnoreCase(other.path) && this.name.equalsIgnoreCase(other.name);
    } catch (ClassCastException e) {
      e.printStackTrace();
    }
    // A non-folder argument reaches this line after the failed cast, and is then compared by
    // identity.
    return super.equals(o);
  }
}
