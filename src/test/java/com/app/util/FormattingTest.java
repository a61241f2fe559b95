/*
 * Pins the text of TimeUtils.formatDuration, DateUtil's relative time and date difference, and
 * StringUtil.maskString, with worked values.
 */
package com.app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

/** The date, duration and string formatting that the lists show. */
public class FormattingTest {

    private static String ago(long millis) {
        // Formats the time millis before now in the pattern that formatRelativeTime is given.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - millis));
    }

    @Test
    public void durationsShowMinutesAndPaddedSeconds() {
        // 293000 ms is 293 s, which is 4 minutes 53 seconds; seconds always get two digits.
        assertEquals("4:53", TimeUtils.formatDuration(293000));
        assertEquals("0:05", TimeUtils.formatDuration(5000));
        assertEquals("12:00", TimeUtils.formatDuration(720000));
    }

    @Test
    public void relativeTimeStepsFromJustNowToTheDate() {
        assertEquals("", DateUtil.formatRelativeTime(""));
        assertEquals("刚刚", DateUtil.formatRelativeTime(ago(10_000)));
        // The extra 10 s keeps each value off a unit boundary while the test runs.
        assertEquals("5分钟前", DateUtil.formatRelativeTime(ago(5 * 60_000 + 10_000)));
        assertEquals("3小时前", DateUtil.formatRelativeTime(ago(3 * 3600_000 + 10_000)));
        String older = ago(3 * 24 * 3600_000L);
        // Three days back shows only the date, the first ten characters (yyyy-MM-dd).
        assertEquals(older.substring(0, 10), DateUtil.formatRelativeTime(older));
    }

    @Test
    public void dateDifferenceBorrowsFromThePreviousMonth() {
        // March 5 minus January 20: 5 − 20 days borrows February 2020's 29 days, giving 1 month 14
        // days.
        assertArrayEquals(new int[]{0, 1, 14, 0, 0, 0}, DateUtil.dateDifference("2020-03-05", "2020-01-20"));
        assertArrayEquals(new int[]{0, 1, 0, 0, 0, 0}, DateUtil.dateDifference("2020-04-30", "2020-03-31"));
        assertArrayEquals(new int[]{1, 11, 0, 0, 0, 0}, DateUtil.dateDifference("2021-12-01", "2020-01-01"));
    }

    @Test
    public void maskHidesTheMiddleAndIgnoresBadRanges() {
        // Indices 3 to 6 become stars. A start above the end, or an end past the length, leaves
        // the text unchanged.
        assertEquals("138****5678", StringUtil.maskString("13812345678", 3, 7));
        assertEquals("abc", StringUtil.maskString("abc", 2, 1));
        assertEquals("abc", StringUtil.maskString("abc", 0, 9));
    }
}
