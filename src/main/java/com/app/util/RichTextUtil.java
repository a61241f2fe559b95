/*
 * Renders an HTML string into a TextView with inline images fetched from their URLs and made
 * clickable. setHtmlWithImages parses on a new thread, where Html calls the image getter for each
 * img source and fetchImageDrawable downloads, decodes and sizes the picture. ImageTagHandler then
 * wraps every resulting ImageSpan in a click span that reports the image source to the listener.
 * The finished text is set on the UI thread.
 */
package com.app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.util.Locale;

import org.xml.sax.XMLReader;

public class RichTextUtil {
    private static Drawable cachedDrawable;

    public interface ImageClickListener {
        void onImageClick(String imageUrl);
    }

    /**
     * Downloads synchronously, so it must run off the main thread; any exception along the way is
     * caught and yields null.
     */
    private static Drawable fetchImageDrawable(Context context, String imageUrl) {
        Drawable drawable = null;
        try {
            URL url = new URL(imageUrl);
            InputStream in = url.openStream();
            Bitmap bitmap;
            try {
                bitmap = BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
            drawable = new BitmapDrawable(context.getResources(), bitmap);

            int drawableWidth = drawable.getIntrinsicWidth();
            int drawableHeight = drawable.getIntrinsicHeight();

            // Portrait images are scaled to a height of 400 and landscape ones to a width of 1000,
            // up or down, keeping the ratio; square images keep their size. For example, 300x600
            // gives ratio 0.667 and bounds 200x400, while 2000x1000 gives ratio 0.5 and bounds
            // 1000x500.
            if (drawableWidth < drawableHeight && drawableHeight > 0) {
                int maxHeight = 400;
                float ratio = maxHeight / (float) drawableHeight;
                drawableWidth = (int) (drawableWidth * ratio);
                drawableHeight = (int) (drawableHeight * ratio);
            } else if (drawableWidth > drawableHeight && drawableWidth > 0) {
                int maxWidth = 1000;
                float ratio = maxWidth / (float) drawableWidth;
                drawableWidth = (int) (drawableWidth * ratio);
                drawableHeight = (int) (drawableHeight * ratio);
            }

            // The ImageSpan draws the drawable within these bounds, so they set its displayed size
            // in pixels.
            drawable.setBounds(0, 0, drawableWidth, drawableHeight);
        } catch (Exception e) {
            e.printStackTrace();
            drawable = null;
        }
        return drawable;
    }

    public static void setHtmlWithImages(final Activity activity, final TextView textView, final String html, final ImageClickListener clickListener) {
        if (!TextUtils.isEmpty(html) && activity != null && textView != null) {
            synchronized (RichTextUtil.class) {
                // LinkMovementMethod lets the ClickableSpans added later receive taps.
                textView.setMovementMethod(LinkMovementMethod.getInstance());

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Html.fromHtml calls getDrawable synchronously while parsing, which is
                        // why the whole parse runs on this worker thread.
                        Html.ImageGetter imageGetter = new Html.ImageGetter() {
                            @Override
                            public Drawable getDrawable(String source) {
                                Drawable drawable = fetchImageDrawable(activity, source);
                                return drawable;
                            }
                        };

                        ImageTagHandler tagHandler = new ImageTagHandler(activity, clickListener);
                        Spanned parsed;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            parsed = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, imageGetter, tagHandler);
                        } else {
                            parsed = Html.fromHtml(html, imageGetter, tagHandler);
                        }
                        // The parsed text is copied into a SpannableString so that spans can be
                        // added after parsing.
                        final SpannableString text = new SpannableString(parsed);
                        tagHandler.attachClickSpans(text);

                        // A TextView may only be touched from the UI thread, so the result is
                        // posted back through the Activity.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                textView.setText(text);
                            }
                        });
                    }
                }).start();
            }
        }
    }



    private static class ImageTagHandler implements Html.TagHandler {
        private Context appContext;
        private ImageClickListener clickListener;

        public ImageTagHandler(Context context, ImageClickListener clickListener) {
            // The handler keeps the application context rather than the Activity, so it does not
            // hold the Activity itself.
            this.appContext = context.getApplicationContext();
            this.clickListener = clickListener;
        }

        @Override
        public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
            // When called for an img tag, takes the first ImageSpan on the last character of the
            // output and covers that character with a click span for its source. An ImageSpan must
            // already be present there.
            if (tag.toLowerCase(Locale.getDefault()).equals("img")) {
                int len = output.length();
                ImageSpan imageSpan = output.getSpans(len - 1, len, ImageSpan.class)[0];
                String url = imageSpan.getSource();
                output.setSpan(new ImageClickSpan(appContext, url), len - 1, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        /**
         * Runs after parsing and covers each ImageSpan's exact range with an ImageClickSpan
         * carrying its source, so every parsed image becomes clickable.
         */
        private void attachClickSpans(Spannable output) {
            for (ImageSpan imageSpan : output.getSpans(0, output.length(), ImageSpan.class)) {
                output.setSpan(new ImageClickSpan(appContext, imageSpan.getSource()), output.getSpanStart(imageSpan),
                        output.getSpanEnd(imageSpan), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        private class ImageClickSpan extends ClickableSpan {
            private Context context;
            private String url;

            public ImageClickSpan(Context context, String url) {
                this.context = context;
                this.url = url;
            }

            @Override
            public void onClick(View view) {
                // With a null listener, taps do nothing.
                if (clickListener != null) {
                    clickListener.onImageClick(url);
                }
            }
        }
    }
}
