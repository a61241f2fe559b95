package com.melvora.ytky.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.melvora.ytky.R;
import com.melvora.ytky.databinding.DialogApplyUpBinding;

/**
 * Asks whether to apply for a work to go on the rank list. The close icon and the cancel button
 * both cancel; neither button closes the dialog itself, so the callback must call dismiss().
 */
public class ApplyUpDialog {

    Context context;
    Dialog dialog;

    public ApplyUpDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context, R.style.MyDialog);
    }

    public void dismiss() {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void show(String content, ApplyCallback callback) {
        DialogApplyUpBinding binding = DialogApplyUpBinding.inflate(LayoutInflater.from(context));
        binding.tvContent.setText(content);
        View.OnClickListener cancel = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.cancel();
            }
        };
        binding.ivClose.setOnClickListener(cancel);
        binding.tvCancel.setOnClickListener(cancel);
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onConfirm();
            }
        });

        dialog.setContentView(binding.getRoot());
        dialog.show();
    }

    public interface ApplyCallback {
        void onConfirm();

        void cancel();
    }
}
