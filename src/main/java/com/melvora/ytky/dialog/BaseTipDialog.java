package com.melvora.ytky.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.melvora.ytky.R;
import com.melvora.ytky.databinding.DialogBaseTipBinding;

/**
 * Titled tip with two buttons. The buttons only call the callback, so the callback must call
 * dismiss() to close it.
 */
public class BaseTipDialog {

    Context context;
    Dialog dialog;

    public BaseTipDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context, R.style.MyDialog);
    }

    public void dismiss() {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void showWithButtons(String content, String cancelText, String confirmText, TipCallback callback) {
        showCancelable(content, cancelText, confirmText, true, callback);
    }

    /**
     * With cancelable false, back and taps outside do not close the dialog: only the buttons act.
     */
    public void showCancelable(String content, String cancelText, String confirmText, boolean cancelable, TipCallback callback) {
        DialogBaseTipBinding binding = DialogBaseTipBinding.inflate(LayoutInflater.from(context));
        binding.tvContent.setText(content);
        binding.tvCancel.setText(cancelText);
        binding.tvConfirm.setText(confirmText);
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.cancel();
            }
        });
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onConfirm();
            }
        });

        dialog.setCancelable(cancelable);
        dialog.setContentView(binding.getRoot());
        dialog.show();
    }

    public interface TipCallback {
        void onConfirm();

        void cancel();
    }
}
