/*
 * Static helpers for the trim feature. They size the thumbnail strip from the device width, fill
 * an Aliyun CropParam and start a crop, pull evenly spaced thumbnails off the main thread, and
 * format paths, timestamps and durations as strings. The layout constants are computed once, when
 * the class loads, from DeviceUtil and UnitConverter. Trim bounds come in as seconds and are
 * scaled by 1000 for the crop. Thumbnail positions are in milliseconds and are turned into
 * microseconds for MediaMetadataRetriever.
 */
package com.quatelio.artfire.alishort.cut;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;

import com.aliyun.crop.struct.CropParam;
import com.aliyun.crop.supply.AliyunICrop;
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;
import com.quatelio.artfire.R;
import com.quatelio.artfire.utils.ToastHelper;

import iknow.android.utils.DeviceUtil;
import iknow.android.utils.UnitConverter;
import iknow.android.utils.callback.SingleCallback;
import iknow.android.utils.thread.BackgroundExecutor;

import java.text.SimpleDateFormat;
import java.util.Date;

public class VideoTrimmerUtil {
    /**
     * Counted in seconds; MAX_SHOOT_DURATION turns it into 30000 ms.
     */
    public static final int VIDEO_MAX_TIME = 30;
    public static final int MIN_SHOOT_DURATION = 5000;// 最小视频长度 单位毫秒
    public static final int MAX_SHOOT_DURATION = VIDEO_MAX_TIME * 1000;// 最大视频长度 单位毫秒
    /**
     * Read once at class load, so later changes to the device width are not picked up.
     */
    private static final int SCREEN_WIDTH_FULL = DeviceUtil.getDeviceWidth();

    public static final int RECYCLER_VIEW_PADDING =UnitConverter.dpToPx(14);
    public static final int VIDEO_FRAMES_WIDTH = SCREEN_WIDTH_FULL - RECYCLER_VIEW_PADDING * 2;
    /**
     * The strip width is split into one slice per second of VIDEO_MAX_TIME, using integer
     * division. For example, a width of 1080 px with 42 px of padding gives (1080 - 84) / 30 = 33
     * px.
     */
    private static final int THUMB_WIDTH = (SCREEN_WIDTH_FULL - RECYCLER_VIEW_PADDING * 2) / VIDEO_MAX_TIME;
    private static final int THUMB_HEIGHT = UnitConverter.dpToPx(50);
    public static final int MAX_COUNT_RANGE = 10;  //seekBar的区域内一共有多少张图


    /**
     * 视频裁剪
     *
     * @param context 上下文
     * @param outputPath 裁剪后的文件保存地址
     * @param inputPath   视频输入地址
     * @param startS      裁剪开始位置，单位：秒
     * @param endS        裁剪结束位置，单位：秒
     */
    public static void trim(Context context, AliyunICrop mCrop, String inputPath, String outputPath,
                            long startS, long endS) {
        // Output is always 720x1280 at 30 fps in SCALE mode with black fill, whatever the source
        // size. The bounds are multiplied by 1000, so startS 2 and endS 7 become 2000 and 7000.
        final CropParam cropParam = new CropParam();
        cropParam.setOutputPath(outputPath);
        // 设置资源地址
        cropParam.setInputPath(inputPath);
        // 设置输出视频流的宽度。
        cropParam.setOutputWidth(720);
        // 设置输出视频流的高度。
        cropParam.setOutputHeight(1280);
        // 设置裁剪框信息
        cropParam.setCropRect(new Rect(0, 0, 0, 0));
        // 设置裁剪框开始时间
        cropParam.setStartTime(startS * 1000);
        // 设置裁剪框终点时间
        cropParam.setEndTime(endS * 1000);
        // 设置裁剪显示方式
        cropParam.setScaleMode(VideoDisplayMode.SCALE);
        // 设置输出视频帧率
        cropParam.setFrameRate(30);
        // 设置输出视频gop
        cropParam.setGop(250);
        // 设置裁剪视频输出质量
        cropParam.setQuality(VideoQuality.HD);
        // 设置输出视频编码格式
        cropParam.setVideoCodec(VideoCodecs.H264_HARDWARE);
        // 设置视频留白的颜色 黑色
        cropParam.setFillColor(0xff000000);
        cropParam.setCrf(0);
        // 设置裁剪参数
        mCrop.setCropParam(cropParam);
        // Only a negative return is reported, as a toast that shows the code; a zero or positive
        // return is silent here.
        int result = mCrop.startCrop();
        if (result < 0) {
            ToastHelper.showToast(context, context.getString(R.string.string_aliyun_crop_error) + " " + result);
        }
    }


    /**
     * 视频一些帧的缩略图 在子线程中异步获取
     */
    public static void shootVideoThumbInBackground(final Context context, final Uri videoUri, final int totalThumbsCount, final long startPosition,
                                                   final long endPosition, final SingleCallback<Bitmap, Integer> callback) {
        // The work and every callback run on the background executor's thread, so a callback that
        // touches views must post to the UI thread itself.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                MediaMetadataRetriever mediaMetadataRetriever = null;
                try {
                    mediaMetadataRetriever = new MediaMetadataRetriever();
                    mediaMetadataRetriever.setDataSource(context, videoUri);
                    // Retrieve media data use microsecond
                    long interval = (endPosition - startPosition) / (totalThumbsCount - 1);//每一张间隔的时间
                    for (long i = 0; i < totalThumbsCount; ++i) {
                        long frameTime = startPosition + interval * i;
                        // Milliseconds become microseconds. OPTION_CLOSEST_SYNC returns the
                        // nearest sync frame, which may differ from frameTime.
                        Bitmap bitmap = mediaMetadataRetriever.getFrameAtTime(frameTime * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                        if (bitmap == null) {
                            // Frames that fail to decode are skipped, so the callback can fire
                            // fewer than totalThumbsCount times.
                            continue;
                        }
                        try {
                            bitmap = Bitmap.createScaledBitmap(bitmap, THUMB_WIDTH, THUMB_HEIGHT, false);
                        } catch (Throwable t) {
                            t.printStackTrace();
                        }
                        // The second argument is the same spacing in ms on every call.
                        callback.onSingleCallback(bitmap, (int) interval);
                    }
                } catch (final Throwable e) {
                    // A failure anywhere in the loop is forwarded to the thread's default
                    // uncaught-exception handler instead of being swallowed.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                } finally {
                    // The retriever is released on both the success and failure paths.
                    if (mediaMetadataRetriever != null) {
                        try {
                            mediaMetadataRetriever.release();
                        } catch (Throwable t) {
                            t.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * 获取真实的地址
     *
     * @param source
     * @return
     */
    public static String getVideoFilePath(String source) {
        if (TextUtils.isEmpty(source) || source.length() < 5) {
            return "";
        }
        return source.substring(0, 4).equalsIgnoreCase("http") ? source : ("file://" + source);
    }


    /**
     * millisecond to date
     *
     * @param create
     * @return
     */

    @SuppressLint("SimpleDateFormat")
    public static String getDateTimeFromMillisecond(Long create) {
        // Uses the default time zone and no separators inside the time part, producing a form such
        // as 2000-01-31-235959123.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd-HHmmssSSS");
        Date date = new Date(create);
        return simpleDateFormat.format(date);
    }


    /**
     * For example, 75 gives minute 1 and returns "00:01:15". 3725 gives minute 62, so hour 1,
     * minute 2 and second 5 return "01:02:05". Zero or less returns the shorter "00:00", and more
     * than 99 hours is clamped to "99:59:59".
     */
    private static String convertSecondsToTime(long seconds) {
        String timeStr = null;
        int hour = 0;
        int minute = 0;
        int second = 0;
        if (seconds <= 0) {
            return "00:00";
        } else {
            minute = (int) seconds / 60;
            if (minute < 60) {
                second = (int) seconds % 60;
                timeStr = "00:" + unitFormat(minute) + ":" + unitFormat(second);
            } else {
                hour = minute / 60;
                if (hour > 99) {
                    return "99:59:59";
                }
                minute = minute % 60;
                second = (int) (seconds - hour * 3600 - minute * 60);
                timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
            }
        }
        return timeStr;
    }

    private static String unitFormat(int i) {
        String retStr = null;
        // Pads 0 to 9 to two digits; negative numbers and numbers of 10 or more are printed as
        // they are.
        if (i >= 0 && i < 10) {
            retStr = "0" + Integer.toString(i);
        } else {
            retStr = "" + i;
        }
        return retStr;
    }


}
