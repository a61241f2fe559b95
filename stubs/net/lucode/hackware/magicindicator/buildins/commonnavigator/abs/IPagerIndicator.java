package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.ViewGroup;

/**
 * Stand-in for the MagicIndicator library's indicator: a view drawn under the titles that follows
 * the pager's scroll.
 */
public interface IPagerIndicator {

    /** The row that holds the title views, read for their positions when drawing. */
    void setTitleContainer(ViewGroup titleContainer);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);
}
