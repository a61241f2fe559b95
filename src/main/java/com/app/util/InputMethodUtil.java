/*
 * Uses reflection to clear View references held in private fields of the system
 * InputMethodManager, clearing only views whose context is the given one so that the manager stops
 * holding on to them.
 */
package com.app.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

public class InputMethodUtil {
    /**
     * 清除InputMethodManager中持有的属于该context的View引用。<br>
     * 遇到属于其他context的View时停止
     * @param context
     */
    public static void clearInputMethodViews(Context context) {
        if (context == null) return;
        InputMethodManager imm = (InputMethodManager) context.getApplicationContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        // Fields are checked in this order, and the method returns at the first view from another
        // context, leaving later fields untouched.
        String[] arr = new String[] { "mCurRootView", "mServedView", "mNextServedView" };
        for (String name : arr) {
            try {
                Field f = imm.getClass().getDeclaredField(name);
                if (!f.isAccessible())
                    f.setAccessible(true);
                Object obj = f.get(imm);
                if (obj != null && obj instanceof View) {
                    View v = (View) obj;
                    if (v.getContext() == context) {
                        f.set(imm, null);
                    } else
                        return;
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }
}
