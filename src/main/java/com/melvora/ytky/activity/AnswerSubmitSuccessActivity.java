/*
 * Screen with two buttons that both close it, together with SubmitAnswerActivity through
 * ActivityStack. Confirm then opens a new SubmitAnswerActivity. The binding set in
 * createContentView is shared by setupListeners, initData and onClick.
 */
package com.melvora.ytky.activity;

import android.content.Intent;
import android.view.View;

import com.melvora.ytky.activity.viewModel.AnswerSubmitSuccessViewModel;
import com.melvora.ytky.base.ErshuBaseActivity;
import com.melvora.ytky.databinding.ActivityAnswerSubmitSuccessBinding;
import com.app.util.ActivityStack;

public class AnswerSubmitSuccessActivity extends ErshuBaseActivity<AnswerSubmitSuccessViewModel> implements View.OnClickListener {
    ActivityAnswerSubmitSuccessBinding binding;
    @Override
    public void onClick(View v) {
        if (v == binding.tvCancel) {
            // Cancel only closes. SubmitAnswerActivity is finished as well, so back navigation
            // does not return to it.
            ActivityStack.finishActivity(SubmitAnswerActivity.class);
            finish();
        }else if (v == binding.tvConfirm) {
            ActivityStack.finishActivity(SubmitAnswerActivity.class);
            finish();
            // finish() does not end this method, so the launch still runs from this context. The
            // new SubmitAnswerActivity is a separate instance from the one just finished.
            launchActivity(new Intent(context, SubmitAnswerActivity.class));
        }
    }

    @Override
    protected void loadContent() {

    }

    @Override
    protected View createContentView() {
        binding = ActivityAnswerSubmitSuccessBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void setupListeners() {
        binding.tvCancel.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
    }

    @Override
    protected void bindListeners() {

    }

    @Override
    protected void initData() {
        binding.baseTitle.titleText.setText("你问我答");

    }

    @Override
    protected Class<AnswerSubmitSuccessViewModel> getViewModelClass() {
        return AnswerSubmitSuccessViewModel.class;
    }
}
