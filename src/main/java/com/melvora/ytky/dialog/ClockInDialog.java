package com.melvora.ytky.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.melvora.ytky.R;
import com.melvora.ytky.activity.viewModel.DeskDetailViewModel;
import com.melvora.ytky.bean.DeskRuleBean;
import com.melvora.ytky.databinding.DialogDeskmateClockinBinding;

/**
 * The desk-mate clock-in rules, loaded from the server into a web view. The context must be the
 * activity that owns the view model. Cancel only calls the callback, so it must call dismiss().
 */
public class ClockInDialog {

    Context context;
    Dialog dialog;
    DeskDetailViewModel viewModel;

    public ClockInDialog(Context context, DeskDetailViewModel viewModel) {
        this.context = context;
        this.viewModel = viewModel;
        dialog = new Dialog(context, R.style.MyDialog);
    }

    public void dismiss() {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void show(ClockInCallback callback) {
        DialogDeskmateClockinBinding binding = DialogDeskmateClockinBinding.inflate(LayoutInflater.from(context));
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.cancel();
            }
        });
        Observer<DeskRuleBean> ruleObserver = new Observer<DeskRuleBean>() {
            @Override
            public void onChanged(DeskRuleBean deskRuleBean) {
                binding.webView.loadDataWithBaseURL(null, deskRuleBean.getRuleContent(), "text/html", "UTF-8", null);
            }
        };
        viewModel.deskRule.observe((LifecycleOwner) context, ruleObserver);
        // The observer lives only as long as this dialog shows.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                viewModel.deskRule.removeObserver(ruleObserver);
            }
        });
        viewModel.loadDeskRule();

        dialog.setContentView(binding.getRoot());
        dialog.show();
    }

    public interface ClockInCallback {
        void onConfirm();

        void cancel();
    }
}
