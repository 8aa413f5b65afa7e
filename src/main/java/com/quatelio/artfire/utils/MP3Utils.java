package com.quatelio.artfire.utils;

/**
 * Reads a recorded mp3 (or another local file) whole, for upload.
 */
public class MP3Utils {

    /**
     * The file's bytes, or null when it cannot be read.
     */
    public static byte[] File2byte(String path) {
        return FileUtils2.readBytes(path);
    }
}
