// Stand-in for XPopup (com.lxj.xpopup, served by no registry here): the builder the app shows its
// popups with. Options that only change looks (status and navigation bar, animation, drag, view
// mode) are accepted and have no effect.
package com.lxj.xpopup;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {
    private XPopup() {
    }

    public static class Builder {
        private final Context context;
        private final PopupInfo popupInfo = new PopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder isDestroyOnDismiss(boolean destroy) {
            popupInfo.isDestroyOnDismiss = destroy;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            popupInfo.dismissOnTouchOutside = dismiss;
            return this;
        }

        public Builder dismissOnBackPressed(boolean dismiss) {
            popupInfo.dismissOnBackPressed = dismiss;
            return this;
        }

        public Builder hasShadowBg(boolean shadow) {
            popupInfo.hasShadowBg = shadow;
            return this;
        }

        public Builder autoOpenSoftInput(boolean open) {
            popupInfo.autoOpenSoftInput = open;
            return this;
        }

        public Builder isMyClickThrough(boolean clickThrough) {
            popupInfo.isClickThrough = clickThrough;
            return this;
        }

        public Builder atView(View view) {
            popupInfo.atView = view;
            return this;
        }

        public Builder offsetY(int offsetY) {
            popupInfo.offsetY = offsetY;
            return this;
        }

        /**
         * Ignored here, unlike XPopup, where it gives the first input box focus when the popup
         * shows; in this stub only autoOpenSoftInput does that.
         */
        public Builder autoFocusEditText(boolean focus) {
            return this;
        }

        /**
         * Ignored here, whereas XPopup lifts the popup above the soft keyboard when this is on.
         */
        public Builder moveUpToKeyboard(boolean move) {
            return this;
        }

        public Builder enableDrag(boolean drag) {
            return this;
        }

        public Builder isViewMode(boolean viewMode) {
            return this;
        }

        public Builder animationDuration(int duration) {
            return this;
        }

        public Builder isLightStatusBar(boolean light) {
            return this;
        }

        public Builder isLightNavigationBar(boolean light) {
            return this;
        }

        public Builder hasStatusBarShadow(boolean shadow) {
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        public LoadingPopupView asLoading(CharSequence title) {
            return (LoadingPopupView) asCustom(new LoadingPopupView(context, title));
        }

        /** A centred list of the choices; tapping one dismisses it and reports the choice. */
        public BasePopupView asCenterList(CharSequence title, String[] data, int[] iconIds,
                                          int checkedPosition, OnSelectListener listener) {
            // The icon ids are not read, so no icons are drawn beside the choices as XPopup draws
            // them.
            BasePopupView popupView = new BasePopupView(context);
            int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
            LinearLayout list = new LinearLayout(context);
            list.setOrientation(LinearLayout.VERTICAL);
            list.setBackgroundColor(Color.WHITE);
            if (title != null) {
                TextView titleView = new TextView(context);
                titleView.setText(title);
                titleView.setTextColor(Color.GRAY);
                titleView.setPadding(padding, padding, padding, padding);
                list.addView(titleView);
            }
            for (int i = 0; i < data.length; i++) {
                int position = i;
                TextView item = new TextView(context);
                item.setText(data[i]);
                item.setTextColor(i == checkedPosition ? 0xFF00A796 : Color.BLACK);
                item.setPadding(padding, padding, padding, padding);
                item.setOnClickListener(v -> {
                    popupView.dismiss();
                    listener.onSelect(position, data[position]);
                });
                list.addView(item);
            }
            popupView.addView(list, new FrameLayout.LayoutParams(context.getResources().getDisplayMetrics().widthPixels * 4 / 5,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            return asCustom(popupView);
        }
    }
}
