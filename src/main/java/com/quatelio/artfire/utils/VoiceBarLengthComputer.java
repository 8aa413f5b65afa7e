/*
 * Maps a duration string to a bar length from 64 to 128, with 64 for unparsable or non-positive
 * input.
 */
package com.quatelio.artfire.utils;

public class VoiceBarLengthComputer {

    public static int getDp(String duration){

        int length = 64;
        try {
            float lengthD = Float.parseFloat(duration);
            if (lengthD > 60){
                length = 128;
            } else if (lengthD <= 0){
                length = 64;
            } else {
                // Cubic centred on 60: for a duration of 30, x = -30, giving about 118.5, which is
                // cut to 118.
                float x = lengthD - 60;
                length = (int) (0.000277 * x * x * x + 0.067777 * x + 128);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return length;
    }
}
