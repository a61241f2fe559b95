/*
 * Groups small helpers: shifting a yyyy-MM-dd date string by whole days, a character-by-character
 * digit check, hiding the soft keyboard for an EditText, and setting an activity to pan its window
 * when the keyboard opens.
 */
package com.app.util;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

public class MiscUtils {

    /**
     * 计算一个日期的后N天
     *
     * @param date 日期，格式yyyy-mm-dd
     * @param dayNum 要加的天数
     * @return dateString 添加后的日期字符串，格式yyyy-mm-dd
     */

    public static String addDays(String date, int dayNum) {
        String dateString = null;
        Date parsedDate = null;
        // The date is parsed in the default time zone; a string that fails to parse leaves
        // parsedDate null, so the next step throws NullPointerException.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            parsedDate = format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // 24L keeps the product in long arithmetic so large dayNum values do not overflow int. For
        // example, 2 days adds 172800000 ms, and a negative dayNum moves backward.
        long now = parsedDate.getTime() + (dayNum * 24L * 60 * 60 * 1000);

        dateString =new SimpleDateFormat("yyyy-MM-dd").format(new Date(now));
        return dateString;
    }


    /**
     * Each character is matched on its own, and a one-character string matches the pattern only
     * when it is a digit. So "123" passes, while "-5" and "1.5" fail, and an empty string returns
     * true.
     */
    public static boolean isNumeric(String str){
        for (int i = 0; i < str.length(); i++){
            String str1="" + str.charAt(i);
            Pattern pattern = Pattern.compile("^[-+]?[0-9]");
            if(!pattern.matcher(str1).matches()){
                return false;
            }
        }
        return true;
    }

    public static void hideKeyboard(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the EditText's window token, so it has effect only while that view is attached to a
        // window.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static void setSoftInputAdjust(Activity activity) {
        // The unspecified state is combined with pan mode, so the window shifts to keep the
        // focused field visible instead of resizing.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

}
