package com.fenrebex.citysharehouse.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the server sends them: days as "yyyy-MM-dd", moments as "yyyy-MM-dd HH:mm:ss",
 * timestamps in seconds.
 */
public class TimeUtil {

    private static final String DAY = "yyyy-MM-dd";
    private static final String MOMENT = "yyyy-MM-dd HH:mm:ss";

    /** Now, as "yyyy-MM-dd HH:mm:ss". */
    public static String getNowTime() {
        // SimpleDateFormat keeps state while it works, so each call builds its own instead of
        // sharing one.
        return new SimpleDateFormat(MOMENT, Locale.CHINA).format(new Date());
    }

    /** Now, as a timestamp in seconds. */
    public static long getNowTimeSD() {
        // Drops the milliseconds: 1700000000999 gives 1700000000.
        return System.currentTimeMillis() / 1000;
    }

    /** A timestamp in seconds, as "yyyy-MM-dd HH:mm:ss". */
    public static String getDateToString(long seconds) {
        // Seconds go back to milliseconds for Date.
        return new SimpleDateFormat(MOMENT, Locale.CHINA).format(new Date(seconds * 1000));
    }

    /** Milliseconds from start to end ("yyyy-MM-dd HH:mm:ss"); null when either does not parse. */
    public static Long getTimeDifferenceMSecond(String start, String end) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(MOMENT, Locale.CHINA);
            // Negative when end is earlier than start.
            return format.parse(end).getTime() - format.parse(start).getTime();
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    /** Days from start to end ("yyyy-MM-dd"), e.g. "2天"; "" when either does not parse. */
    public static String getTimeDifference(String start, String end) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(DAY, Locale.CHINA);
            long ms = format.parse(end).getTime() - format.parse(start).getTime();
            // Rounding absorbs a 23 or 25 hour day at a clock change: two days minus one hour
            // still gives "2天".
            return Math.round(ms / 86400000.0) + "天";
        } catch (ParseException | NullPointerException e) {
            return "";
        }
    }

    /** Compares two days ("yyyy-MM-dd", zero padding optional): 1 when the first is later, -1 when earlier, 0 when the same or unreadable. */
    public static int compare_date(String date1, String date2) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(DAY, Locale.CHINA);
            // signum keeps the result at exactly 1, 0 or -1.
            return Integer.signum(format.parse(date1).compareTo(format.parse(date2)));
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }
}
