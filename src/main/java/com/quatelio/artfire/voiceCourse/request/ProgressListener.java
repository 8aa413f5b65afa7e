package com.quatelio.artfire.voiceCourse.request;

/**
 * Because offset is a per-chunk increment, progress so far is the running sum of offsets against
 * max.
 */
public interface ProgressListener {
    /**
     * @param max        总  长度
     * @param offset     当前片段相对偏移量 --- 增量
     * @param uploadType 上传类型
     */
    void onProgress(int max, int offset, String uploadType);

}
