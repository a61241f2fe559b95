/*
 * Holds a log tag and a helper that returns early on blank messages.
 */
package com.app.util;


public class LogUtil {
	
	static  String TAG="kun";
	public static void logMessage(String message) {
		if (StringUtil.isBlank(message)) {
			return;
		}

	}
	
}
