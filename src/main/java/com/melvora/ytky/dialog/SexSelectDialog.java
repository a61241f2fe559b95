/*
 * Presents two caller-labelled options in a themed dialog and reports which one was tapped through
 * SexSelectListener. Because the labels are passed in, the dialog works for any pair of choices.
 */
package com.melvora.ytky.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melvora.ytky.R;

public class SexSelectDialog {

    Context context;
    Dialog dialog;

    public SexSelectDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context, R.style.MyDialog);
    }

    public void dismiss() {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void showSexSelect(String gender1, String gender2, SexSelectListener listener) {
        View contentView = View.inflate(context, R.layout.dialog_sex_select, null);

        TextView tvSelect1 = contentView.findViewById(R.id.tv_select1);
        TextView tvSelect2 = contentView.findViewById(R.id.tv_select2);
        tvSelect1.setText(gender1);
        tvSelect2.setText(gender2);
        // Taps report by position, not by label text: the first view calls onSelectFirst and the
        // second calls onSelectSecond. With a null listener both do nothing, and neither tap
        // closes the dialog.
        tvSelect1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelectFirst();
                }
            }
        });
        tvSelect2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelectSecond();
                }
            }
        });

        // setContentView replaces any earlier content, so calling showSexSelect again rebinds the
        // same dialog with new labels and a new listener.
        dialog.setContentView(contentView);
        dialog.show();
    }

    /**
     * Clears the dialog so that dismiss becomes a no-op; showSexSelect would fail after this.
     */
    public void release() {
        dialog = null;
    }

    public interface SexSelectListener {
        void onSelectFirst();

        void onSelectSecond();
    }
}
