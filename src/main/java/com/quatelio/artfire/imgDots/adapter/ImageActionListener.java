/*
 * Callbacks from image pages to their host, per page position.
 */
package com.quatelio.artfire.imgDots.adapter;

public interface ImageActionListener {
    /**
     * 长按图片效果回调
     */
    public void onImageLongPress(int pos);
    public void setImgWh(int pos,String url);

}
