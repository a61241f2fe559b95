package com.melvora.ytky.view.xrecyclerview.adapter;

/**
 * Tells MultiItemCommonAdapter the view type of each row and the layout to inflate for a type.
 */
public interface MultiItemTypeSupport<T> {

    int getLayoutId(int itemType);

    int getItemViewType(int position, T item);
}
