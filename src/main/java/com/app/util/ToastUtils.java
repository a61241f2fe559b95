/*
 * Shows short toasts using the application object from MyApplication.getInstance(), so no Activity
 * context is needed. Variants differ in position (default, top, or center) and in whether they
 * take a string or a resource id. showCustomToast inflates the view_toast layout and puts the
 * message into its tv_toast text view.
 */
package com.app.util;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.melvora.ytky.R;
import com.melvora.ytky.application.MyApplication;

public class ToastUtils {
    
    public static void showCustomToast(String msg){
        if(msg == null){
            // Null becomes an empty message, so both makeText and setText receive a string.
            msg = "";
        }
        Toast toast = Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT);
        View v = View.inflate(MyApplication.getInstance(),R.layout.view_toast, null);
        TextView text = v.findViewById(R.id.tv_toast);
        text.setText(msg);
        toast.setView(v);
        toast.show();
    }

	public static void showToast(int resId) {
		Toast.makeText(MyApplication.getInstance(), resId, Toast.LENGTH_SHORT).show();
	}
	
	public static void showTopToast(int resId) {
		Toast toast = Toast.makeText(MyApplication.getInstance(), resId, Toast.LENGTH_SHORT);
        // Zero offsets pin the toast to the top edge, horizontally centered.
        toast.setGravity(Gravity.TOP, 0, 0);
        toast.show();
	}
	
	public static void showTopToast(String msg) {
	    Toast toast = Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP, 0, 0);
        toast.show();
    }
	
	public static void showCenterToast(int resId) {
        Toast toast = Toast.makeText(MyApplication.getInstance(), resId, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
	
	public static void showCenterToast(String msg) {
        Toast toast = Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
	
}
