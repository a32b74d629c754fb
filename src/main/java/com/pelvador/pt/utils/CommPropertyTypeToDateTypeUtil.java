/*
 * Maps a numeric type code string to a date type keyword.
 */
package com.pelvador.pt.utils;

import android.text.TextUtils;

public class CommPropertyTypeToDateTypeUtil {

    public static String getDateType(String type){
        String date = "";
        // Null or empty input returns the empty string.
        if (TextUtils.isEmpty(type)){
            return date;
        }

        // Any code other than 0, 2, 5 or 6 returns the empty string, and so does -1. For example,
        // "5" gives "boost" and "3" gives "".
        switch (type){
            case "-1":
                // Maps to no date type
                break;
            case "0":
                date = "sfcomm";
                break;
            case "2":
                date = "props";
                break;
            case "5":
                date = "boost";
                break;
            case "6":
                date = "rent";
                break;
        }
        
        return date;
    }
}
