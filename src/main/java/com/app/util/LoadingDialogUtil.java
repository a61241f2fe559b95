/*
 * Builds, shows and returns full-width, cancelable loading dialogs in the loading style, either
 * plain or with a caption, so callers can dismiss them later. Window attributes are read after
 * show() and written back through setAttributes.
 */
package com.app.util;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;
import android.widget.TextView;

import com.melvora.ytky.R;

import crossoverone.statuslib.StatusUtil;

public class LoadingDialogUtil {
	public static Dialog showLoading(Context context) {
		Dialog mLoadingDialog = new Dialog(context, R.style.loading);
		mLoadingDialog.setContentView(R.layout.dialog_loading);
		mLoadingDialog.setCancelable(true);
		mLoadingDialog.show();
		WindowManager.LayoutParams lp = mLoadingDialog.getWindow().getAttributes();
		// The plain dialog is as tall as the screen minus the status bar, while the captioned one
		// uses MATCH_PARENT.
		lp.height = DeviceUtils.getScreenHeight(context)
				- StatusUtil.getStatusBarHeight(context);
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.format = 1;
		// FLAG_NOT_FOCUSABLE keeps key input focus away from the dialog window, and
		// FLAG_LAYOUT_IN_SCREEN places it relative to the whole screen.
		lp.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
				| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		mLoadingDialog.getWindow().setAttributes(lp);

		return mLoadingDialog;
	}

	public static Dialog showLoadingWithText(Context context, String loadLabel) {
		Dialog mLoadingDialog = new Dialog(context, R.style.loading);
		mLoadingDialog.setContentView(R.layout.loadinglayout);
		// The loadinglayout resource must contain textView1, or setText throws on a null view.
		TextView label = mLoadingDialog.findViewById(R.id.textView1);
		label.setText(loadLabel);
		mLoadingDialog.setCancelable(true);
		mLoadingDialog.show();
		WindowManager.LayoutParams lp = mLoadingDialog.getWindow().getAttributes();
		lp.height = WindowManager.LayoutParams.MATCH_PARENT;
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.format = 1;
		lp.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
				| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		mLoadingDialog.getWindow().setAttributes(lp);

		return mLoadingDialog;
	}
}
