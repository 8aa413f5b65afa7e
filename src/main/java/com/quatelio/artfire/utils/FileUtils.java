/*
 * Returns true only if the path exists; a null path's exception yields false.
 */
package com.quatelio.artfire.utils;

import java.io.File;

public class FileUtils {
    public static boolean fileExists(String filePath){
        File file;
        try{
            file = new File(filePath);
            if(!file.exists()){
                return false;
            }
        }catch (Exception e){
            return false;
        }
        return true;

    }
}
