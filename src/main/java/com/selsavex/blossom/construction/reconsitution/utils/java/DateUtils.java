/*
 * Formats, parses and compares times with SimpleDateFormat patterns chosen from the nested
 * DateFormatType enum. Many public helpers just call formatDate on the current time or a
 * millisecond value. transFormat, countDaysBetweenDate and the string overload of
 * formatTimeDuration first turn text into a Date with parseDate. Parse and format failures are
 * caught and come back as null, 0 or "unknow" rather than being thrown, so callers must check
 * results. formatTimeDuration builds relative-time text from the Chinese suffix constants, and the
 * toX converters divide milliseconds down with truncation.
 */
package com.selsavex.blossom.construction.reconsitution.utils.java;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {

    private DateUtils() {
    }

    private static final String ONE_SECOND_AGO = "秒前";
    private static final String OTHER_ONE_SECOND_AGO = "秒前";

    private static final String ONE_MINUTE_AGO = "分钟前";
    private static final String ONE_HOUR_AGO = "小时前";
    private static final String ONE_DAY_AGO = "天前";
    private static final String ONE_MONTH_AGO = "月前";
    private static final String ONE_YEAR_AGO = "年前";
    /**
     * Durations are in milliseconds and their products are computed in int, where they fit:
     * ONE_DAY is 86,400,000 and ONE_WEEK is 604,800,000, both below the int maximum of
     * 2,147,483,647.
     */
    private static final long ONE_MINUTE = 60 * 1000;
    private static final long ONE_HOUR = 60 * 60 * 1000;
    private static final long ONE_DAY = 24 * 60 * 60 * 1000;
    private static final long ONE_WEEK = 7 * 24 * 60 * 60 * 1000;

    /**
     * 获取项目标准格式的文件名
     *
     * @return yyyyMMddHHmmss
     */
    public static String getFileName() {
        // The pattern has no separators, so every name is fixed-width digits that sort in time
        // order and contain no colons.
        return formatDate(new Date(), DateFormatType.FORMAT_6);
    }


    /**
     * 获取日志文件所需格式的日志输出时间
     *
     * @param mills
     * @return yyyy-MM-dd
     */
    public static String getLogFileName(long mills) {
        return formatDate(new Date(mills), DateFormatType.FORMAT_1);
    }


    /**
     * 获取日志文件所需格式的日志输出时间
     *
     * @param mills
     * @return HH:mm:ss
     */
    public static String getLogTime(long mills) {
        return formatDate(new Date(mills), DateFormatType.FORMAT_5);
    }


    /**
     * 获得文件夹格式的传入时间
     *
     * @param mills
     * @return yyyy-MM-dd
     */
    public static String getCrashFileName(long mills) {
        return formatDate(new Date(mills), DateFormatType.FORMAT_1);
    }


    /**
     * 一般格式时间
     *
     * @param mills
     * @return HH:mm:ss
     */
    public static String getCrashTime(long mills) {
        return formatDate(new Date(mills), DateFormatType.FORMAT_5);
    }


    /**
     * 获得位置搜索时间
     *
     * @return yyyy-MM-dd HH:mm
     */
    public static String getLocationSearchTime() {
        return formatDate(new Date(), DateFormatType.FORMAT_8);
    }


    /**
     * 获得签到的原始时间，会传到服务器
     *
     * @return yyyy-MM-dd HH:mm
     */
    public static String getSignInTime() {
        return formatDate(new Date(), DateFormatType.FORMAT_8);
    }


    /**
     * 获得签到的简单显示时间
     *
     * @return HH:mm
     */
    public static String getSimpleSignInTime() {
        return formatDate(new Date(), DateFormatType.FORMAT_9);
    }


    /**
     * 获得定位时间
     *
     * @param mills
     * @return yyyy-MM-dd HH:mm:ss
     */
    public static String getLocationTime(long mills) {
        return formatDate(new Date(mills), DateFormatType.FORMAT_4);
    }

    /**
     * 获得当前时间
     *
     * @param formatType
     * @return 当前时间
     */
    public static String getCurrentTime(DateFormatType formatType) {
        return formatDate(new Date(), formatType);
    }

    /**
     * 时间格式转换
     *
     * @param source 初始时间
     * @param srcFormatType 初始时间的格式
     * @param destFormatType 终止时间的格式
     * @return 目标时间
     */
    public static String transFormat(String source, DateFormatType srcFormatType, DateFormatType destFormatType) {
        // Null is returned as soon as checkStrHasEmpty flags the source, before either format is
        // used.
        if (CheckUtils.checkStrHasEmpty(source)) {
            return null;
        }
        // Equal ids mean the same pattern, so the source comes back untouched without parsing,
        // even if it would not parse.
        if (srcFormatType.getId() == destFormatType.getId()) {
            return source;
        }
        String result = null;
        try {
            // An unparseable source makes parseDate return null, and formatDate then returns null
            // too, so null covers both kinds of failure.
            result = formatDate(parseDate(source, srcFormatType), destFormatType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * 格式化时间
     *
     * @param date
     * @param formatType
     * @return 目标时间
     */
    public static String formatDate(Date date, DateFormatType formatType) {
        String result = null;
        try {
            // A new formatter is built on each call, so no SimpleDateFormat, which is not
            // thread-safe, is shared between callers; Locale.CHINA fixes the symbols whatever the
            // device locale.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formatType.getFormat(), Locale.CHINA);
            result = simpleDateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 根据格式解析时间
     *
     * @param source
     * @param formatType
     * @return 该时间的Date形式
     */
    public static Date parseDate(String source, DateFormatType formatType) {
        Date result = null;
        try {
            // Unlike formatDate this uses the default locale; text that does not fit the pattern
            // makes parse throw, which is printed and becomes a null return.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formatType.getFormat());
            result = simpleDateFormat.parse(source);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取两个时间之间的天数
     *
     * @param startTime
     * @param endTime
     * @param formatType
     * @return 两个时间相差的天数
     */
    public static int countDaysBetweenDate(String startTime, String endTime, DateFormatType formatType) {
        // Stays 0 when the start is later than the end or when anything in the try block fails,
        // including a day count too large for int, which makes Integer.parseInt throw.
        int countDays = 0;
        try {
            // Calendar only converts each parsed Date to milliseconds, and a null from parseDate
            // makes setTime throw. Whole days come from truncating division, so times 36 hours
            // apart give 129,600,000 / 86,400,000 = 1, and the +1 makes it 2.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(parseDate(startTime, formatType));
            long start = calendar.getTimeInMillis();
            calendar.setTime(parseDate(endTime, formatType));
            long end = calendar.getTimeInMillis();
            // A start after the end yields 0 rather than a negative count.
            if (start > end) {
                return countDays;
            }
            // +1,例如12月1号和12月2号差1天,但我们认为是2天
            countDays = Integer.parseInt(String.valueOf((end - start) / (1000 * 60 * 60 * 24) + 1));
        } catch (Exception e) {

        }
        return countDays;
    }


    /**
     * 统计输入的年月有多少天
     *
     * @param year
     * @param month
     * @return
     */
    public static int countDaysByYearMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        // Calendar months count from 0, so month 1 becomes 0; setting the day to 1 keeps the date
        // valid for the target month before the roll.
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DATE, 1);
        // Rolling the day back from 1 wraps to the last day of the month without changing month or
        // year, so the day read back is the month length, e.g. 29 for month 2 of a leap year.
        calendar.roll(Calendar.DATE, -1);
        return calendar.get(Calendar.DATE);
    }


    /**
     * 格式化时间
     *
     * @param sourceNewTime
     * @param sourceOldTime
     * @param formatType
     * @return
     */
    public static String formatTimeDuration(String sourceNewTime, String sourceOldTime,
                                            DateFormatType formatType) {
        // This is returned when either string fails to parse, because the null Date then throws
        // inside formatTimeDuration(Date, Date) and the exception is caught here.
        String durationTime = "unknow";
        try {
            Date newDate = parseDate(sourceNewTime, formatType);
            Date oldDate = parseDate(sourceOldTime, formatType);
            durationTime = formatTimeDuration(newDate, oldDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return durationTime;
    }

    /**
     * 格式化时间，如一天后显示日期格式，一天内显示具体的小时数
     *
     * @param newDate
     * @param oldDate
     * @return
     */
    public static String formatTimeDuration(Date newDate, Date oldDate) {
        // Both dates must be non-null; calling getTime on null throws, which the string overload
        // catches.
        return formatTimeDuration(newDate.getTime(), oldDate.getTime());
    }


    /**
     * 格式化时间 超过一天的显示具体日期
     *
     * @param mills
     * @param oldMills
     * @return 目标时间字符串
     */
    public static String formatTimeDuration(long mills, long oldMills) {
        // The difference is positive when mills is later. Thresholds are tested smallest first, so
        // each branch handles one range: under 60,000 ms gives the seconds text, under 3,600,000
        // gives whole minutes and under 86,400,000 gives whole hours.
        long difference = mills - oldMills;
        // Negative differences, where oldMills is later than mills, also land here and give the
        // seconds text.
        if (difference < ONE_MINUTE) {
            return OTHER_ONE_SECOND_AGO;
        }
        if (difference < ONE_HOUR) {
            // Minutes are truncated, e.g. 150,000 ms gives 2, and the result is 2 followed by
            // ONE_MINUTE_AGO.
            long minus = toMinutes(difference);
            minus = minus <= 0 ? 1 : minus;
            return minus + ONE_MINUTE_AGO;
        }
        if (difference < ONE_DAY) {
            long minus = toHours(difference);
            minus = minus <= 0 ? 1 : minus;
            return minus + ONE_HOUR_AGO;
        }
        // From one day on, the older time's calendar date in yyyy-MM-dd is shown instead of a
        // relative count.
        return formatDate(new Date(oldMills), DateFormatType.FORMAT_1);
    }

    /**
     * Each converter divides by the next unit and truncates, so toHours(5,399,999) is 5399
     * seconds, then 89 minutes, then 1 hour.
     */
    public static long toSeconds(long date) {
        return date / 1000L;
    }

    public static long toMinutes(long date) {
        return toSeconds(date) / 60L;
    }

    public static long toHours(long date) {
        return toMinutes(date) / 60L;
    }

    public static long toDays(long date) {
        return toHours(date) / 24L;
    }

    /**
     * Months are taken as 30 days and years as 12 such months, i.e. 360 days, so 400 days gives
     * toMonths 13 and toYears 1.
     */
    public static long toMonths(long date) {
        return toDays(date) / 30L;
    }

    public static long toYears(long date) {
        return toMonths(date) / 12L;
    }


    /**
     * 定义的可用的时间格式，简单用，复杂的可以扩展或者自定义
     *
     */
    public enum DateFormatType {
        /**
         * yyyy-MM-dd
         */
        FORMAT_1("yyyy-MM-dd", 1),

        /**
         * yyyy-MM-dd-HH-mm-ss
         */
        FORMAT_2("yyyy-MM-dd-HH-mm-ss", 2),

        /**
         * yyyy年MM月dd日HH时mm分
         */
        FORMAT_3("yyyy年MM月dd日HH时mm分", 3),

        /**
         * yyyy-MM-dd HH:mm:ss
         */
        FORMAT_4("yyyy-MM-dd HH:mm:ss", 4),

        /**
         * HH:mm:ss
         */
        FORMAT_5("HH:mm:ss", 5),

        /**
         * yyyyMMddHHmmss
         */
        FORMAT_6("yyyyMMddHHmmss", 6),

        /**
         * yyyy:MM:dd HH:mm:ss
         */
        FORMAT_7("yyyy:MM:dd HH:mm:ss", 7),

        /**
         * yyyy-MM-dd HH:mm
         */
        FORMAT_8("yyyy-MM-dd HH:mm", 8),

        /**
         * HH:mm
         */
        FORMAT_9("HH:mm", 9),

        /**
         * yyyy年MM月dd日
         */
        FORMAT_10("yyyy年MM月dd日", 10);

        /**
         * The pattern is handed straight to SimpleDateFormat; MM is month and mm is minute, and HH
         * is the 24-hour clock.
         */
        private String mFormat;
        /**
         * transFormat compares this to detect identical formats; the shown constants use ids 1 to
         * 10, one each.
         */
        private int mId;

        DateFormatType(String format, int id) {
            mFormat = format;
            mId = id;
        }

        public String getFormat() {
            return mFormat;
        }

        public int getId() {
            return mId;
        }
    }
}
