/*
 * Static helpers that load an image from a resource id, Bitmap, File or URL string into an
 * ImageView through Glide, in plain, circular or rounded-corner form, plus two calls that clear
 * Glide's caches. Each load method casts the Context to Activity, so callers must pass an
 * Activity, and it does nothing once that Activity is destroyed. Otherwise it builds one Glide
 * request bound to that context and targets the view. Most loaders pass 0 as both placeholder and
 * error resource; the rounded resource, bitmap and file methods use the launcher mipmap on error,
 * and the WithError variants take the error image from the caller.
 */
package com.app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.melvora.ytky.R;

import java.io.File;

public class GlideImageLoader {

    /**
     * 加载图片，无圓角
     */
    public static void loadImageResource(Context context, int resourceId, ImageView imageView) {
        // Glide.with rejects a destroyed Activity, so this check skips the load instead of letting
        // that call fail.
        if (!((Activity) context).isDestroyed()) {

            // Binding the request to the Activity makes Glide pause and clear it along with that
            // Activity's lifecycle.
            Glide.with(context)
                    .load(resourceId)
                    .apply(new RequestOptions().placeholder(0).error(0))
                    .into(imageView);
        }
    }

    public static void loadBitmap(Context context, Bitmap bitmap, ImageView imageView) {
        if (!((Activity) context).isDestroyed()) {

            Glide.with(context)
                    .load(bitmap)
                    .apply(new RequestOptions().placeholder(0).error(0))
                    .into(imageView);
        }
    }

    public static void loadFile(Context context, File file, ImageView imageView) {
        if (!((Activity) context).isDestroyed()) {

            Glide.with(context)
                    .load(file)
                    .apply(new RequestOptions().placeholder(0).error(0))
                    .into(imageView);
        }
    }

    public static void loadUrl(Context context, String url, ImageView imageView) {
        if (!((Activity) context).isDestroyed()) {

            Glide.with(context)
                    .load(url)
                    .apply(new RequestOptions().placeholder(0).error(0))
                    .into(imageView);
        }
    }


    /**
     * 加载圆形的
     */
    public static void loadCircleResource(Context context, int resourceId, ImageView imageView) {
        if (!((Activity) context).isDestroyed()) {

            // circleCrop center-crops the decoded image to a square on its smaller side and masks
            // it to a circle before display.
            Glide.with(context)
                    .load(resourceId)
                    .circleCrop()
                    .apply(new RequestOptions().placeholder(0).error(0))
                    .into(imageView);
        }
    }

    public static void loadCircleBitmap(Context context, Bitmap bitmap, ImageView imageView) {
        if (!((Activity) context).isDestroyed()) {
            Glide.with(context)
                    .load(bitmap)
                    .circleCrop()
                    .apply(new RequestOptions().placeholder(0).error(0))
                    .into(imageView);
        }
    }

    public static void loadCircleFile(Context context, File file, ImageView imageView) {
        if (!((Activity) context).isDestroyed()) {

            Glide.with(context)
                    .load(file)
                    .circleCrop()
                    .apply(new RequestOptions().placeholder(0).error(0))
                    .into(imageView);
        }
    }

    /**
     * 加载一个圆形的url
     */
    public static void loadCircleUrl(Context context, String url, ImageView imageView) {
        if (!((Activity) context).isDestroyed()) {

            Glide.with(context)
                    .load(url)
                    .circleCrop()
                    .apply(new RequestOptions().placeholder(0).error(0))
                    .into(imageView);
        }
    }

    public static void loadCircleUrlWithError(Context context, String url, ImageView imageView, int erroImg) {
        if (!((Activity) context).isDestroyed()) {

            // Same as loadCircleUrl except that erroImg is shown when the load fails, while the
            // placeholder stays 0.
            Glide.with(context)
                    .load(url)
                    .circleCrop()
                    .apply(new RequestOptions().placeholder(0).error(erroImg))
                    .into(imageView);
        }
    }

    /**
     * 中心裁剪有圓角
     */
    public static void loadRoundedResource(Context context, int resourceId, ImageView imageView, int radius) {
        if (!((Activity) context).isDestroyed()) {

            // Transforms run in the given order. CenterCrop first scales and crops the image to
            // fill the view, then RoundedCorners rounds that result with radius in pixels, so the
            // corners fall on the visible edges. In the other order the crop could cut the rounded
            // corners away.
            Glide.with(context)
                    .load(resourceId)
                    .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(radius)))
                    .apply(new RequestOptions().placeholder(0).error(R.mipmap.ic_my_launcher))
                    .into(imageView);
        }
    }

    public static void loadRoundedBitmap(Context context, Bitmap bitmap, ImageView imageView, int radius) {
        if (!((Activity) context).isDestroyed()) {

            Glide.with(context)
                    .load(bitmap)
                    .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(radius)))
                    .apply(new RequestOptions().placeholder(0).error(R.mipmap.ic_my_launcher))
                    .into(imageView);
        }
    }

    public static void loadRoundedFile(Context context, File file, ImageView imageView, int radius) {
        if (!((Activity) context).isDestroyed()) {

            Glide.with(context)
                    .load(file)
                    .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(radius)))
                    .apply(new RequestOptions().placeholder(0).error(R.mipmap.ic_my_launcher))
                    .into(imageView);
        }
    }

    /**
     * 加载一个圓角的url
     */
    public static void loadRoundedUrl(Context context, String url, ImageView imageView, int radius) {

        // Unlike the resource, bitmap and file rounded variants, no error image is set here.
        if (!((Activity) context).isDestroyed()) {

            Glide.with(context)
                    .load(url)
                    .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(radius)))
                    .apply(new RequestOptions().placeholder(0))
                    .into(imageView);
        }
    }

    public static void loadRoundedUrlWithError(Context context, String url, ImageView imageView, int radius, int errorImg) {

        if (!((Activity) context).isDestroyed()) {

            // error(errorImg) is set on the request builder after the options, so it applies
            // together with the crop and corners and is shown when the URL fails to load.
            Glide.with(context)
                    .load(url)
                    .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(radius)))
                    .apply(new RequestOptions().placeholder(0))
                    .error(errorImg)
                    .into(imageView);
        }
    }

    public static void loadRoundedUrlNoCrop(Context context, String url, ImageView imageView, int radius) {

        if (!((Activity) context).isDestroyed()) {

            // Only RoundedCorners is applied, so the image is rounded without first being cropped
            // to fill the view.
            Glide.with(context)
                    .load(url)
                    .apply(new RequestOptions().transforms(new RoundedCorners(radius)))
                    .apply(new RequestOptions().placeholder(0))
                    .into(imageView);
        }
    }

    /**
     * Glide requires clearDiskCache to run off the main thread, so callers must invoke this from a
     * background thread.
     */
    public static void clearDiskCache(Context context) {
        Glide.get(context).clearDiskCache();
    }

    public static void clearMemoryCache(Context context) {
        // clearMemory, by contrast, must be called on the main thread.
        Glide.get(context).clearMemory();
    }
}
