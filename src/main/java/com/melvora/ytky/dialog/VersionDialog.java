/*
 * Shows an app-update prompt with version and release-notes text. It comes in two forms: an
 * optional one with cancel and confirm, and a forced one with confirm only, and taps are reported
 * through UpdateCallback. Both forms fill the single Dialog created in the constructor, so a later
 * show call replaces the earlier content view.
 */
package com.melvora.ytky.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melvora.ytky.R;

public class VersionDialog {
    Dialog dialog;

    Context context;

    public VersionDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context, R.style.MyDialog);
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    /**
     * 版本更新(非强制更新)
     */
    public void showUpdateDialog(String content, String version, final UpdateCallback callback) {
        View view = View.inflate(context, R.layout.dialog_version, null);
        TextView tvVersion = view.findViewById(R.id.tv_version);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        tvVersion.setText(version);
        tvContent.setText(content);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null)
                    callback.cancel();
            }
        });
        // A tap does not close the dialog by itself; the caller reacts through the callback. The
        // callback must be non-null here, while cancel checks for null.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onConfirm();
            }
        });
        dialog.setContentView(view);

        dialog.show();
    }

    /**
     * 版本更新(强制更新)
     */

    public void showForceUpdateDialog(String content, String version, final UpdateCallback callback) {
        View view = View.inflate(context, R.layout.dialog_version, null);
        TextView tvVersion = view.findViewById(R.id.tv_version);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        // With the cancel button hidden, confirm is the only way out; its listener below stays
        // attached, but a GONE view receives no taps.
        tvCancel.setVisibility(View.GONE);
        tvVersion.setText(version);
        tvContent.setText(content);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null)
                    callback.cancel();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onConfirm();
            }
        });
        // Non-cancelable blocks the back key and outside touches, which would otherwise close the
        // forced prompt. showUpdateDialog never clears this flag, so it stays on this Dialog for
        // later calls.
        dialog.setCancelable(false);
        dialog.setContentView(view);

        dialog.show();
    }

    /**
     * After release, dismiss does nothing, while either show method would fail on the null dialog.
     */
    public void release() {
        dialog = null;
    }

    public interface UpdateCallback {
        void cancel();

        void onConfirm();
    }
}
