/*
 * Wraps one themed Android Dialog that shows either a log-off prompt or a general tip with
 * caller-supplied button labels, and reports the user's choice through ConfirmListener. The
 * constructor creates the dialog once. Each show call inflates a fresh layout, binds texts and
 * click handlers, swaps the layout in with setContentView and shows it. Button taps never close
 * the dialog, so callers dismiss it from the listener. release drops the dialog, after which
 * dismiss does nothing and the show methods would fail.
 */
package com.melvora.ytky.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melvora.ytky.R;

public class ConfirmDialog {

    Context context;
    /**
     * Created once in the constructor and reused by both show methods; release sets it to null.
     */
    Dialog dialog;

    public ConfirmDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context, R.style.MyDialog);
    }

    public void dismiss() {
        // The null check makes dismiss a no-op after release, and isShowing skips dialogs that are
        // not on screen.
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Inflates a new log-off layout on every call and sets only the message; the button labels
     * come from the layout itself.
     */
    public void showLogOff(String content, ConfirmListener listener) {
        View contentView = View.inflate(context, R.layout.dialog_log_off, null);

        TextView tvContent = contentView.findViewById(R.id.tv_content);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);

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
                // Unlike cancel, confirm calls the listener without a null check, so a listener is
                // required whenever the confirm button can be tapped.
                listener.onConfirm();
            }
        });

        // setContentView replaces whatever either show method set before, so one instance can
        // switch between the log-off and tip layouts.
        dialog.setContentView(contentView);
        dialog.show();
    }

    /**
     * Same flow as showLogOff, but on the base tip layout, with both button labels supplied by the
     * caller.
     */
    public void showTip(String content, String cancelText, String confirmText, ConfirmListener listener) {
        View contentView = View.inflate(context, R.layout.dialog_base_tip, null);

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

        dialog.setContentView(contentView);
        dialog.show();
    }

    public void release() {
        dialog = null;
    }

    public interface ConfirmListener {
        void onConfirm();

        void cancel();
    }
}
