/*
 * Shows a styled dialog whose text holds two tappable ranges, each opening BaseWebActivity on an
 * agreement page, with cancel and confirm buttons reported through AgreementCallback. The one
 * Dialog built in the constructor is filled by showAgreement, closed by dismiss and dropped by
 * release. showAgreement must run before release, because it uses the dialog field without a null
 * check.
 */
package com.melvora.ytky.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melvora.ytky.R;
import com.melvora.ytky.base.BaseWebActivity;

import api.ApiEndpoints;

public class AgreementDialog {
    Dialog dialog;

    Context context;

    public AgreementDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context, R.style.MyDialog);
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    /**
     * 显示带用户协议和隐私政策链接的提示
     */
    public void showAgreement(String content, final AgreementCallback callback) {
        View view = View.inflate(context, R.layout.dialog_wechat_login, null);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        // The span offsets are fixed character positions, so content must be at least 15
        // characters long or setSpan throws. For a 22-character text, the first link covers
        // indexes 8 to 13 and the second covers 15 to 21; index 14 between them gets only the
        // color.
        SpannableString ss = new SpannableString(content);
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Both links build their URL as BASE_URL plus "web/agreement/" plus an id, which
                // is 1 here and 2 for the second link.
                context.startActivity(new Intent(context, BaseWebActivity.class).putExtra("title", "用户协议").putExtra("url", ApiEndpoints.BASE_URL+"web/agreement/"+1));
            }

            // Skipping super stops ClickableSpan from applying its default link color and
            // underline, so the ForegroundColorSpan below decides the color.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 8, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                context.startActivity(new Intent(context, BaseWebActivity.class).putExtra("title", "隐私政策").putExtra("url",ApiEndpoints.BASE_URL+"web/agreement/"+2));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 15, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#00A796")), 8, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        tvContent.setText(ss);
        // LinkMovementMethod is what sends touches to the ClickableSpans, and the transparent
        // highlight hides the tap background.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setHighlightColor(Color.TRANSPARENT);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null)
                    callback.cancel();
            }
        });
        // Neither button closes the dialog; the callback decides, for example by calling dismiss.
        // Cancel accepts a null callback, but confirm calls it directly.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onConfirm();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    public void release() {
        dialog = null;
    }

    public interface AgreementCallback {
        void cancel();

        void onConfirm();
    }
}
