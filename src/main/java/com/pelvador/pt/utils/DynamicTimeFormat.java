/*
 * A SimpleDateFormat whose format() picks a day word or a date relative to now, by year and day of
 * year, and writes it into mFormat. Parsing is left to the inherited yyyy-MM-dd HH:mm pattern.
 */
package com.pelvador.pt.utils;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Formats a time relative to today and puts it into the given format's %s: "今天 14:07",
 * "昨天 14:07", "03-05 14:07" in this year, "2020-03-05 14:07" before.
 */
public class DynamicTimeFormat extends SimpleDateFormat {

    private final String mFormat;

    public DynamicTimeFormat(String format) {
        super("yyyy-MM-dd HH:mm", Locale.CHINA);
        mFormat = format;
    }

    @Override
    public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        String text;
        if (then.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            // Day-of-year difference within the same year: 5 March now and 4 March then gives 1. A
            // later date in this year gives a negative number and falls to the month-day form.
            int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
            if (days == 0) {
                text = "今天 " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
            } else if (days == 1) {
                text = "昨天 " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
            } else {
                text = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(date);
            }
        } else {
            // A different year always shows the full date, so 31 December seen on 1 January is not
            // shown as yesterday.
            text = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
        }
        // mFormat must hold one %s, and the FieldPosition is left unchanged.
        return toAppendTo.append(String.format(mFormat, text));
    }
}
