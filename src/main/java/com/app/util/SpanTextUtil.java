/*
 * Builds styled text for a TextView through a chained SpanBuilder, which appends text to one
 * SpannableStringBuilder and marks ranges with color, click or image spans. Keyword methods find
 * each keyword within the newly appended piece and shift its index by the builder's prior length.
 * applyTo sets the text; applyWithLinks also installs LinkMovementMethod so clickable spans
 * respond. CenteredImageSpan draws its drawable centered on the text line.
 */
package com.app.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

public class SpanTextUtil {
    /**
     * Covers the first character, so the builder must already hold at least one character or
     * setSpan throws.
     */
    private static void setImageSpan(Context context, SpannableStringBuilder spannableStringBuilder, @DrawableRes int id) {
        CenteredImageSpan imageSpan = new CenteredImageSpan(context, id, DynamicDrawableSpan.ALIGN_CENTER);
        spannableStringBuilder.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static SpanBuilder newBuilder() {
        return new SpanBuilder();
    }

    public interface ViewStateListener {
        void onStart();

        void onStop();
    }


    /**
     * Receives the position of the tapped keyword in the keywords array, not a character offset.
     */
    public interface IndexClickListener {
        void onClick(int index);
    }


    public static class SpanBuilder {
        private SpannableStringBuilder ssb = new SpannableStringBuilder();
        private SpanBuilder() {
        }

        public SpanBuilder append(CharSequence text) {
            ssb.append(text);
            return this;
        }

        public SpanBuilder appendColored(CharSequence text, @ColorInt int color) {
            int start = ssb.length();
            ssb.append(text);
            int end = ssb.length();
            ssb.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        /**
         * Only the first occurrence of each keyword in text is made clickable, and keywords not
         * found are skipped. Example: with "Hi " already built (length 3), text "Read Terms" has
         * keyword "Terms" at index 5, giving a span over 8..13.
         */
        public SpanBuilder appendClickable(CharSequence text, @ColorInt final int color, IndexClickListener listener,String... keywords) {
            int start = ssb.length();
            ssb.append(text);
            int index;
            for (int i = 0; i < keywords.length; i++) {
                String keyword = keywords[i];
                if((index = text.toString().indexOf(keyword)) >= 0) {

                    final IndexClickListener l = listener;
                    final int p= i;
                    ClickableSpan cs = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            // A null listener leaves the span styled but makes taps do nothing.
                            if (l != null) {
                                l.onClick(p);
                            }
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(color);
                            // Keeps the given color and drops the default link underline.
                            ds.setUnderlineText(false);
                        }
                    };
                    ssb.setSpan(cs, start + index, start + index + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            return this;
        }

        /**
         * Uses the same keyword matching as appendClickable, coloring the first occurrence of each
         * keyword instead of making it clickable.
         */
        public SpanBuilder appendHighlighted(CharSequence text, @ColorInt int color,String... keywords) {
            int start = ssb.length();
            ssb.append(text);
            int index;
            for (int i = 0; i < keywords.length; i++) {
                String keyword = keywords[i];
                if((index = text.toString().indexOf(keyword)) >= 0) {
                    ssb.setSpan(new ForegroundColorSpan(color), start + index, start + index + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            return this;
        }

        /**
         * Without a movement method, clickable spans in the text do not respond to taps;
         * applyWithLinks handles that case.
         */
        public SpanBuilder applyTo(TextView textView) {
            textView.setText(ssb);
            return this;
        }

        public SpanBuilder applyWithLinks(TextView textView) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            // A transparent highlight hides the background that otherwise flashes on the tapped
            // span.
            textView.setHighlightColor(Color.TRANSPARENT);
            textView.setText(ssb);
            return this;
        }


    }

    public static class CenteredImageSpan extends ImageSpan {
        public CenteredImageSpan(@NonNull Context context, @DrawableRes int resourceId, int verticalAlignment) {
            super(context, resourceId, verticalAlignment);
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
            Drawable b = getDrawable();
            canvas.save();
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // By default the drawable's bottom sits on the line bottom; baseline alignment lifts
            // it by the descent.
            int transY = bottom - b.getBounds().bottom;
            if (mVerticalAlignment == ALIGN_BASELINE) {
                transY -= fm.descent;
            } else if (mVerticalAlignment == ALIGN_CENTER) {
                // Centers the drawable on the midpoint of the ascent and descent lines around
                // baseline y. Example: y=100, ascent -40 and descent 10 give (110+60)/2=85, so a
                // 30-pixel-high drawable gets transY 70 and spans 70..100.
                transY = (y + fm.descent + y + fm.ascent) / 2 - b.getBounds().bottom / 2;
            }
            canvas.translate(x, transY);
            b.draw(canvas);
            canvas.restore();
        }
    }
}
