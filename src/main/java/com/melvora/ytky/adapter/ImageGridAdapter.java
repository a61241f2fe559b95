/*
 * Backs a grid of picked image file paths with one extra trailing cell that shows an add-picture
 * icon. getView reuses rows through a holder kept in the view tag, then loads either the add icon
 * or the image file for that path. The delete badge is hidden on the add cell. Taps, long presses
 * and delete taps are passed on with the row position to the listeners set through the setters,
 * and are ignored while no listener is set.
 */
package com.melvora.ytky.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.melvora.ytky.R;
import com.app.util.GlideImageLoader;

import java.io.File;
import java.util.List;

/**
 * 新加图片适配器，最后一格为添加按钮
 */
public class ImageGridAdapter extends BaseAdapter {
    Context context;
    List<String> imagePaths;
    OnImageLongClickListener longClickListener;

    public ImageGridAdapter(Context context, List<String> imagePaths) {
        this.context = context;
        this.imagePaths = imagePaths;
    }

    @Override
    public int getCount() {
        // The extra one is the add cell, so an empty path list still shows a single add cell.
        return imagePaths.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the path stored there.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        ImageViewHolder holder=null;
        // A new row and holder are built only when no recycled view is offered; otherwise the
        // holder is read back from the tag.
        if (convertView == null) {
            holder = new ImageViewHolder();
            view = View.inflate(context, R.layout.item_add_img_gv, null);
            holder.image = view.findViewById(R.id.iv);
            holder.deleteButton = view.findViewById(R.id.iv_delete_img);
            view.setTag(holder);

        } else {
            view = convertView;
            holder = (ImageViewHolder) convertView.getTag();
        }
        // A final copy of the holder, so the anonymous listeners below can capture it.
        final ImageViewHolder h=holder;
        // Position equal to the list size selects the add cell, e.g. with 3 paths, position 3 is
        // the add button and positions 0 to 2 are images.
        if (position == imagePaths.size()) {
            GlideImageLoader.loadImageResource(context, R.drawable.icon_addpic_unfocused, holder.image);
            holder.deleteButton.setVisibility(View.GONE);
        } else {
            GlideImageLoader.loadFile(context, new File(imagePaths.get(position)), holder.image);
            holder.deleteButton.setVisibility(View.VISIBLE);
        }

        // Listeners are set again on every bind, so a recycled row reports its current position
        // rather than the one it was first built for.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onImageClick(position, h.image);
                }
            }
        });
        holder.image.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (longClickListener != null) {
                    longClickListener.onClick(position);
                }
                // Returning false leaves the long press unconsumed, so the click listener can
                // still fire when the press is released.
                return false;
            }
        });

        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onImageDelete(position, h.image, h.deleteButton);
                }
            }
        });
        return view;
    }
    class ImageViewHolder {
        ImageView image;
        ImageView deleteButton;
    }




    public interface OnImageActionListener {
        void onImageDelete(int position, ImageView image, ImageView deleteButton);

        void onImageClick(int position, ImageView image);


    }
    OnImageActionListener listener;

    /**
     * Only swaps the list reference; the grid redraws once notifyDataSetChanged is called.
     */
    public void setImagePaths(List<String> imagePaths) {
        this.imagePaths = imagePaths;
    }

    public void setOnImageActionListener(OnImageActionListener listener) {
        this.listener = listener;
    }
    public void setOnImageLongClickListener(OnImageLongClickListener listener) {
        longClickListener = listener;
    }
    public interface OnImageLongClickListener {
        void onClick(int position);
    }
}
