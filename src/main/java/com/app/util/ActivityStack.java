/*
 * Keeps a process-wide list of activities so code can check for one by class, fetch it, or finish
 * one or all of them. Activities enter the list only through addActivity. removeActivity both
 * unlinks and finishes an activity, and finishActivity routes through it. isTopActivity does not
 * use the list at all; it asks the system for the top of the running task instead.
 */
package com.app.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.util.LinkedList;
import java.util.List;

/**
 * Activity 管理
 */
public class ActivityStack {

	/**
	 * Shared static list in insertion order; addActivity's contains check keeps each instance in
	 * it at most once.
	 */
	public static List<Activity> activities = new LinkedList<Activity>();

	/**
	 * 添加Activity
	 * 
	 * @param activity
	 */
	public static void addActivity(Activity activity) {
		if (!activities.contains(activity)) {
			activities.add(activity);
		}
	}

	/**
	 * 结束所有Activity
	 */
	public static void finishAll() {
		// Finishes every listed activity but leaves them in the list; entries go away only through
		// removeActivity.
		for (Activity activity : activities) {
			activity.finish();
		}
	}

	/**
	 * 结束一个Activity
	 * 
	 * @param activity
	 */
	public static void removeActivity(Activity activity) {
		if (activity != null) {
			if (activities.contains(activity))
				activities.remove(activity);
			activity.finish();
		}
	}

	/**
	 * 结束指定的Activity
	 */
	public static void finishActivity(Class cls) {

		// The loop keeps overwriting this variable, so the last match in list order wins; with no
		// match it stays null and removeActivity then does nothing.
		Activity acitivity = null;
		for (Activity activity : activities) {
			if (activity.getClass().equals(cls)) {
				acitivity = activity;
			}
		}
		removeActivity(acitivity);

	}

	/**
	 * 获取指定的Activity
	 */
	public static Activity getActivity(Class<?> cls) {
		for (Activity activity : activities) {
			if (activity.getClass().equals(cls)) {
				return activity;
			}
		}
		return null;
	}
	
	/**
	 * 判断指定的activity是否在最顶部
	 */
	public static boolean isTopActivity(Context cls) {
		ActivityManager manager = (ActivityManager) cls.getSystemService(Context.ACTIVITY_SERVICE);
		// Reads only the first running task and compares its top activity's class name with the
		// runtime class of the passed context, so an Activity must be passed for a meaningful
		// answer.
		ActivityManager.RunningTaskInfo info = manager.getRunningTasks(1).get(0);
		String name = info.topActivity.getClassName();
		LogUtil.logMessage("name:" + name);
		LogUtil.logMessage("cls.getName():" + cls.getClass().getName());
		return name.equals(cls.getClass().getName());
	}

	/**
	 * 判断指定的activity是否存在
	 */
	public static boolean hasActivity(Class cls) {
		for (Activity activity : activities) {
			if (activity.getClass().equals(cls)) {
				return true;
			}
		}
		return false;
	}

}
