/*
 * Rounds via BigDecimal.valueOf, which reads the double through Double.toString, so 2.675 rounds
 * half up to "2.68".
 */
package com.sydavex.chatmodel.messagelist.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DoubleUF {

    /**
     * The amount with two decimals, e.g. 3.456 -> "3.46", 5 -> "5.00".
     */
    public static String getTwoDeci(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
