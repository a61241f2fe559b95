package com.melvora.ytky.view.xrecyclerview.recyclerview;

/**
 * Adapter side of row touch handling: a swiped row is removed, a dragged row is moved.
 */
public interface ItemTouchAdapter {

    void removeItem(int position);

    void moveItem(int fromPosition, int toPosition);
}
