/*
 * Lists recording files as rows and keeps track of one highlighted row. Tapping a row first resets
 * the previously selected row to a white background and the second recording drawable. It then
 * colors the tapped row with the main color, gives it the first drawable, stores that row and icon
 * as the public selection, and reports the position to the listener.
 */
package com.melvora.ytky.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.melvora.ytky.R;

import java.io.File;
import java.util.List;

/**
 * 录音文件列表自定义适配器
 *
 */
public class RecordingAdapter extends BaseAdapter {
    Context context;


    List<File> files;
    /**
     * The icon of the currently highlighted row, kept so the next tap can switch it back.
     */
    public ImageView selectedImage;
    /**
     * The currently highlighted row, kept so the next tap can clear its background.
     */
    public View selectedView;
    public RecordingAdapter(Context context, List<File> files) {
        this.context = context;
        this.files=files;
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final View view;
        RecordingViewHolder holder=null;
        if (convertView == null) {
            holder = new RecordingViewHolder();
            view = View.inflate(context, R.layout.item_recording, null);
            holder.image = view.findViewById(R.id.iv);
            view.setTag(holder);

        } else {
            view = convertView;
            holder = (RecordingViewHolder) convertView.getTag();
        }
        final View row=view;
        final RecordingViewHolder viewHolder=holder;
        // The click listener is set on every bind, so it captures this row's current position and
        // holder even when the view is recycled.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the first tap nothing is selected yet, so the reset step is skipped.
                if (selectedView!=null){
                    selectedView.setBackgroundColor(Color.parseColor("#ffffff"));
                    selectedImage.setBackgroundResource(R.drawable.ic_recording_2);
                }
                row.setBackgroundColor(context.getResources().getColor(R.color.main_color));
                viewHolder.image.setBackgroundResource(R.drawable.ic_recording_1);
                // Storing the row and icon here lets the next tap undo this highlight, even when
                // that tap lands on another row.
                selectedView=row;
                selectedImage=viewHolder.image;
                if (listener != null) {
                    listener.onRecordingSelected(position,selectedImage);
                }
            }
        });
        return view;
    }

    public class RecordingViewHolder {
        public ImageView image;
    }


    public interface OnRecordingSelectListener {
        void onRecordingSelected(int position, ImageView selectedImage);

    }
    OnRecordingSelectListener listener;

    /**
     * Only swaps the list reference; rows refresh once notifyDataSetChanged is called.
     */
    public void setFiles(List<File> files) {
        this.files = files;
    }

    public void setOnRecordingSelectListener(OnRecordingSelectListener listener) {
        this.listener = listener;
    }
}
