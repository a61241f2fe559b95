/*
 * Static helpers that parse, format and shift dates with SimpleDateFormat and Calendar in the
 * default time zone and locale, and that render minute or millisecond durations as Chinese text or
 * clock strings. No formatter or calendar is kept between calls; each method builds its own. Many
 * failures are reported by a return value such as null, -1, 0 or an error string, after the stack
 * trace is printed, rather than by throwing. Several methods build on parseDate, formatNow and
 * convertFormat. In the dayDiff, hourDiff and minuteDiff chain, each finer difference is computed
 * from the coarser one.
 */
package com.app.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 *
 * 描述：dateUtil工具类
 */

public class DateUtil {
	
	//类常量
	public static final String FORMAT_DATETIME = "yyyy-MM-dd HH:mm:ss";
	public static final String FORMAT_DATE = "yyyy-MM-dd";
	public static final String FORMAT_YEAR_MONTH = "yyyy-MM";
	public static final String FORMAT_DATE_MINUTE = "yyyy-MM-dd HH:mm";
	public static final String FORMAT_MONTH_DAY = "MM/dd";
	public static final String FORMAT_TIME_SECONDS = "HH:mm:ss";
	public static final String FORMAT_TIME_MINUTE = "HH:mm";
	public static final String FORMAT_MINUTE_SECOND = "mm:ss";
	/**
	 * Returned by getAmPm, which picks PM for hours 12 through 23 of the parsed time.
	 */
	public final static String AM_MARKER = "AM";
	public final static String PM_MARKER = "PM";

	/**
	 * 将"yyyy-MM-dd HH:mm:ss" 转成指定格式的字符串，并返回
	 * @param source
	 * @param postFormat
	 * @return
	 */
	public static String convertFormat(String source, String postFormat) {
		// Stays null when source does not match yyyy-MM-dd HH:mm:ss or postFormat is not a valid
		// pattern, because every exception is caught and only printed; for example a source ending
		// in 14:30:05 converted with HH:mm yields 14:30.
		String rtnStr = null;      
		try { 
			  Calendar cal = new GregorianCalendar();  
			  SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_DATETIME);
			  cal.setTime(sdf.parse(source));
			  rtnStr=new SimpleDateFormat(postFormat).format(cal.getTime());  	        
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rtnStr;
	}
	
	/**
	 * 把{@link Date}类型的格式化成{@link String}类型
	 * @return 出错时返回null
	 *  
	 */	
	public static String formatDateSafe(Date date,String dateFormat) {
		// The pattern is compiled outside the try, so an invalid pattern throws
		// IllegalArgumentException to the caller; only a failure inside format returns null.
		SimpleDateFormat sdformat = new SimpleDateFormat(dateFormat);
		try {
			return sdformat.format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * 获取一个指定日期的{@link String}类型
	 * 
	 * @param dateStr 字符串时间
	 * @param strFormat 已知的时间格式
	 * @param calendarField 时间单位
	 * @param addCount 增加时间量
	 * @return 一个出错时返回null
	 * 
	 * @see {@link Calendar} 时间单位<br>
	 *      {@link Calendar#DAY_OF_MONTH} 天 <br>
	 *      {@link Calendar#HOUR} 小时<br>
	 *      {@link Calendar#MINUTE} 分钟<br>
	 *      {@link Calendar#MONTH} 月<br>
	 *      {@link Calendar#SECOND} 秒	
	 */
	public static String addToDateString(String dateStr, String strFormat,
			int calendarField, int addCount) {
		String rtnStr = null;
		try {
			Calendar c = new GregorianCalendar();
			// The same pattern both parses and re-formats, so the result keeps the input's layout;
			// for example 23:30 with HH:mm and MINUTE plus 45 becomes 00:15, since add carries
			// into the hour and day.
			SimpleDateFormat sdf = new SimpleDateFormat(strFormat);
			c.setTime(sdf.parse(dateStr));
			c.add(calendarField, addCount);
			rtnStr = sdf.format(c.getTime());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return rtnStr;
	}
	
	/**
	 * 获取一个指定日期的{@link String}类型
	 * 
	 * @param date 时间
	 * @param strFormat 要转换的时间格式
	 * @param calendarField 时间单位
	 * @param addCount 增加时间量
	 * @return 一个出错时返回null
	 * 
	 * @see {@link Calendar} 时间单位<br>
	 *      {@link Calendar#DAY_OF_MONTH} 天 <br>
	 *      {@link Calendar#HOUR} 小时<br>
	 *      {@link Calendar#MINUTE} 分钟<br>
	 *      {@link Calendar#MONTH} 月<br>
	 *      {@link Calendar#SECOND} 秒	
	 */
	public static String addToDate(Date date, String strFormat,
			int calendarField, int addCount) {
		String rtnStr = null;
		try {
			Calendar c = new GregorianCalendar();
			SimpleDateFormat sdf = new SimpleDateFormat(strFormat);
			// Unlike addToDateString, every exception is caught, so a null date or a bad pattern
			// gives null.
			c.setTime(date);
			c.add(calendarField, addCount);
			rtnStr = sdf.format(c.getTime());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rtnStr;
	}
	
	/**
	 * 将分钟数格式化为时长字符串（天、小时、分）
	 * @param duration
	 * @return
	 */
	public static String formatMinutesDuration(int duration) {
		String ret = "0";
		// Zero and negative durations short-circuit to the literal 0 with no unit.
		if(duration<=0){
			return ret;
		}
	       // Minutes are scaled to milliseconds so the same day, hour and minute split as
	       // formatDuration applies; seconds always come out zero here.
	       Long l =duration*60 * 1000L;
	        Integer ss = 1000;
	        Integer mi = ss * 60;
	        Integer hh = mi * 60;
	        Integer dd = hh * 24;

	        Long day = l / dd;
	      
	        Long hour = (l - day * dd) / hh;
	       
	        Long minute = (l - day * dd - hour * hh) / mi;
	        
	        Long second = (l - day * dd - hour * hh - minute * mi) / ss;
	        
	        
	        StringBuffer sb = new StringBuffer();
	        if(day > 0) {
	            sb.append(day + "天");
	        }
	        if(hour > 0) {
	            sb.append(hour + "小时");
	            // Once both days and hours are present the minutes are dropped: 1500 minutes is
	            // 90,000,000 ms, which is 1 day and 1 hour, so the result is 1天1小时; 1441 minutes
	            // has no hour part and gives 1天1分.
	            if(day > 0) {
	                return sb.toString();
	            }
	        }
	        if(minute > 0) {
	            sb.append(minute + "分");
	        }
	        ret = sb.toString();
		return ret;
	}

	/**
	 * 将毫秒时长格式化为"天小时分秒"字符串
	 * 
	 * @param l
	 *            时长，毫秒
	 * @return
	 */
	public static String formatDuration(Long l) {
		 Integer ss = 1000;
	        Integer mi = ss * 60;
	        Integer hh = mi * 60;
	        Integer dd = hh * 24;

	        // Each unit is the remainder after the larger units are removed, so days, hours,
	        // minutes and seconds add back to l with the milliseconds truncated.
	        Long day = l / dd;
	      
	        Long hour = (l - day * dd) / hh;
	       
	        Long minute = (l - day * dd - hour * hh) / mi;
	        
	        Long second = (l - day * dd - hour * hh - minute * mi) / ss;
	        
	        
	        StringBuffer sb = new StringBuffer();
	        if(day > 0) {
	            sb.append(day + "天");
	        }
	        if(hour > 0) {
	            sb.append(hour + "小时");
	           
	        }
	        if(minute > 0) {
	            sb.append(minute + "分");
	        }
	        // Seconds are always printed, padded to two digits, while zero days, hours or minutes
	        // are omitted: 3,725,000 ms gives 1小时2分05秒.
	        if(second >= 10) {
	            sb.append(second + "秒");
	        }else if(second >= 0){
	        	 sb.append("0" + second + "秒");
	        }else {
	        	 sb.append("00" + second + "秒");
			}

	        return sb.toString();
		
	}
	/**
	 * 时间转时钟
	 * @param l
	 * @return
	 */
	public static String formatDurationClock(Long l){
		 Integer ss = 1000;
	        Integer mi = ss * 60;
	        Integer hh = mi * 60;
	        Integer dd = hh * 24;

	        Long day = l / dd;
	      
	        Long hour = (l - day * dd) / hh;
	       
	        Long minute = (l - day * dd - hour * hh) / mi;
	        
	        Long second = (l - day * dd - hour * hh - minute * mi) / ss;
	        
	        
	        StringBuffer sb = new StringBuffer();
	        if(day > 0) {
	            sb.append(day + "天");
	        }
	        // Hours and minutes are always shown, padded to two digits, and days only when
	        // non-zero: 3,725,000 ms gives 01:02:05 and 90,000,000 ms gives 1天01:00:00.
	        if(hour >= 10) {
	            sb.append(hour + ":");
	           
	        }else if(hour > 0){
	        	 sb.append("0" + hour + ":");
	        }else {
	        	 sb.append("00:");
			}
	        if(minute >= 10) {
	            sb.append(minute + ":");
	        }else if(minute>0) {
	            sb.append("0" + minute + ":");
	        }else {
	        	sb.append("00:");
	        }
	        
	        if(second >= 10) {
	            sb.append("" + second);
	        }else if(second >= 0){
	        	 sb.append("0" + second);
	        }else {
	        	 sb.append("00" + second);
			}

	        return sb.toString();
	}
	
	/**
	 * 将毫秒时长格式化为"小时分秒"字符串，小时不折算为天
	 * @param l
	 * @return
	 */
	 public static String formatDurationHms(Long l) {
	        Integer ss = 1000;
	        Integer mi = ss * 60;
	        Integer hh = mi * 60;

	        // Hours are taken straight from the total with no day split, so 90,000,000 ms gives 25
	        // hours; with zero minutes that prints 25小时00秒.
	        Long hour = l / hh;
	       
	        Long minute = (l - hour * hh) / mi;
	        
	        Long second = (l - hour * hh - minute * mi) / ss;
	        
	        
	        StringBuffer sb = new StringBuffer();
	      
	        if(hour > 0) {
	            sb.append(hour + "小时");
	          
	        }
	       
	        if(minute > 0) {
	            sb.append(minute + "分");
	        }
	        if(second >= 10) {
	            sb.append(second + "秒");
	           
	        }else if(second>=0){
	        	 sb.append("0" + second + "秒");
	        }else {
	        	sb.append("00" + second + "秒");
			}

	        return sb.toString();
		
	}

	
	 /**
	  * Uses the same split and padding as formatDurationClock, but each colon is followed by a
	  * space, so 3,725,000 ms gives 01: 02: 05.
	  */
	 public static String formatDurationClockSpaced(Long l){
		 Integer ss = 1000;
	        Integer mi = ss * 60;
	        Integer hh = mi * 60;
	        Integer dd = hh * 24;

	        Long day = l / dd;
	      
	        Long hour = (l - day * dd) / hh;
	       
	        Long minute = (l - day * dd - hour * hh) / mi;
	        
	        Long second = (l - day * dd - hour * hh - minute * mi) / ss;
	        
	        
	        StringBuffer sb = new StringBuffer();
	        if(day > 0) {
	            sb.append(day + "天");
	        }
	        if(hour >= 10) {
	            sb.append(hour + ": ");
	           
	        }else if(hour > 0){
	        	 sb.append("0" + hour + ": ");
	        }else {
	        	 sb.append("00: ");
			}
	        if(minute >= 10) {
	            sb.append(minute + ": ");
	        }else if(minute>0) {
	            sb.append("0" + minute + ": ");
	        }else {
	        	sb.append("00: ");
	        }
	        
	        if(second >= 10) {
	            sb.append("" + second);
	        }else if(second >= 0){
	        	 sb.append("0" + second);
	        }else {
	        	 sb.append("00" + second);
			}

	        return sb.toString();
	}
	


	
	/**
	 * 格式化为yyyy-MM-dd
	 * @param date
	 * @return
	 */
	public static String formatDay(Date date){
		// Shorthand for formatDate with FORMAT_DATE.
		SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_DATE);
		return sdf.format(date);
	}
	
	/**
	 * 格式化时间
	 */
	public static String formatDate(Date date,String parrten){
		// There is no exception handling, so an invalid pattern throws to the caller, unlike
		// formatDateSafe.
		SimpleDateFormat sdf = new SimpleDateFormat(parrten);
		return sdf.format(date);
	}
	

	  /**
	   * 格式化为短时间
	   */
	  public static String formatElapsedShort(long millis) {   
		  // Exactly 1000 ms still counts as milliseconds. The minute form needs at least 2 whole
		  // minutes, so 90,500 ms gives 90秒 while 150,000 ms gives 2分30秒.
		  if (millis > 1000) {
				//大于1秒返回秒
				long seconds = millis / 1000;
				long minutes = seconds / 60;
				if (minutes > 1) {
					return minutes + "分" + seconds % 60 + "秒";
				}
				return seconds + "秒";
			} else {
				//小于1秒返回毫秒
				return millis + "毫秒";
			}
	}
	  
	  public static String formatElapsedClock(long millis) {   
		  // Minutes are not folded into hours and can exceed two digits; 65,000 ms gives 01:05 and
		  // 5,000 ms gives 00:05.
		  if (millis > 1000) {
				//大于1秒返回秒
				long seconds = millis / 1000;
				long minutes = seconds / 60;
				if (minutes >= 1) {
					long second =seconds % 60;
					String mt = (minutes<10)?"0"+minutes:""+minutes;
					String st = (second<10)?"0"+second:""+second;
					return mt+":"+st;
				}
				
				
				String second = ((seconds)<10)?"0"+seconds:""+seconds;
				return "00:"+second;
			} else {
				// Here millis is at most 1000, which includes exactly 1000 and negative values;
				// only zero shows 00:00, and every other value shows 00:01.
				if(millis==0){
					return "00:00";
				}
				//不足1秒按1秒显示
				return "00:01";
			}
	}
	  
	  /**
	   * 两个日期的时间差  {0:年,1:月,2:日,3:时,4:分,5:秒}
	   * @param lastDateStr
	   * @param latestDateStr
	   * @return
	   */
	  public static int[] dateDifference(String lastDateStr, String latestDateStr) {
	    // Both strings are parsed with yyyy-MM-dd, so only their date parts take part. The result
	    // is the first argument minus the second, borrowing from the next larger unit whenever a
	    // field goes negative.
	    long second = 0;
	    long minute = 0;
	    long hour = 0;
	    long day = 0;
	    long month = 0;
	    long year = 0;

	    Calendar cal = Calendar.getInstance();
	    cal.setTime(parseDate(lastDateStr,DateUtil.FORMAT_DATE));

	    Calendar cal2 = Calendar.getInstance();
	    cal2.setTime(parseDate(latestDateStr,DateUtil.FORMAT_DATE));

	    year = cal.get(Calendar.YEAR) - cal2.get(Calendar.YEAR);
	    month = cal.get(Calendar.MONTH) - cal2.get(Calendar.MONTH);
	    day = cal.get(Calendar.DATE) - cal2.get(Calendar.DATE);
	    hour = cal.get(Calendar.HOUR_OF_DAY) - cal2.get(Calendar.HOUR_OF_DAY);
	    minute = cal.get(Calendar.MINUTE) - cal2.get(Calendar.MINUTE);
	    second = cal.get(Calendar.SECOND) - cal2.get(Calendar.SECOND);

	    if (second < 0) {
	      // Seconds and minutes borrow like clock subtraction: -20 seconds becomes 40 and one
	      // minute is taken away.
	      second = 60 + second;
	      minute--;
	    }
	    if (minute < 0) {
	      minute = 60 + minute;
	      hour--;
	    }

	    // rollHour records that the day already lost one to the hour borrow, which blocks the
	    // end-of-month rule below.
	    boolean rollHour = false;
	    if (hour < 0) {
	      hour = 24 + hour;
	      day--;
	      rollHour = true;
	    }

	    if (day < 0) {
	      // A negative day borrows the length of the month before the first date. With the first
	      // date on day 5 of month index 2, the second on day 20 of month index 0, and a 28-day
	      // month between, day becomes -15 + 28 = 13 and month drops from 2 to 1, giving
	      // {0,1,13,0,0,0}.
	      Calendar copy = (Calendar) cal.clone();
	      copy.add(Calendar.MONTH, -1);
	      int maxDay = copy.getActualMaximum(Calendar.DAY_OF_MONTH);

	      day = maxDay + day;

	      // When the first date is the last day of its month and the borrowed day count reaches
	      // that month's length, the span counts as whole months. Day 30 of a 30-day month minus
	      // day 31 of the previous 31-day month gives -1 + 31 = 30, so day is reset to 0 and month
	      // stays 1.
	      if (!rollHour
	          && cal.get(Calendar.DAY_OF_MONTH) == cal.getActualMaximum(Calendar.DAY_OF_MONTH)
	          && day >= cal.getActualMaximum(Calendar.DAY_OF_MONTH)) {
	        day = 0;
	      } else {
	        month--;
	      }
	    }
	    // Year is borrowed last, so a later month in the second date with an earlier year still
	    // yields a non-negative month.
	    if (month < 0) {
	      month = 12 + month;
	      year--;
	    }

	    return new int[]{(int) year, (int) month, (int) day, (int) hour, (int) minute,
	        (int) second};
	  }
	 
    
    public static String getAmPm(String dateStr,String dateFormatStr){
    	 
	 Date date  = parseDate(dateStr,dateFormatStr);
	 // getHours reads the hour of day in the default time zone, so hours 12 through 23 map to PM
	 // and 0 through 11 to AM.
	 if (date.getHours() >= 12) {
		 return DateUtil.PM_MARKER;
	 }
	 return DateUtil.AM_MARKER;
 }
   
	/**
	 * 格式化为相对时间：刚刚、几分钟前、几小时前或日期
	 */
	public static String formatRelativeTime(String timeStr) {
		if (StringUtil.isBlank(timeStr)){
			return "";
		}
		SimpleDateFormat sdf;
		Date date = parseDate(timeStr, "yyyy-MM-dd HH:mm:ss");
		Date curDate = new Date();
		// delay is whole seconds from the given time to now. Integer division truncates toward
		// zero, so a time up to just under two seconds in the future still lands in the first
		// bucket.
		long delay = (curDate.getTime() - date.getTime()) / 1000;
		if(delay>=-1 && delay<60){
			return "刚刚";
		}else if(delay>=60 && delay<60*60){
			return delay/60+"分钟前";
		}else if(delay>=60*60 && delay<24*60*60){
			// 3,725 seconds gives 3725 / 3600 = 1, so the text is 1小时前.
			return delay/3600+"小时前";
		}else if(delay>24*60*60){
			sdf = new SimpleDateFormat("yyyy-MM-dd");
			return sdf.format(date);
		}else{
			sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			return sdf.format(date);
		}
	}
	
	/**
	 * 格式化时间：今天只显示时分，昨天显示"昨天 时分"，更早显示完整日期
	 */
	public static String formatSmartTime(String timeStr) {
		if (StringUtil.isBlank(timeStr)){
			return "";
		}
		SimpleDateFormat sdf;
		Date date = parseDate(timeStr, "yyyy-MM-dd HH:mm:ss");
		Date curDate = new Date();
		long delay = (curDate.getTime() - date.getTime()) / 1000;
		// toDay is local midnight, rebuilt by formatting now as yyyy-MM-dd and parsing it back, so
		// today holds the seconds elapsed since midnight.
		Date toDay=parseDate(formatNow("yyyy-MM-dd"), "yyyy-MM-dd");
		long today=(curDate.getTime()-toDay.getTime())/1000;
		// A delay smaller than the seconds since midnight means the time falls today, future times
		// included; one more day of seconds covers yesterday.
		if(delay<today){
			sdf = new SimpleDateFormat("HH:mm");
			return sdf.format(date);
		}else if(delay<(today+24*60*60)){
			return "昨天 "+new SimpleDateFormat("HH:mm").format(date);
		}else {
			return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
		}
	}

	/**
	 * 获取指定日期是星期几
	 * 
	 * @param dateStr
	 * @return 解析失败时返回"错误"
	 */
	public static String getChineseWeekday(String dateStr,String format) {
		Calendar c = new GregorianCalendar();
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		try {
			c.setTime(sdf.parse(dateStr));
		} catch (Exception e1) {
			return "错误";

		}
		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives indexes 0
		// to 6 with 0 as Sunday.
		int week = c.get(Calendar.DAY_OF_WEEK) - 1;
		String ret = "星期日";
		switch (week) {
		case 0:
			ret = "星期日";
			break;
		case 1:
			ret = "星期一";
			break;
		case 2:
			ret = "星期二";
			break;
		case 3:
			ret = "星期三";
			break;
		case 4:
			ret = "星期四";
			break;
		case 5:
			ret = "星期五";
			break;
		case 6:
			ret = "星期六";
			break;

		}
		return ret;
	}

	/**
	 * 取年:根据传入的是格式获取年
	 * @param dateStr
	 * @param format
	 * @return
	 */
	public static int getYear(String dateStr, String format) {
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		try {
			Date date = sdf.parse(dateStr);
			Calendar c = Calendar.getInstance();
			c.setTime(date);

			return c.get(Calendar.YEAR);
		} catch (ParseException e) {
			e.printStackTrace();
			// -1 signals that dateStr did not match format; an invalid pattern instead throws from
			// the constructor.
			return -1;
		}
	}
	

	/**
	 * 判断是否为今天
	 * 
	 * @return
	 */
	public static boolean isToday(Date date) {
		// Both dates are reduced to yyyy-MM-dd in the default time zone, so any time on the
		// current calendar day matches.
		SimpleDateFormat source = new SimpleDateFormat("yyyy-MM-dd");
		String sysDate= source.format(date).toString(); // 传入日期
		String userDate = source.format(new Date()).toString(); // 当前日期   
		if (sysDate.equals(userDate)) {
			return true;
		}
		return false;
	}

	public static String formatMillis(long times,String format) {
		String date = "";
		// Zero and negative timestamps give an empty string instead of being formatted.
		if (times > 0) {
			SimpleDateFormat sdf = new SimpleDateFormat(format);
			date = sdf.format(new Date(times));
		}
		return date;
	}
	/**
	 * 按指定格式解析字符串，返回毫秒数
	 * @param timeStr
	 * @return
	 */
	public static long parseToMillis(String timeStr,String formatStr){
		long millis = 0;
		 SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
		try {
			// A parse failure leaves millis at 0, which is the same value the epoch itself would
			// give.
			millis = sdf.parse(timeStr).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return millis;
	}
	
	/**
	 * 列表中的时间显示
	 * @param dateTimeStr "yyyy-MM-dd HH:mm:ss"
	 * @param dateFormatStr 今天以前显示的时间格式
	 * @return
	 */
	public static String formatRelativeOrDate(String dateTimeStr,
			String dateFormatStr) {
		String result = "";
		SimpleDateFormat sdfTemp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		final Calendar now = Calendar.getInstance();
		final Calendar calendar = Calendar.getInstance();
		try {
			calendar.setTime(sdfTemp.parse(dateTimeStr));
			now.setTime(new Date());
			int dayDistance = dayDiff(now.getTimeInMillis(), calendar.getTimeInMillis());
			// Only times on the same calendar day get a relative label. A positive hour difference
			// gives 今天 plus HH:mm; an hour difference of 0 gives N分钟前 for a positive minute
			// difference, or 刚刚 for zero.
			if (dayDistance == 0) {
				int hourDistance = hourDiff(now.getTimeInMillis(), calendar.getTimeInMillis());
				if (hourDistance > 0) {
					return "今天" + convertFormat(dateTimeStr, "HH:mm");
				}
				
				else if(hourDistance>=0){
					if (hourDistance==0) {
						int minutesDif = minuteDiff(now.getTimeInMillis(),calendar.getTimeInMillis());
						if (minutesDif>0) {
							return minutesDif + "分钟前";
						}else if(minutesDif>=0){
							return "刚刚";
						}
					}
				}
			}
			// Earlier days, future times and negative minute differences all fall through to
			// dateFormatStr. The input string is returned unchanged when StringUtil.isBlank
			// accepts the converted result or when any exception occurs.
			result = convertFormat(dateTimeStr, dateFormatStr);
			if (StringUtil.isBlank(result)) {
				result = dateTimeStr;
			}
		} catch (Exception e) {
			result = dateTimeStr;
		}
		return result;
	}


	/**
	 * 获取当前时间，并将其转为需要的格式，并返回
	 * @param postFormat
	 * @return
	 */
	public static String formatNow(String postFormat) 
	{
		String rtnStr = null;  	
		try
		{
			Calendar cal = new GregorianCalendar();
			SimpleDateFormat sdf = new SimpleDateFormat(postFormat);        
			rtnStr=sdf.format(cal.getTime());
		} 
		catch (Exception e) 
		{	        	
			e.printStackTrace();
		}
		return rtnStr;
	}
	
	/**
	 * 获取现在的日期
	 * @return
	 */
	public static Date now() 
	{
		Date date = null;  	
		try
		{
			Calendar cal = new GregorianCalendar();
			date = cal.getTime();
		} 
		catch (Exception e) 
		{	        	
			e.printStackTrace();
		}
		return date;
	}
	
	/**
	 * 获取当前时间在给定单位上增加给定数量后的时间，并将其转为需要的格式返回(参数可正可负)
	 * @param postFormat
	 * @param calendarField 要改变的单位，比如小时，年等，详见Calendar常量
	 * @param number 要改变的时间量 
	 * @return
	 */
	public static String formatShiftedNow(String postFormat,int calendarField,int number) 
	{
		String rtnStr = null;  	
		try
		{
			SimpleDateFormat sdf = new SimpleDateFormat(postFormat);
			Calendar cal = new GregorianCalendar();
			// number may be negative to move backwards; add carries into larger fields and clamps
			// the day, so one MONTH back from a 31st lands on the previous month's last day.
			cal.add(calendarField, number);
			rtnStr=sdf.format(cal.getTime());
		} 
		catch (Exception e) 
		{	        	
			e.printStackTrace();
		}
		return rtnStr;
	}
	
	public static Date parseDate(String date,String postFormat) 
	{
		// Returns null for a string that does not match the pattern; an invalid pattern throws
		// IllegalArgumentException from the constructor.
		SimpleDateFormat sdf = new SimpleDateFormat(postFormat);
		try {
			return sdf.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * 取天:根据传入的是格式获取天
	 * @param dateStr
	 * @return
	 */
	public static int getDayOfMonth(String dateStr, String format) 
	{
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		try {
			Date date = sdf.parse(dateStr);
			Calendar c = Calendar.getInstance();
			c.setTime(date);	
			return c.get(Calendar.DAY_OF_MONTH);
		} catch (ParseException e) {
			e.printStackTrace();
			return -1;
		}
	}
	
	
	/**
	 * 获取某年某月的天数
	 * @param year 年
	 * @param month 月
	 * @return
	 */		
	public static int getDaysInMonth(int year, int month)  
    {  
        Calendar calendar = Calendar.getInstance();  
        // Calendar months are zero-based and day 0 rolls back to the previous month's last day, so
        // a one-based month works directly: month 2 sets index 2, whose day 0 is the last day of
        // February, giving 28 or 29.
        calendar.set(year, month, 0);  
        int day = calendar.get(Calendar.DAY_OF_MONTH);  
        return day;  	
    }
	
	
	/**
	 * 获取本周指定星期几的日期，并转为需要的格式
	 * @param postFormat
	 * @param dayOfWeek 一周的哪一天 1就是星期天，2就是星期一，依此类推，就是SUNDAY与MONDAY两个常量，详见Calendar类中
	 * @return
	 */
	private static String formatWeekday(String postFormat,int dayOfWeek) 
	{
		String rtnStr = null;  	
		try
		{
			Calendar cal = new GregorianCalendar();        
			SimpleDateFormat sdf = new SimpleDateFormat(postFormat); //获取的日期格式化
			int currentDayOfWeek = cal.get(Calendar.DAY_OF_WEEK);//获取现在是一周的那一天，即周几
//			与今天相同则取今天，否则按相差的天数移动；星期天取本周之后的星期天
			if(currentDayOfWeek==dayOfWeek){
				rtnStr=sdf.format(cal.getTime());
			}else{
				// The week runs Monday to Sunday, so on a Sunday the other days lie behind it.
				int diff = (dayOfWeek-(currentDayOfWeek==Calendar.SUNDAY?8:currentDayOfWeek));
				// For a Sunday target, the signed difference becomes a forward step: on a
				// Wednesday (4), diff is 1 - 4 = -3, so the calendar moves 7 - 3 = 4 days ahead.
				// Other targets move by diff; for example, Monday seen from a Sunday is 2 - 8 = -6
				// days.
				cal.add(Calendar.DAY_OF_MONTH, dayOfWeek==1?7-Math.abs(diff):diff);
				rtnStr=sdf.format(cal.getTime());
			}
		} 
		catch (Exception e) 
		{	        	
			e.printStackTrace();
		}
		return rtnStr;
	}
	
	
	/**
	 * 获取上个月第一天，并转为需要的格式
	 * @param postFormat
	 * @return
	 */
	public static String formatLastMonthStart(String postFormat) 
	{
		String rtnStr = null;  	
		try
		{
			Calendar cal = Calendar.getInstance();
//			取得系统当前时间
//			假如现在时间为4月，这个方法为减1月，即3月
			cal.add(Calendar.MONTH, -1);
//			把day设为1，即3月1日
			cal.set(Calendar.DAY_OF_MONTH, 1);
			SimpleDateFormat sdf = new SimpleDateFormat(postFormat);
			// The result keeps the current hour, minute and second, so a pattern with a time part
			// does not show midnight.
			rtnStr=sdf.format(cal.getTime());
		} 
		catch (Exception e) 
		{	        	
			e.printStackTrace();
		}
		return rtnStr;
	}
	
	/**
	 * 获取上个月第一天的日期
	 * @param postFormat
	 * @return
	 */
	public static Date lastMonthStart(String postFormat) 
	{
		try
		{
			Calendar cal = Calendar.getInstance();
//			取得系统当前时间
//			假如现在时间为4月，这个方法为减1月，即3月
			cal.add(Calendar.MONTH, -1);
//			把day设为1，即3月1日
			cal.set(Calendar.DAY_OF_MONTH, 1);
			// The Date is returned directly, with the current time of day retained.
			return cal.getTime();
		} 
		catch (Exception e) 
		{	        	
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 获取本月第一天，并转为需要的格式
	 * @param postFormat
	 * @return
	 */
	public static String formatMonthStart(String postFormat) 
	{
		String rtnStr = null;  	
		try
		{
			Calendar cal = new GregorianCalendar();
//			取得系统当前时间
			SimpleDateFormat sdf = new SimpleDateFormat(postFormat);        
			cal.set(Calendar.DAY_OF_MONTH, 1);
//			把day设为1，即本月1日
			rtnStr=sdf.format(cal.getTime());
		} 
		catch (Exception e) 
		{	        	
			e.printStackTrace();
		}
		return rtnStr;
	}	
	
	public static long todayStartMillis(){
		Date date = null;
		try {
			// Local midnight is obtained by formatting today as yyyy-MM-dd, appending 00:00:00 and
			// parsing the result in the default zone; any failure returns -1.
			date = DateUtil.parseDate(DateUtil.formatNow(DateUtil.FORMAT_DATE)+" 00:00:00", DateUtil.FORMAT_DATETIME);	
			return date.getTime();
		} catch (Exception e) {
			
		}
		return -1l;
	}

	/**
	 * 获取上个月最后一天，并转为需要的格式
	 * @param postFormat
	 * @return
	 */
	public static String formatLastMonthEnd(String postFormat) 
	{
		String rtnStr = null;  	
		try
		{
			Calendar cal = Calendar.getInstance();
//			取得系统当前时间
			cal.set(Calendar.DAY_OF_MONTH, 0);
//			若为4月为3月最后一天，假如为3月则为2月最后一天
			SimpleDateFormat sdf = new SimpleDateFormat(postFormat);        
			// The lenient calendar accepts day 0 and resolves it to the previous month's last day,
			// while the time of day stays current.
			rtnStr=sdf.format(cal.getTime());
		} 
		catch (Exception e) 
		{	        	
			e.printStackTrace();
		}
		return rtnStr;
	}
	
	/**
	 * 获取上个月最后一天的日期
	 * @param postFormat
	 * @return
	 */
	public static Date lastMonthEnd(String postFormat) 
	{
		try
		{
			// Uses the same lenient day-0 rule as formatLastMonthEnd, but returns a Date.
			Calendar cal = Calendar.getInstance();
//			取得系统当前时间
			cal.set(Calendar.DAY_OF_MONTH, 0);
//			若为4月为3月最后一天，假如为3月则为2月最后一天
			return cal.getTime();
		} 
		catch (Exception e) 
		{	        	
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * 获取本月最后一天，并转为需要的格式
	 * @param postFormat
	 * @return
	 */
	public static String formatMonthEnd(String postFormat) 
	{
		String rtnStr = null;  	
		try
		{
			Calendar cal = new GregorianCalendar();
//			取得系统当前时间
			SimpleDateFormat sdf = new SimpleDateFormat(postFormat);        
			cal.set(Calendar.DAY_OF_MONTH, 1);
//			把day设为1，即本月1日
			cal.roll(Calendar.DAY_OF_MONTH,-1);//在本月内回滚一天，即本月最后一天
			// Unlike add, roll does not carry into MONTH, so a step of -1 from day 1 wraps to 30
			// in a 30-day month instead of landing in the previous month.
			rtnStr=sdf.format(cal.getTime());
		} 
		catch (Exception e) 
		{	        	
			e.printStackTrace();
		}
		return rtnStr;
	}	
	
	public static long todayEndMillis(){
		Date date = null;
		try {
			// The lenient parser accepts hour 24 and turns it into 00:00:00 of the next day, so
			// the value is the next local midnight; any failure returns -1.
			date = DateUtil.parseDate(DateUtil.formatNow(DateUtil.FORMAT_DATE)+" 24:00:00", DateUtil.FORMAT_DATETIME);	
			return date.getTime();
		} catch (Exception e) {
			
		}
		return -1l;
	}

	/**
	 * 取月:根据传入的是格式获取月
	 * @param dateStr
	 * @return
	 */
	public static int getMonth(String dateStr, String format) 
	{
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		try {
			Date date = sdf.parse(dateStr);
			Calendar c = Calendar.getInstance();
			c.setTime(date);	
			// Calendar.MONTH is zero-based, so 1 is added to report months 1 to 12.
			return c.get(Calendar.MONTH)+1;
		} catch (ParseException e) {
			e.printStackTrace();
			return -1;
		}
	}
	
	/**
	 * 计算结束日期与起始日期之间的间隔天数
	 * 
	 * @param endDate
	 *            结束日期，毫秒
	 * @param beginDate
	 *            起始日期，毫秒
	 * @return
	 */
	public static int dayDiff(long endDate, long beginDate) {

		// Counts calendar-day boundaries by day of year, not elapsed 24-hour periods, so 23:59 and
		// 00:01 on the next day differ by 1.
		final Calendar cal1 = Calendar.getInstance();
		cal1.setTimeInMillis(endDate);

		final Calendar cal2 = Calendar.getInstance();
		cal2.setTimeInMillis(beginDate);
		final int year1 = cal1.get(Calendar.YEAR);
		final int year2 = cal2.get(Calendar.YEAR);
		final int day1 = cal1.get(Calendar.DAY_OF_YEAR);
		final int day2 = cal2.get(Calendar.DAY_OF_YEAR);

		int result = 0;
		final int diff = year1 - year2;
		if (diff > 0) {
			// For a later end year, the length of each year from the begin year up to the one
			// before the end year is added: from day 365 of a 365-day year to day 1 of the next, 1
			// - 365 + 365 = 1.
			result = day1 - day2;
			final Calendar c = (Calendar) cal2.clone();
			for (int i = 0; i < diff; i++) {
				result += c.getActualMaximum(Calendar.DAY_OF_YEAR);
				c.add(Calendar.YEAR, 1);
			}
		} else if (diff < 0) {
			result = day1 - day2;
			// For an earlier end year, the loop walks forward from the end year and subtracts each
			// year's length, so the result is negative.
			final Calendar c = (Calendar) cal1.clone();
			for (int i = 0; i < -diff; i++) {
				result -= c.getActualMaximum(Calendar.DAY_OF_YEAR);
				c.add(Calendar.YEAR, 1);
			}
		} else {
			result = day1 - day2;
		}

		return result;

	}
	
	/**
	 * 计算结束日期与起始日期之间的间隔小时数
	 * 
	 * @param endDate
	 *            结束日期，毫秒
	 * @param beginDate
	 *            起始日期，毫秒
	 * @return
	 */
	public static int hourDiff(long endDate, long beginDate) {

		final Calendar cal1 = Calendar.getInstance(); 
		cal1.setTimeInMillis(endDate);
		
		final Calendar cal2 = Calendar.getInstance();
		cal2.setTimeInMillis(beginDate);
		final int hour1 = cal1.get(Calendar.HOUR_OF_DAY);
		final int hour2 = cal2.get(Calendar.HOUR_OF_DAY);
		int dayDiff = dayDiff(endDate, beginDate);
		// Builds on dayDiff plus the hour-of-day difference: from 23:50 to 00:10 on the next day
		// gives 1 * 24 + (0 - 23) = 1.
		int result = dayDiff*24 + (hour1 - hour2);

		return result;

	}
	
	/**
	 * 计算结束日期与起始日期之间的间隔分钟数
	 * 
	 * @param endDate
	 *            结束日期，毫秒
	 * @param beginDate
	 *            起始日期，毫秒
	 * @return
	 */
	public static int minuteDiff(long endDate, long beginDate) {

		final Calendar cal1 = Calendar.getInstance(); 
		cal1.setTimeInMillis(endDate);

		final Calendar cal2 = Calendar.getInstance();
		cal2.setTimeInMillis(beginDate);
		final int minute1 = cal1.get(Calendar.MINUTE);
		final int minute2 = cal2.get(Calendar.MINUTE);
		int hourDiff = hourDiff(endDate, beginDate);
		// Continuing that example, 1 * 60 + (10 - 50) = 20 minutes; seconds are ignored.
		int result = hourDiff*60 + (minute1 - minute2);

		return result;
    }
	
	public static String formatTimestamp(long timestamp,String dateFormatStr){
		String longTime = null;
		try {
			// format(Object) takes the autoboxed Long as epoch milliseconds; a bad pattern yields
			// null.
			longTime = new SimpleDateFormat(dateFormatStr)
					.format(timestamp);
		} catch (Exception e) {
			e.printStackTrace();	
		}
		return longTime;
	}
	
	/**
	 * 把{@link Date}类型的日期字段中的calendarField增加addCount,如原日期为2012,9,30,addCalendarField(date,Calendar.YEAR,3)
	 * 表示在Year上加3，得到的日期则是2015,9,30
	 * 
	 * @param date  日期对象
	 * @param calendarField {@link java.util.Calendar}的字段
	 * @param addCount  要增加calendarField的值
	 * @return 出现异常时返回当前时间
	 */
	public  Date addCalendarField(Date date,int calendarField,int addCount){
		// gc starts at the current time, so if setTime or add throws, that unchanged time is
		// returned. The method is not static and needs a DateUtil instance.
		Calendar gc = new GregorianCalendar();
		try {
			gc.setTime(date);
			gc.add(calendarField, addCount);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return gc.getTime();
	}
	

	
	public static  boolean isLeapYear(int year){
		   // Gregorian rule: 1900 is divisible by 100 but not by 400, so false; 2000 is divisible
		   // by 400, so true.
		   return (year%4==0&&year%100!=0)||(year%400==0);
	}

	/**
	 * Delegates to formatWeekday, which on a Sunday steps back six days to the Monday of the same
	 * week.
	 */
	public static String formatMondayOfWeek(String postFormat) {
//		查看以上方法的注释
		return formatWeekday(postFormat, Calendar.MONDAY);
	}
	
	/**
	 * Sunday counts as the end of the week, so from any other day formatWeekday moves forward to
	 * the coming Sunday.
	 */
	public static String formatSundayOfWeek(String postFormat){
//		查看以上方法的注释
		return formatWeekday(postFormat, Calendar.SUNDAY);
	}
     
	
}
