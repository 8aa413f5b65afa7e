/*
 * Static string helpers: read a stream into one string, split a query string into a map, and cut a
 * float to a number of decimals.
 */
package com.quatelio.artfire.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class StringUtils {

    /**
     * Lines are joined without their terminators, so "a\nb" becomes "ab". An IOException is
     * swallowed and the text read so far is returned.
     */
    public static String getStringFromInputStream(InputStream inputStream) {
        String line = null;
        StringBuilder sb = new StringBuilder();
        BufferedReader br = null;
        try {
            br = new BufferedReader(new InputStreamReader(inputStream));
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {

                }
            }

        }
        return sb.toString();
    }

    /**
     * Keeps only pieces with exactly one '=' and text after it: "a=1&b&c=2=3&d=" gives {a=1}. A
     * repeated key keeps its last value.
     */
    public static Map getAtyMap(String query) {
        Map map = new HashMap();
        String[] all = query.split("&");
        for (int i = 0; i < all.length; i++) {
            String[] aty = all[i].split("=");
            if (aty.length == 2) {
                map.put(aty[0], aty[1]);
            }
        }
        return map;
    }

    /**
     * 截断保留几位小数
     */
    public static String getFloat(Float f, int scale) {
        // Truncates toward zero: 1.239f with scale 2 gives "1.23", and 2.5f gives "2.5", not
        // "2.50".
        BigDecimal b = new BigDecimal(f);
        f = b.setScale(scale, BigDecimal.ROUND_DOWN).floatValue();
        return f + "";
    }

}
