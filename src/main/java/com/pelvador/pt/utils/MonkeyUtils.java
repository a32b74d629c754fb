package com.pelvador.pt.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money amounts (yuan) as text.
 */
public class MonkeyUtils {

    // Two decimals, rounded half up, e.g. 19.999 gives "20.00" and 12.5 gives "12.50".
    public static String format(double money) {
        return BigDecimal.valueOf(money).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * The integer part of the amount at bigSize dp and the point with the decimals at smallSize dp.
     */
    public static SpannableString setMonkeyText(String money, int bigSize, int smallSize) {
        SpannableString spannableString = new SpannableString(money);
        int point = money.indexOf(".");
        if (point < 0) {
            point = money.length();
        }
        spannableString.setSpan(new AbsoluteSizeSpan(bigSize, true), 0, point, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (point < money.length()) {
            spannableString.setSpan(new AbsoluteSizeSpan(smallSize, true), point, money.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
}
