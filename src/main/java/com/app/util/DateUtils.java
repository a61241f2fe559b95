/*
 * Static helpers that format and parse dates with a fresh SimpleDateFormat per call. They convert
 * between java.util.Date, java.sql.Date and Timestamp, and build Chinese relative labels such as
 * "3天前". getTimeAgo picks a unit by thresholds, then converts through the millisTo* chain, where
 * each step integer-divides the result of the previous one. Format helpers mostly catch exceptions
 * and return "". parseDateWithFormat returns null on a ParseException, so helpers that use the
 * parsed date directly require parsable input.
 */
package com.app.util;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    /** 日期格式（yyyy-MM-dd HH:mm:ss）. */
    public final static String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /** 日期格式（yyyy-MM-dd HH:mm）. */
    public final static String MINUTE_FORMAT = "yyyy-MM-dd HH:mm";

    /** 日期格式（yyyy-MM-dd HH）. */
    public final static String HOUR_FORMAT = "yyyy-MM-dd HH";

    /** 日期格式（yyyy-MM-dd）. */
    public final static String DATE_FORMAT = "yyyy-MM-dd";

    /** 日期格式（yyyy.MM.dd）. */
    public final static String DOT_DATE_FORMAT = "yyyy.MM.dd";

    /** 变量（1分钟毫秒值）. */
    private static final long MINUTE_MILLIS = 60 * 1000;

    /** 变量（1小时毫秒值）. */
    private static final long HOUR_MILLIS = 60 * MINUTE_MILLIS;

    /** 变量（1天毫秒值）. */
    private static final long DAY_MILLIS = 24 * HOUR_MILLIS;

    /** 变量（7天毫秒值）. */
    private static final long WEEK_MILLIS = 7 * DAY_MILLIS;

    /** 变量（今天）. */
    private static final String TODAY_TEXT = "今天";

    /** 变量（昨天）. */
    private static final String YESTERDAY_TEXT = "昨天";

    /** 变量（前天）. */
    private static final String DAY_BEFORE_YESTERDAY_TEXT = "前天";

    /** 变量（秒前）. */
    private static final String SECONDS_AGO_TEXT = "秒前";

    /** 变量（分钟前）. */
    private static final String MINUTES_AGO_TEXT = "分钟前";

    /** 变量（小时前）. */
    private static final String HOURS_AGO_TEXT = "小时前";

    /** 变量（天前）. */
    private static final String DAYS_AGO_TEXT = "天前";

    /** 变量（月前）. */
    private static final String MONTHS_AGO_TEXT = "月前";

    /** 变量（年前）. */
    private static final String YEARS_AGO_TEXT = "年前";

	/**
	 * 格式化日期
	 * @param date 日期类
	 * @return 格式化后的日期
	 */
	public static String formatDate(Date date) {
		// An exception inside format, for example from a null date, is caught and leaves this "".
		String result = "";
		try {
			SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd");
			result = formater.format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/***
	 * 格式化从1970开始的长整型时间
	 * @param time 时间
	 * @param format 格式 如"yyyy-MM-dd HH:mm:ss"
	 * @return
	 */
	public static String formatMillis(long time ,String format){

		String result = "";
		try {
			SimpleDateFormat formater = new SimpleDateFormat(format);
			// DateFormat.format(Object) accepts a Number as epoch milliseconds, so the long is
			// formatted directly.
			result = formater.format(time);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * <格式化sql类型日期为字符类型>
	 * @param date
	 *            sql日期类型
	 * @param format
	 *            日期格式
	 */
	public static String formatSqlDate(java.sql.Date date, String format) {
		String result = "";
		try {
			SimpleDateFormat formater = new SimpleDateFormat(format);
			result = formater.format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 解析日期
	 * @param date 日期字符串
	 * @return 解析后的日期类型
	 */
	public static Date parseDate(String date) {
		String format = "yyyy-MM-dd";
		return parseDateWithFormat(date, format);
	}

	/**
	 * <把字符类型的日期转化为日期类型>
	 * @param stringDate
	 *            字符日期
	 * @param format
	 *            日数格式
	 */
	public static Date parseDateWithFormat(String stringDate, String format) {
		Date date = null;
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		try {
			// SimpleDateFormat is lenient by default, so out-of-range fields roll over; for
			// example, "2013-13-01" parses as 2014-01-01.
			date = sdf.parse(stringDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}

    /**
     * 获取距离当前时间的显示，如“2个小时前”、“3天前”。
     * 
     * @param date
     *            date Date Created Date
     * @return String 距离当前时间的显示
     */
    public static String getTimeAgo(final Date date) {
        // A date in the future gives a negative difference, which lands in the first branch and
        // shows "1秒前".
        long timeDiff = new Date().getTime() - date.getTime();
        if (timeDiff < MINUTE_MILLIS) {
            long seconds = millisToSeconds(timeDiff);
            return (seconds > 0 ? seconds : 1) + SECONDS_AGO_TEXT;
        } else if (timeDiff < (45 * MINUTE_MILLIS)) {
            long minutes = millisToMinutes(timeDiff);
            return (minutes > 0 ? minutes : 1) + MINUTES_AGO_TEXT;
        } else if (timeDiff < DAY_MILLIS) {
            long hours = millisToHours(timeDiff);
            return (hours > 0 ? hours : 1) + HOURS_AGO_TEXT;
        } else if (timeDiff < (2 * DAY_MILLIS)) {
            return YESTERDAY_TEXT;
        } else if (timeDiff < (30 * DAY_MILLIS)) {
            long days = millisToDays(timeDiff);
            return (days > 0 ? days : 1) + DAYS_AGO_TEXT;
        } else if (timeDiff < (336 * DAY_MILLIS)) {
            long months = millisToMonths(timeDiff);
            return (months > 0 ? months : 1) + MONTHS_AGO_TEXT;
        } else {
            long years = millisToYears(timeDiff);
            return (years > 0 ? years : 1) + YEARS_AGO_TEXT;
        }
    }

    /**
     * 取得相对“天”时间.
     * 
     * @param date
     *            date description
     * @return String
     */
    public static String getRelativeDayTime(final Date date) {
        // "Today" and "yesterday" are rolling 24-hour windows back from now, not calendar days; a
        // date from 23:00 yesterday, seen at 08:00, shows as "今天".
        long timeDiff = new Date().getTime() - date.getTime();
        String time = format(date, "HH:mm:ss");
        if (timeDiff < DAY_MILLIS) {
            return TODAY_TEXT + " " + time;
        } else if (timeDiff < (2 * DAY_MILLIS)) {
            return YESTERDAY_TEXT + " " + time;
        } else if (timeDiff < (3 * DAY_MILLIS)) {
            return DAY_BEFORE_YESTERDAY_TEXT + " " + time;
        } else {
            // Past three days, the label falls back to the full date and time.
            return format(date, DateUtils.DATE_TIME_FORMAT);
        }
    }

	/**
	 * 在指定日起上加減n年
	 */
	public static String addYears(Date date, int n) {
		try {
			Calendar c = Calendar.getInstance();
			c.setTime(date);
			c.add(Calendar.YEAR, n);
			// Calendar.add clamps the day; for example, 2024-02-29 plus one year gives 2025-02-28.
			return format(c.getTime(), DateUtils.DATE_FORMAT);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * 取当月最后一天
	 */
	public static Date lastDayOfMonth(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// Keeps the time of day and moves only the day to the month's real last day, for example
		// the 29th in February 2024.
		calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));

		return calendar.getTime();
	}

	/**
	 * 取較大的日期
	 *
	 * @param _date1 日期1, YYYY-mm-dd
	 * @param _date2 日期2, YYYY-mm-dd
	 * @return 較大的日期, YYYY-mm-dd
	 */
	public static String maxDate(String _date1, String _date2) {
		Date date1 = parseDateWithFormat(_date1, "yyyy-MM-dd");
		Date date2 = parseDateWithFormat(_date2, "yyyy-MM-dd");
        // Both strings must parse; when the dates are equal, _date2 is returned.
        return date1.after(date2) ? _date1 : _date2;
	}

	/**
	 * 傳回日期申的日幾號
	 */
	public static String dayOfMonthLabel(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);

		return calendar.get(Calendar.DAY_OF_MONTH) + "号";
	}

	/**
	 * 回傳多少個日期以前的日期申
	 * @param days 天數
	 * @return 日期
	 */
	public static String daysAgo(int days) {
		try {
			Calendar c = Calendar.getInstance();
			c.add(Calendar.DAY_OF_MONTH, -days);

			return format(c.getTime(), DateUtils.DATE_FORMAT);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * 取日期申的星期的名稱
	 */
	public static String weekdayName(Date date) {
		String[] names = { "星期日", "星期一", "星期二", "星期三", "星期四",
				"星期五", "星期六" };

		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// DAY_OF_WEEK runs from 1 (Sunday) to 7, which maps to indexes 0 to 6 in the names array.
		int weekDateIndex = calendar.get(Calendar.DAY_OF_WEEK) - 1;
		weekDateIndex = weekDateIndex < 0 ? 0 : weekDateIndex;
		return names[weekDateIndex];
	}

	/**
	 * 當前日期是否為月最後一日
	 */
	public static boolean isLastDayOfMonth(Date day) {
		Calendar dt = Calendar.getInstance();
		dt.setTime(day);
		int lastDay = dt.getActualMaximum(Calendar.DAY_OF_MONTH);

		return lastDay == dt.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * Demo entry point that prints the last-day check and a relative label for a fixed timestamp.
	 */
	public static void main(String[] args) throws ParseException {
		System.out.println(isLastDayOfMonth(new Date()));
		String dateString = "2013-11-11 18:35:35";

		String DATE_FORMAT="yyyy-MM-dd HH:mm:ss";

		SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
		Date date = sdf.parse(dateString);
		String label = getTimeAgo(date);
		System.out.println(label);
	}

	/**
	 * 将java.sql.Date转换成java.util.Date
	 *
	 * @param date
	 */

	public static java.util.Date toUtilDate(java.sql.Date date) {
		return new java.util.Date(date.getTime());
	}

	private static long millisToYears(final long timeDiff) {
		// Uses 365-day years, and millisToMonths uses 30-day months, so long spans are
		// approximate.
		return millisToDays(timeDiff) / 365;
	}

	/**
	 * 格式化时间
	 *
	 * @param date
	 *            需要格式化的时间
	 * @param format
	 *            日期格式
	 */
	public static String format(java.util.Date date, String format) {
		try {
			SimpleDateFormat f = new SimpleDateFormat(format);
			return f.format(date);
		} catch (Exception e) {
			// Any failure, such as an invalid pattern or a null date, yields "" instead of an
			// exception.
			return "";
		}
	}

	public static Timestamp parseTimestamp(String stringDate, String format) {
		Date date = parseDateWithFormat(stringDate, format);
		// The string must parse, since the parsed Date is used without a null check.
		return new Timestamp(date.getTime());
	}

	public static Timestamp parseTimestampPlusDays(String stringDate,String format, int i) {
		Date date = parseDateWithFormat(stringDate, format);
		long time = date.getTime();
		// The 1000L literal makes the product long, so large day counts don't overflow int; each
		// day adds exactly 86,400,000 ms rather than a calendar day.
		return new Timestamp(time + i * 1000L * 60 * 60 * 24);
	}

	private static long millisToDays(final long timeDiff) {
		return millisToHours(timeDiff) / 24;
	}

	private static long millisToHours(final long timeDiff) {
		return millisToMinutes(timeDiff) / 60;
	}

	private static long millisToMinutes(final long timeDiff) {
		return millisToSeconds(timeDiff) / 60;
	}

	private static long millisToMonths(final long timeDiff) {
		return millisToDays(timeDiff) / 30;
	}

	/**
	 * util date 转 sql date
	 *
	 * @param date
	 */

	public static java.sql.Date toSqlDate(Date date) {
		return new java.sql.Date(date.getTime());
	}

	private static long millisToSeconds(final long timeDiff) {
		// Truncates toward zero, so a negative difference gives zero or a negative count.
		return timeDiff / 1000;
	}

	public static java.sql.Timestamp sqlDateToTimestamp(java.sql.Date date) {
		return new java.sql.Timestamp(date.getTime());
	}

	public static java.sql.Timestamp toTimestamp(Date date) {
		return new java.sql.Timestamp(date.getTime());
	}
}
