/*
 * Stateless file helpers for readable sizes, existence checks, recursive delete, whole-file reads,
 * rename and move via File.renameTo, and reading a video's size, length and dimensions into a
 * PickVideoBean. Most failures come back as null or false; formatFileSize(String) throws on
 * non-numeric text.
 */
package com.quatelio.artfire.utils;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.quatelio.artfire.recordCourse.bean.PickVideoBean;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;

/**
 * 文件：大小格式化、读写、删除、改名，视频信息
 */
public class FileUtils2 {

    /**
     * 字节数显示为 B / KB / MB / GB
     */
    public static String formatFileSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        // Each unit starts exactly at its power of 1024: 500 → "500B", 1024 → "1.00KB", 1536 →
        // "1.50KB", 1048576 → "1.00MB".
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        }
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }

    public static String formatFileSize(String size) {
        // Empty or null counts as 0; other text must parse as a long or NumberFormatException is
        // thrown.
        return formatFileSize(TextUtils.isEmpty(size) ? 0 : Long.parseLong(size));
    }

    public static String formatSize(long size) {
        return formatFileSize(size);
    }

    public static String formatSize(String size) {
        return formatFileSize(size);
    }

    public static boolean isFileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static boolean fileExists(String path) {
        return isFileExists(path);
    }

    public static boolean deleteFile(String path) {
        return deleteFile(new File(path));
    }

    public static boolean deleteFile(File file) {
        // Only regular files are deleted; a directory or a missing path gives false.
        return file.isFile() && file.delete();
    }

    /**
     * 删除目录和其中所有文件
     */
    public static boolean deleteDirectory(File dir) {
        // Children are removed first, since a non-empty folder cannot be deleted; only the
        // top-level result is returned.
        if (dir.isDirectory()) {
            File[] children = dir.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteDirectory(child);
                }
            }
        }
        return dir.delete();
    }

    public static boolean deleteDir(File dir) {
        return deleteDirectory(dir);
    }

    public static boolean deleteDir(String dir) {
        return deleteDirectory(new File(dir));
    }

    public static byte[] readBytes(String path) {
        try {
            // Reads in 8192-byte chunks until read returns -1; an IOException gives null.
            InputStream in = new FileInputStream(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            in.close();
            return out.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static byte[] readFileBytes(String path) {
        return readBytes(path);
    }

    /**
     * 同目录下改名，返回新路径；失败为 null
     */
    public static String renameFile(String path, String newName) {
        File file = new File(path);
        // The new file stays in the old parent folder.
        File renamed = new File(file.getParentFile(), newName);
        return file.renameTo(renamed) ? renamed.getAbsolutePath() : null;
    }

    /**
     * 移到目录 dir 下，返回是否成功
     */
    public static boolean moveFile(String path, String dir) {
        File file = new File(path);
        // The target folder is created first and the file keeps its name; renameTo's result is
        // returned with no copy fallback.
        new File(dir).mkdirs();
        return file.renameTo(new File(dir, file.getName()));
    }

    /**
     * 读视频的宽高、时长、大小；读不出为 null
     */
    public static PickVideoBean getVideoInfo(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }
        // A missing metadata key becomes 0. A RuntimeException from setDataSource or from parsing
        // gives null, and release runs in finally either way. The duration is in milliseconds, and
        // dateAdd holds the file's last-modified time.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            PickVideoBean bean = new PickVideoBean();
            bean.setData(path);
            bean.setTitle(file.getName());
            bean.setSize(file.length());
            bean.setDateAdd(file.lastModified());
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            bean.setDuration(duration == null ? 0 : Long.parseLong(duration));
            bean.setWidth(width == null ? 0 : Integer.parseInt(width));
            bean.setHeight(height == null ? 0 : Integer.parseInt(height));
            return bean;
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
