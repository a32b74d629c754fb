package com.pelvador.pt.utils;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The time stamp between chat messages, put into the given format's %s: "14:07" today,
 * "昨天 14:07", "03月05日 14:07" in this year, "2020年03月05日 14:07" before.
 */
public class DynamicTimeFormat3 extends SimpleDateFormat {

    private final String mFormat;

    public DynamicTimeFormat3(String format) {
        super("yyyy年MM月dd日 HH:mm", Locale.CHINA);
        mFormat = format;
    }

    @Override
    public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) {
        return toAppendTo.append(String.format(mFormat, DateUtils.getTimeStringAutoShort3(date, true)));
    }
}
