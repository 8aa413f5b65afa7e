// Stand-in for the Aliyun short-video crop SDK's parameters (com.aliyun.crop.struct.CropParam).
package com.aliyun.crop.struct;

import android.graphics.Rect;

import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;

/**
 * Only the paths and the start and end times are read by this stub's cropper; size, crop rect,
 * frame rate, codec, quality and fill settings have no effect, unlike the real SDK, which encodes
 * with them.
 */
public class CropParam {
    private String outputPath;
    private String inputPath;
    private int outputWidth;
    private int outputHeight;
    private Rect cropRect;
    private long startTime;
    private long endTime;
    private VideoDisplayMode scaleMode;
    private int frameRate;
    private int gop;
    private VideoQuality quality;
    private VideoCodecs videoCodec;
    private int fillColor;
    private int crf;

    public void setOutputPath(String outputPath) {
        this.outputPath = outputPath;
    }

    public void setInputPath(String inputPath) {
        this.inputPath = inputPath;
    }

    public void setOutputWidth(int outputWidth) {
        this.outputWidth = outputWidth;
    }

    public void setOutputHeight(int outputHeight) {
        this.outputHeight = outputHeight;
    }

    public void setCropRect(Rect cropRect) {
        this.cropRect = cropRect;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setScaleMode(VideoDisplayMode scaleMode) {
        this.scaleMode = scaleMode;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public void setGop(int gop) {
        this.gop = gop;
    }

    public void setQuality(VideoQuality quality) {
        this.quality = quality;
    }

    public void setVideoCodec(VideoCodecs videoCodec) {
        this.videoCodec = videoCodec;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public void setCrf(int crf) {
        this.crf = crf;
    }

    public String getOutputPath() {
        return outputPath;
    }

    public String getInputPath() {
        return inputPath;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
