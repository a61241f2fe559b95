package com.melvora.ytky.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import com.melvora.ytky.R;
import com.melvora.ytky.databinding.DialogBaseNoTitileBinding;

/**
 * Question with cancel and confirm and no title. The buttons only call the callback, so the
 * callback must call dismiss() to close it.
 */
public class NoTitleDialog {

    Context context;
    Dialog dialog;

    public NoTitleDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context, R.style.MyDialog);
    }

    public void dismiss() {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void show(String content, NoTitleCallback callback) {
        show(content, callback, false);
    }

    /**
     * For a confirm that destroys something, such as a delete: the confirm button is drawn in red.
     */
    public void showDangerConfirm(String content, NoTitleCallback callback) {
        show(content, callback, true);
    }

    private void show(String content, NoTitleCallback callback, boolean danger) {
        DialogBaseNoTitileBinding binding = DialogBaseNoTitileBinding.inflate(LayoutInflater.from(context));
        binding.tvContent.setText(content);
        if (danger) {
            binding.tvConfirm.setTextColor(Color.parseColor("#F04438"));
        }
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

        dialog.setContentView(binding.getRoot());
        dialog.show();
    }

    public interface NoTitleCallback {
        void onConfirm();

        void cancel();
    }
}
