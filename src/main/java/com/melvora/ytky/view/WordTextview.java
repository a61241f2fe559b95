package com.melvora.ytky.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.melvora.ytky.R;

/**
 * Paragraph text whose words can be picked: a long press on a word highlights it and reports the
 * word with its range in the text. Setting the plain text again clears the highlight.
 */
public class WordTextview extends TextView {

    public interface OnWordLongClickListener {
        void onWordLongClick(String word, int start, int end);

        void onWordClick();
    }

    private OnWordLongClickListener onWordLongClickListener;

    public WordTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnWordLongClickListener(OnWordLongClickListener listener) {
        this.onWordLongClickListener = listener;
        setLongClickable(true);
    }

    @Override
    public boolean performClick() {
        onWordLongClickListener.onWordClick();
        return super.performClick();
    }

    @Override
    public boolean performLongClick(float x, float y) {
        CharSequence text = getText();
        int offset = getOffsetForPosition(x, y);
        int start = offset;
        int end = offset;
        while (start > 0 && isWordChar(text.charAt(start - 1))) {
            start--;
        }
        while (end < text.length() && isWordChar(text.charAt(end))) {
            end++;
        }
        if (start == end) {
            // The press was on a space or a mark, not on a word.
            return false;
        }
        SpannableString highlighted = new SpannableString(text.toString());
        highlighted.setSpan(new BackgroundColorSpan(getResources().getColor(R.color.main_color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        highlighted.setSpan(new ForegroundColorSpan(Color.WHITE), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(highlighted);
        onWordLongClickListener.onWordLongClick(text.subSequence(start, end).toString(), start, end);
        return true;
    }

    private static boolean isWordChar(char c) {
        return Character.isLetterOrDigit(c) || c == '\'' || c == '-';
    }
}
