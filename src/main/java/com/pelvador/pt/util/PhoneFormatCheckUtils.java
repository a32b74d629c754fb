package com.pelvador.pt.util;

import java.util.regex.Pattern;

public class PhoneFormatCheckUtils {

    // an 11-digit mainland mobile number: 1, then 3 to 9, then 9 digits
    public static boolean isPhoneLegal(String phone) {
        return phone != null && Pattern.matches("^1[3-9]\\d{9}$", phone);
    }
}
