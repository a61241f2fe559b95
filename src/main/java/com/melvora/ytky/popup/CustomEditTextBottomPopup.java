/*
 * Bottom sheet with a text field: tapping confirm hands the typed text to a TextConfirmListener,
 * and the close icon dismisses the sheet. Confirming does not dismiss the popup, and the listener
 * gets the raw text, which may be empty.
 */
package com.melvora.ytky.popup;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.melvora.ytky.R;

import com.lxj.xpopup.core.BottomPopupView;

public class CustomEditTextBottomPopup extends BottomPopupView {
    /**
     * May be null, in which case a confirm tap does nothing.
     */
    TextConfirmListener listener;

    public interface TextConfirmListener {

        void onConfirm(String text);
    }

    public CustomEditTextBottomPopup(@NonNull Context context, TextConfirmListener textListener) {
        super(context);
        this.listener = textListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        EditText etText = findViewById(R.id.et_text);
        LinearLayout parent = findViewById(R.id.ll_parent);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) parent.getLayoutParams();
        findViewById(R.id.iv_colse).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.tv_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The text is read when confirm is tapped, not when onCreate runs, so it holds
                    // whatever the user has typed by then.
                    listener.onConfirm(etText.getText().toString());
                }
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_edittext_bottom_popup;
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected void onShow() {
        super.onShow();
    }
}
