/*
 * Shows a list of image URLs as zoomable pages: each position gets a new PhotoView, scaled
 * FIT_CENTER and loaded through GlideImageLoader. Single taps and long presses go to optional
 * listeners that can be set after construction. destroyItem removes each page's view from the
 * container.
 */
package com.melvora.ytky.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.app.util.GlideImageLoader;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class Pictureference_Adapter extends PagerAdapter {
    Context context;
    ArrayList<String> imageUrls;
    OnPhotoTapListener tapListener;
    OnPhotoLongClickListener longClickListener;

    public Pictureference_Adapter(Context context, ArrayList<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A fresh view is made on every call. isViewFromObject compares by identity because this
        // view is itself the page key returned below.
        PhotoView photoView = new PhotoView(context);
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        GlideImageLoader.loadUrl(context, imageUrls.get(position), photoView);
        photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                // The tap coordinates are dropped; the listener only learns that a tap happened.
                if (tapListener != null) {
                    tapListener.onPhotoTapped();
                }
            }
        });
        photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (longClickListener != null) {
                    // The position captured when the page was built indexes imageUrls again at
                    // press time, so the list must not shrink or reorder while pages are shown.
                    longClickListener.onPhotoLongClick(position, photoView, imageUrls.get(position));
                }
                // Returning false leaves the long press unconsumed, so other handling of the event
                // can still run.
                return false;
            }
        });
        container.addView(photoView);
        return photoView;
    }

    public void setTapListener(OnPhotoTapListener listener) {
        this.tapListener = listener;
    }

    public void setLongClickListener(OnPhotoLongClickListener listener) {
        this.longClickListener = listener;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // The count tracks imageUrls directly. Per the PagerAdapter contract, the pager only
        // notices list changes after notifyDataSetChanged is called.
        return imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    public interface OnPhotoTapListener {
        void onPhotoTapped();
    }

    public interface OnPhotoLongClickListener {
        void onPhotoLongClick(int position, ImageView imageView, String imageUrl);
    }
}
