/*
 * URL-encodes text as UTF-8 for query parameters.
 */
package com.pelvador.pt.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class URLEncodeUtils {

    // UTF-8 URL encoding; "" for null
    public static String toURLEncoded(String str) {
        if (str == null) {
            return "";
        }
        try {
            // Uses form encoding, where a space becomes "+" and "&" becomes "%26". For example, "a
            // b&c" gives "a+b%26c".
            return URLEncoder.encode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
    }
}
