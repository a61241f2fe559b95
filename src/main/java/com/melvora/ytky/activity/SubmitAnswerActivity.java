/*
 * Question form with a live character counter on the input. Confirm rejects blank text with a
 * toast and otherwise submits it through the view model. A submit result opens
 * AnswerSubmitSuccessActivity while this screen stays open.
 */
package com.melvora.ytky.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.Observer;

import com.melvora.ytky.activity.viewModel.SubmitaAnswerViewModel;
import com.melvora.ytky.base.ErshuBaseActivity;
import com.melvora.ytky.databinding.ActivitySubmitAnswerBinding;
import com.app.util.StringUtil;
import com.app.util.ToastUtils;

public class SubmitAnswerActivity extends ErshuBaseActivity<SubmitaAnswerViewModel> implements View.OnClickListener {
    ActivitySubmitAnswerBinding binding;


    @Override
    public void onClick(View v) {
        if (v == binding.tvConfirm) {
            String content = binding.etContent.getText().toString();
            // Blank input shows a prompt and returns before any request is made; any other text is
            // passed to submitAnswer as typed.
            if (StringUtil.isBlank(content)) {
                ToastUtils.showCustomToast("请输入你的问题");
                return;
            }
            viewModel.submitAnswer(content);

        }
    }

    @Override
    protected View createContentView() {
        binding = ActivitySubmitAnswerBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void setupListeners() {
        binding.tvConfirm.setOnClickListener(this);
        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length over 150; after twelve characters are typed it reads
                // 12/150. The counter only displays the count and does not limit the input itself.
                binding.tvTip.setText(s.length()+"/150");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initData() {
        binding.baseTitle.titleText.setText("你问我答");
    }

    @Override
    protected void bindListeners() {
        viewModel.submitResult.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // This screen is not finished here, so it remains beneath the success page.
                launchActivity(new Intent(context,AnswerSubmitSuccessActivity.class));
            }
        });
    }


    @Override
    protected Class<SubmitaAnswerViewModel> getViewModelClass() {
        return SubmitaAnswerViewModel.class;
    }

    @Override
    protected void loadContent() {

    }
}
