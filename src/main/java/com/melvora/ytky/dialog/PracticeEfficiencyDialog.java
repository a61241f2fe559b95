/*
 * Shows a fixed explanation of practice efficiency in a themed dialog with a single close button
 * that reports through EfficiencyListener.
 */
package com.melvora.ytky.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melvora.ytky.R;

public class PracticeEfficiencyDialog {

    Context context;
    Dialog dialog;

    public PracticeEfficiencyDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context, R.style.MyDialog);
    }

    public void dismiss() {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void showExplanation(EfficiencyListener listener) {
        View contentView = View.inflate(context, R.layout.dialog_practice_efficiency_explanation, null);

        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);

        // Only cancel is ever reported. The tap leaves the dialog open, so closing is left to the
        // listener. With a null listener the button does nothing.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.cancel();
                }
            }
        });

        dialog.setContentView(contentView);
        dialog.show();
    }

    public void release() {
        dialog = null;
    }

    /**
     * This class never calls onConfirm.
     */
    public interface EfficiencyListener {
        void onConfirm();

        void cancel();
    }
}
