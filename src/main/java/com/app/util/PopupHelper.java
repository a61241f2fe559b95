/*
 * Wraps a focusable PopupWindow around a content view and closes it when the content gets the back
 * key or a touch. Both constructors go through init, which builds the window and installs the two
 * listeners; the show methods do nothing while the popup is already showing.
 */
package com.app.util;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class PopupHelper {

    private Context context;
    private PopupWindow popupWindow;

    public PopupHelper(Context ctx, View contentView) {
        this(ctx, contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public PopupHelper(Context ctx, View contentView, int width, int height) {
        init(ctx, contentView, width, height);
    }

    private void init(final Context ctx, final View contentView, int width, int height) {
        context = ctx;
        // Focusable in touch mode so the content can take key focus and receive the back key
        // through the listener below.
        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        popupWindow = new PopupWindow(contentView, width, height, true);
        popupWindow.setFocusable(true);
        
        contentView.setOnKeyListener(new View.OnKeyListener() {
			
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Runs for both key down and key up and consumes both, so the back press never
				// reaches the activity underneath.
				if(keyCode == KeyEvent.KEYCODE_BACK){
					popupWindow.dismiss();
					return true;
				}
        		
				return false;
			}
		});
        
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch that reaches the content view itself closes the popup, making the
                // content a tap-to-dismiss panel.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    public void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (popupWindow.isShowing()) {
            return;
        }
        popupWindow.showAsDropDown(anchor, xoff, yoff);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (popupWindow.isShowing()) {
            return;
        }
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public void showBelow(View anchor) {
        showAsDropDown(anchor, 0, 0);
    }
}
