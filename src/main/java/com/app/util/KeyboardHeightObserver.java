/*
 * Detects the soft keyboard opening and closing by comparing the height of the window's visible
 * frame on each global layout pass of the activity's decor view. It reports the change in pixels
 * to a listener. The layout listener is added in the constructor and never removed, and observe()
 * sets the KeyboardListener right after construction.
 */
package com.app.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardHeightObserver {

	public interface KeyboardListener {
		void onKeyboardShown(int keyboardSize);
		void onKeyboardHidden(int keyboardSize);
	}

	private View decorView;
	private KeyboardListener listener;
	/**
	 * Height at the last reported change; zero means no layout pass has run yet.
	 */
	int lastVisibleHeight;

	public static void observe(Activity activity, KeyboardListener listener) {
		new KeyboardHeightObserver(activity).setListener(listener);
	}

	public KeyboardHeightObserver(Activity activity) {
		decorView = activity.getWindow().getDecorView();
		decorView.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {

					@Override
					public void onGlobalLayout() {
						Rect rect = new Rect();
						decorView.getWindowVisibleDisplayFrame(rect);

						int visibleHeight = rect.height();

						// The first pass only records a baseline, so no event fires when the
						// layout is first drawn.
						if (lastVisibleHeight == 0) {
							lastVisibleHeight = visibleHeight;
							return;
						}

						if (lastVisibleHeight == visibleHeight) {
							return;
						}

						// Changes of 200 pixels or less fire nothing and keep the old baseline;
						// e.g. 1800 to 1000 reports shown with 800.
						if (lastVisibleHeight - visibleHeight > 200) {
							if (listener != null) {
								listener.onKeyboardShown(lastVisibleHeight - visibleHeight);
							}
							lastVisibleHeight = visibleHeight;
						}

						else if (visibleHeight - lastVisibleHeight > 200) {
							if (listener != null) {
								listener.onKeyboardHidden(visibleHeight - lastVisibleHeight);
							}
							lastVisibleHeight = visibleHeight;
						}

					}
				});
	}

	private void setListener(KeyboardListener listener) {
		this.listener = listener;
	}
}
