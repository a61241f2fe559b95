/*
 * Turns a millisecond count into a clock string.
 */
package com.app.util;

public class TimeFormatter {
	
	/**
	 * 格式化mSec为 hh:mm:ss
	 * @param msec
	 * @return
	 */
	public static String formatTime(int msec){
		int time = msec / 1000;
		int second = time % 60;
		int minute = (time / 60) % 60;
		int hour = (time / 60) / 60;
		String strtime = "";
		// Hours appear only when non-zero; minutes and seconds always take two digits. 3,725,000
		// ms gives "01:02:05", and 65,000 ms gives "01:05".
		if (hour > 9)
			strtime += hour + ":";
		else if (hour > 0)
			strtime += "0" + hour + ":";
		
		if (minute > 9)
			strtime += minute + ":";
		else if (minute > 0)
			strtime += "0" + minute + ":";
		else
			strtime += "00:";
		
		if (second > 9)
			strtime += second;
		else if (second > 0)
			strtime += "0" + second;
		else
			strtime += "00";
        return strtime;
	}
	
    
}
