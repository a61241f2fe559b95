/*
 * Shows a user count from WelcomeViewModel's welcomeData and offers one enter button. Entering
 * closes LoginActivity, UserInfoActivity, LanguagelevelSelectActivity and LableSelectActivity
 * through ActivityStack, then launches MainActivity. Back finishes every stacked activity instead
 * of returning to an earlier screen.
 */
package com.melvora.ytky.activity;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;

import com.melvora.ytky.activity.viewModel.WelcomeViewModel;
import com.melvora.ytky.base.ErshuBaseActivity;
import com.melvora.ytky.bean.WelcomeBean;
import com.melvora.ytky.databinding.ActivityWelcomeBinding;
import com.app.util.ActivityStack;

import crossoverone.statuslib.StatusUtil;

public class WelcomeActivity extends ErshuBaseActivity<WelcomeViewModel> implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        if(v == binding.llEnter){
            // The four earlier screens are finished through ActivityStack before MainActivity is
            // launched.
            ActivityStack.finishActivity(LoginActivity.class);
            ActivityStack.finishActivity(UserInfoActivity.class);
            ActivityStack.finishActivity(LanguagelevelSelectActivity.class);
            ActivityStack.finishActivity(LableSelectActivity.class);
            launchActivity(new Intent(context, MainActivity.class));
        }
    }

    ActivityWelcomeBinding binding;

    @Override
    protected View createContentView() {
        binding = ActivityWelcomeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void loadContent() {

    }

    @Override
    protected void setupListeners() {
        binding.llEnter.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        StatusUtil.setSystemStatus(this,true,false);
    }

    @Override
    protected void bindListeners() {
        viewModel.welcomeData.observe(this, new Observer<WelcomeBean>() {
            @Override
            public void onChanged(WelcomeBean welcomeBean) {
                // The count is shown as plain digits, without any formatting.
                binding.tvCount.setText(""+welcomeBean.getUserCount());
            }
        });
    }

    @Override
    public boolean handleBack() {
        // Returns true after finishing every stacked activity, so back leaves the whole stack
        // rather than stepping to a previous screen.
        ActivityStack.finishAll();
        return true;
    }

    @Override
    protected Class<WelcomeViewModel> getViewModelClass() {
        return WelcomeViewModel.class;
    }
}
