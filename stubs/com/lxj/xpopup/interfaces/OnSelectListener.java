// Stand-in for XPopup's OnSelectListener (not served here): the choice made in a list popup.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
