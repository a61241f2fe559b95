package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * Stand-in for the MagicIndicator library's tab title: a view told when its page is selected or
 * left.
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** Width in pixels of the title's content (its text), for indicators that wrap it. */
    int getContentWidth();
}
