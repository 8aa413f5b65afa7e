/*
 * Keeps a lazily created singleton whose constructor puts a new non-looping MediaPlayer into a
 * static field, and offers a static helper that reads a whole file into memory, returning null
 * when the file cannot be opened or read.
 */
package com.quatelio.artfire.utils;

import android.media.MediaPlayer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class AudioPlayerHolder {
    static MediaPlayer player;
    private static AudioPlayerHolder mInstance;


    private AudioPlayerHolder(){
        player = new MediaPlayer();
        player.setLooping(false);
    }


    public static AudioPlayerHolder getInstance(){
       if(mInstance == null){
           mInstance = new AudioPlayerHolder();
       }
        return mInstance;
    }

    /**
     * Copies the file in 1024-byte chunks into an in-memory stream until read returns -1, so a
     * file of 2500 bytes takes three reads (1024, 1024, 452); an empty file gives a zero-length
     * array, not null.
     */
    public static byte[] readFileBytes(String filePath) {
        byte[] buffer;
        try {
            File file = new File(filePath);
            FileInputStream in = new FileInputStream(file);

            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            int len = 0;
            byte[] data = new byte[1024];
            while((len = in.read(data))!=-1){
                bos.write(data,0,len);
            }

            in.close();
            bos.close();

            buffer = bos.toByteArray();
            return buffer;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch(IOException e){
            e.printStackTrace();
        }
        return null;
    }

}
