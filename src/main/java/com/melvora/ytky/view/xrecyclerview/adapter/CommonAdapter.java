/*
 * Base RecyclerView adapter that inflates one layout for every row and leaves filling each row to
 * subclasses through convert. onBindViewHolder hooks the row's click and long click to the
 * optional listeners and then calls convert. removeItem and moveItem, required by
 * ItemTouchAdapter, edit the backing list first and then notify RecyclerView so the rows animate.
 */
package com.melvora.ytky.view.xrecyclerview.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melvora.ytky.view.xrecyclerview.holder.BaseViewHolder;
import com.melvora.ytky.view.xrecyclerview.recyclerview.ItemTouchAdapter;

import java.util.List;

public abstract class CommonAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> implements ItemTouchAdapter {

    protected Context context;
    /**
     * Layout inflated for every view type; MultiItemCommonAdapter passes -1 here and picks layouts
     * itself.
     */
    protected int layoutId;//重用布局哦
    protected List<T> items;

    public CommonAdapter(Context context, int layoutId, List<T> items) {
        this.context = context;
        this.layoutId = layoutId;
        this.items = items;
    }

    /**
     * Leaves items null, so setData must be called before RecyclerView asks for getItemCount,
     * which calls items.size().
     */
    public CommonAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }


    public interface OnItemLongClickListener {
        /**
         * The return value becomes the long-click result; true consumes the press.
         */
        boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position);
    }

    /**
     * Called at the end of each bind, after the click listeners are set, to fill the row's views
     * for this position.
     */
    public abstract void convert(BaseViewHolder holder, int position);

    protected OnItemClickListener itemClickListener;
    protected OnItemLongClickListener itemLongClickListener;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row is built from the same layoutId.
        BaseViewHolder holder = new BaseViewHolder(context, parent, layoutId);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // A new listener replaces the previous row's on each bind; it reads itemClickListener at
        // click time, so a listener set later still works for rows already bound, and it reports
        // the position captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(view, holder, position);
                }
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (itemLongClickListener != null) {
                    return itemLongClickListener.onItemLongClick(view, holder, position);
                }
                // With no listener the long click is not consumed, so normal handling of the press
                // goes ahead.
                return false;
            }
        });

        convert(holder, position);
    }


    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setData(List<T> data) {
        // Swaps the list reference only; no change notification is sent here, so RecyclerView will
        // not redraw until the adapter is notified.
        this.items = data;
    }

    @Override
    public void removeItem(int position) {

        items.remove(position);
        // notifyItemRemoved lets RecyclerView animate the single row out instead of redrawing the
        // whole list.
        notifyItemRemoved(position);
    }

    @Override
    public void moveItem(int fromPosition, int toPosition) {
        // Removing then inserting shifts the items between; moving 0 to 2 in [A,B,C,D] gives
        // [B,C,A,D].
        final T item = items.remove(fromPosition);
        items.add(toPosition, item);
        notifyItemMoved(fromPosition, toPosition);
    }


}
