/*
 * Static helpers that format the current time and millisecond durations as text. formatNow returns
 * null when the pattern is invalid. getSecondsUntilEndOfDay measures to 23:59:59 local time by
 * formatting now, replacing the time part and parsing both strings back.
 */
package com.app.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

public class TimeUtils {
	
	/**
	 * 按指定格式格式化当前时间
	 */
	public static String formatNow(String format){
		SimpleDateFormat sdf;
		String now=null;
		try {
			sdf =new SimpleDateFormat(format);
			GregorianCalendar calender = new GregorianCalendar();
			now = sdf.format(calender.getTime());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return now;
	}
	
	public static String getCurrentTimestamp() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		// Produces a 14-digit local time string, such as 20240102030405 for 03:04:05 on the 2nd of
		// January 2024.
		return sdf.format(System.currentTimeMillis());
	}
	
	/**
	 * 获取当前时间距离当天结束的秒数
	 * @return
	 */
	public static long getSecondsUntilEndOfDay() {
		try {
			DateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
			String str = df.format(new Date());

			// The first 8 characters are yyyyMMdd; at 10:00:00 the result is 50399 seconds, and at
			// 23:59:59 it is 0.
			String strEnd = str.substring(0, 8) + "235959";
			Date dateNow = df.parse(str);
			long nowSeconds = dateNow.getTime() / 1000;

			Date dateEnd = df.parse(strEnd);
			long endSeconds = dateEnd.getTime() / 1000;

			long remaining = endSeconds - nowSeconds;
			return remaining;
		} catch (ParseException e) {
			e.printStackTrace();
		}

		long seconds = 0;
		System.out.println(seconds);
		return seconds;
	}
	
	/**
	 * 将毫秒数转换成分:秒格式来显示
	 * @param mss
	 * @return
	 */
	public static String formatDurationShort(long mss) {
		String formatTime = "";
		// Example: 125000 ms gives 125 s, shown as "02:05"; exactly 1000 ms falls to the else
		// branch and shows "00:01".
		if(mss > 1000){
			long second = mss / 1000;
			if(second/60<1){
				formatTime = "00:"+(second<10?"0"+second:""+second);
			}else{
				formatTime = (second/60<10?"0"+second/60:""+second/60)+":"+(second%60<10?"0"+second%60:""+second%60);
			}
		}else{
			if(mss == 0){
				formatTime = "00:00";
			}else{
				formatTime = "00:01";
			}
		}
		return formatTime;
	}
	
	/**
	 * 将毫秒数转换成分:秒格式来显示
	 * 4:53
	 * @param mss
	 * @return
	 */
	public static String formatDuration(long mss) {
		// The cast applies before dividing, so mss must fit in an int (about 24.8 days); 293000
		// gives "4:53".
		int seconds = (int) mss / 1000;
		int minutes = seconds / 60;
		seconds = seconds % 60;
		if (minutes < 10) {
			if(seconds < 10){
				return minutes + ":0" + seconds;
			}
			return minutes + ":" + seconds;
		} else {
			if(seconds < 10){
				return minutes + ":0" + seconds;
			}
			return minutes + ":" + seconds;
		}
	}
	
}
