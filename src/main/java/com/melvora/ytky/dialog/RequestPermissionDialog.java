/*
 * Shows a themed prompt that explains why a permission is needed, or a generic two-button choice,
 * and reports the answer through RequestPermissionListener. Both show methods inflate the same
 * layout, fill its texts, wire cancel and confirm, and swap the layout into the one dialog built
 * by the constructor. Button taps leave the dialog open. Callers such as PosterDialog dismiss it
 * inside the callbacks before acting.
 */
package com.melvora.ytky.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melvora.ytky.R;

public class RequestPermissionDialog {

    Context context;
    Dialog dialog;

    public RequestPermissionDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context, R.style.MyDialog);
    }

    public void dismiss() {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void showRequest(String title, String content, RequestPermissionListener listener) {
        View contentView = View.inflate(context, R.layout.dialog_request_permission, null);

        TextView tvTitle = contentView.findViewById(R.id.tv_title);
        TextView tvContent = contentView.findViewById(R.id.tv_content);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);

        // showRequest sets the title and message but keeps the layout's default button labels.
        tvTitle.setText(title);
        tvContent.setText(content);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.cancel();
                }
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm needs a non-null listener; only cancel checks for null.
                listener.onConfirm();
            }
        });

        dialog.setContentView(contentView);
        dialog.show();
    }

    /**
     * Reuses the permission layout without setting its title, so whatever title the layout defines
     * is shown. Both button labels are replaced with the caller's text.
     */
    public void showChoice(String content, String cancelText, String confirmText, RequestPermissionListener listener) {
        View contentView = View.inflate(context, R.layout.dialog_request_permission, null);

        TextView tvContent = contentView.findViewById(R.id.tv_content);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);

        tvCancel.setText(cancelText);
        tvConfirm.setText(confirmText);
        tvContent.setText(content);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.cancel();
                }
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConfirm();
            }
        });

        // setContentView replaces the view set by any earlier call, so one instance can switch
        // between request and choice prompts.
        dialog.setContentView(contentView);
        dialog.show();
    }

    /**
     * After release, dismiss does nothing and both show methods would fail on the null dialog.
     */
    public void release() {
        dialog = null;
    }

    public interface RequestPermissionListener {
        void onConfirm();

        void cancel();
    }
}
