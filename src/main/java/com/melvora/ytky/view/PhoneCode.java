/*
 * The entry inflates its own binding into this layout, and a length filter caps the input at the
 * number of boxes. One TextWatcher mirrors each change into the boxes and then notifies the
 * listener. Until setOnInputListener is called, changes only update the display.
 */
package com.melvora.ytky.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvora.ytky.R;
import com.melvora.ytky.databinding.ViewPhoneCodeBinding;

/**
 * Entry for a four-digit SMS code. The digits are typed into one edit field and shown one per box;
 * the line under the box that takes the next digit is drawn in the main colour.
 */
public class PhoneCode extends RelativeLayout {

    public interface OnInputListener {
        void onInputComplete(String code);

        void onInputStarted();
    }

    private final ViewPhoneCodeBinding binding;
    private final TextView[] codeViews;
    private final View[] lines;
    private OnInputListener onInputListener;

    public PhoneCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToParent true adds the inflated tree as a child of this RelativeLayout.
        binding = ViewPhoneCodeBinding.inflate(LayoutInflater.from(context), this, true);
        // Index i pairs a digit box with the line under it, and the array order fixes the digit
        // positions.
        codeViews = new TextView[]{binding.tvCode1, binding.tvCode2, binding.tvCode3, binding.tvCode4};
        lines = new View[]{binding.v1, binding.v2, binding.v3, binding.v4};
        // The cap of four means the text grows one character at a time up to exactly the box
        // count, so the full-length check below can be met and cannot be skipped past.
        binding.etCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(codeViews.length)});
        binding.etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = s.toString();
                showCode(code);
                if (onInputListener == null) {
                    return;
                }
                // A full code is handed over once; any shorter non-empty entry means typing is
                // under way.
                if (code.length() == codeViews.length) {
                    onInputListener.onInputComplete(code);
                } else if (code.length() > 0) {
                    onInputListener.onInputStarted();
                }
            }
        });
        // Starts with empty boxes and the first line highlighted.
        showCode("");
    }

    private void showCode(String code) {
        for (int i = 0; i < codeViews.length; i++) {
            codeViews[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
            lines[i].setBackgroundColor(getResources().getColor(i == code.length() ? R.color.main_color : R.color.lineColor));
        }
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }
}
