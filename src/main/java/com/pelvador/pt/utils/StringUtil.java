/*
 * Character checks on strings: a phone-number pattern, a fixed CJK ideograph range and an emoji
 * scan by code point. containChinese and containsEmoji call str.length(), so they need a non-null
 * string.
 */
package com.pelvador.pt.utils;

import java.util.regex.Pattern;

public class StringUtil {

    // an 11-digit mainland mobile number: 1, then 3 to 9, then 9 digits
    public static boolean validatePhoneNumber(String phone) {
        return phone != null && Pattern.matches("^1[3-9]\\d{9}$", phone);
    }

    public static boolean isChinese(char c) {
        // Only the basic CJK Unified Ideographs range counts, so ideographs outside U+4E00 to
        // U+9FA5 give false.
        return c >= 0x4E00 && c <= 0x9FA5;
    }

    public static boolean containChinese(String str) {
        for (int i = 0; i < str.length(); i++) {
            if (isChinese(str.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    // true when any character is an emoji or other pictograph
    public static boolean containsEmoji(String str) {
        int i = 0;
        while (i < str.length()) {
            // Reading whole code points lets an emoji stored as a surrogate pair be tested as one
            // value, and charCount then steps over both chars.
            int codePoint = str.codePointAt(i);
            if (isEmoji(codePoint)) {
                return true;
            }
            i += Character.charCount(codePoint);
        }
        return false;
    }

    private static boolean isEmoji(int codePoint) {
        // Every code point from U+1F000 up counts, plus two symbol ranges, the zero width joiner
        // and variation selector 16.
        return codePoint >= 0x1F000
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF)
                || codePoint == 0x200D || codePoint == 0xFE0F;
    }
}
