// Stand-in for XPopup's popup options (XPopup is served by no registry here): what XPopup.Builder
// sets on a popup and BasePopupView acts on.
package com.lxj.xpopup.core;

import android.view.View;

public class PopupInfo {
    public boolean isDestroyOnDismiss;
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    public boolean hasShadowBg = true;
    public boolean autoOpenSoftInput;
    /** Touches outside the content go on to the activity's views beneath. */
    public boolean isClickThrough;
    public View atView;
    public int offsetY;
}
