/*
 * Extends CommonAdapter so rows can use different layouts: getItemViewType asks the
 * MultiItemTypeSupport for a type from the position and item, and onCreateViewHolder maps that
 * type back to a layout through the same object.
 */
package com.melvora.ytky.view.xrecyclerview.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.melvora.ytky.view.xrecyclerview.holder.BaseViewHolder;

import java.util.List;

import com.melvora.ytky.view.xrecyclerview.adapter.MultiItemTypeSupport;

public abstract class MultiItemCommonAdapter<T> extends CommonAdapter<T> {

    protected MultiItemTypeSupport<T> typeSupport;

    public MultiItemCommonAdapter(Context context, List<T> items, MultiItemTypeSupport<T> typeSupport) {
        // Passes -1 as the single layout because the layout comes from typeSupport for each view
        // type.
        super(context, -1, items);
        this.typeSupport = typeSupport;
    }

    @Override
    public int getItemViewType(int position) {
        // Both the position and its item are passed on, so the type can depend on the item's data;
        // items must be set for this lookup.
        return  typeSupport.getItemViewType(position,items.get(position));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = typeSupport.getLayoutId(viewType);
        BaseViewHolder holder = new BaseViewHolder(context,parent,layoutId);
        return holder;
    }



}
