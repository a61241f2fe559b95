/*
 * Shows a permission statement with cancel and confirm buttons, plus two links that open the user
 * agreement and privacy policy pages in BaseWebActivity. One themed Dialog is built in the
 * constructor. showPermissionStatement inflates the layout, wires the buttons to
 * PermissionStatementListener, shows the dialog and then wires the links. Button taps leave the
 * dialog open, so the listener decides when to dismiss it.
 */
package com.melvora.ytky.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import api.ApiEndpoints;
import com.melvora.ytky.R;
import com.melvora.ytky.base.BaseWebActivity;

public class PermissionStatementDialog {

    Context context;
    Dialog dialog;

    public PermissionStatementDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context, R.style.MyDialog);
    }

    public void dismiss() {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void showPermissionStatement(PermissionStatementListener listener) {
        View contentView = View.inflate(context, R.layout.dialog_permission_statement, null);

        TextView tvAgreement1 = contentView.findViewById(R.id.tv_agreement1);
        TextView tvAgreement2 = contentView.findViewById(R.id.tv_agreement2);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);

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
                // Only the cancel path tolerates a null listener; tapping confirm with none
                // throws.
                listener.onConfirm();
            }
        });

        dialog.setContentView(contentView);
        dialog.show();

        // The links are wired after show, but this runs within the same main-thread call, before
        // any tap can be handled.
        tvAgreement1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a web page titled 用户协议 (user agreement) at BASE_URL plus web/agreement/1;
                // the privacy policy link below uses id 2. Starting the activity does not close
                // this dialog.
                context.startActivity(new Intent(context, BaseWebActivity.class).putExtra("title", "用户协议").putExtra("url", ApiEndpoints.BASE_URL + "web/agreement/1"));
            }
        });
        tvAgreement2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, BaseWebActivity.class).putExtra("title", "隐私政策").putExtra("url", ApiEndpoints.BASE_URL + "web/agreement/2"));
            }
        });
    }

    /**
     * After this, dismiss does nothing and showPermissionStatement would fail on the null dialog.
     */
    public void release() {
        dialog = null;
    }

    public interface PermissionStatementListener {
        void onConfirm();

        void cancel();
    }
}
