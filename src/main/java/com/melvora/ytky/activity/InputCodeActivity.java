/*
 * Shows the SMS code entry screen for the phone number passed in the intent, and starts a
 * 60-second resend countdown as soon as content loads. When every digit is entered, it logs in
 * with the phone and code joined by a colon, using type 3. A registered user is saved and sent to
 * the main screen, while an unregistered one goes to the user info screen with the verify token.
 * Each successful resend disables the resend text and restarts the countdown.
 */
package com.melvora.ytky.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;

import com.melvora.ytky.R;
import com.melvora.ytky.activity.viewModel.LoginViewModel;
import com.melvora.ytky.application.MyApplication;
import com.melvora.ytky.base.ErshuBaseActivity;
import com.melvora.ytky.databinding.ActivityInputCodeBinding;
import com.app.util.StringUtil;
import com.melvora.ytky.view.PhoneCode;

/**
 * 输入短信验证码页面
 */
public class InputCodeActivity extends ErshuBaseActivity<LoginViewModel> implements View.OnClickListener
{


    ActivityInputCodeBinding binding;
    /**
     * Ticks once a second with the remaining whole seconds; for example, 59,400 ms shows as 59.
     * When it finishes, resending is enabled again.
     */
    private CountDownTimer resendTimer = new CountDownTimer(60000, 1000)
    {
        public void onTick(long millisUntilFinished)
        {
            binding.countText.setText((millisUntilFinished / 1000) + "s后重新发送");
        }

        public void onFinish()
        {
            binding.countText.setEnabled(true);
            binding.countText.setText("重新发送");
            binding.countText.setTextColor(getResources().getColor(R.color.main_color));
        }
    };

    @Override
    protected void initData()
    {
        viewModel.setPhone(getIntent().getStringExtra("phone"));
        binding.phoneText.setText("验证码已发送至 " + StringUtil.maskString(viewModel.getPhone(), 3, 7));

        binding.phoneCode.setOnInputListener(new PhoneCode.OnInputListener()
        {
            @Override
            public void onInputComplete(String code)
            {
                // The credential is the phone and code joined by a colon, sent as login type 3.
                viewModel.loginWithToken(viewModel.getPhone() + ":" + code, 3);

            }

            @Override
            public void onInputStarted()
            {
                // Hides the error tip as soon as typing starts again.
                binding.tipText.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void bindListeners()
    {
        viewModel.loginResult.observe(this, loginBean -> {
            // A null result opens neither screen, but finish still runs in every case.
            if (loginBean != null && loginBean.isIsRegistered())
            {
                MyApplication.getInstance().saveLoginBean(loginBean);
                launchActivity(new Intent(context, MainActivity.class));
            } else if (loginBean != null && !loginBean.isIsRegistered())
            {
                launchActivity(new Intent(context, UserInfoActivity.class).putExtra("phone", viewModel.getPhone()).putExtra("verifyToken", loginBean.getVerifyToken()).putExtra("action", 0));
            }
            finish();
        });


        viewModel.smsResult.observe(this, smsSendBean -> {
            // Each successful send disables the resend text and restarts the same timer from 60
            // seconds.
            binding.countText.setEnabled(false);
            binding.countText.setTextColor(Color.parseColor("#A7A7A7"));
            resendTimer.start();
        });
    }

    @Override
    public void onClick(View v)
    {
        if (v == binding.countText)
        {
            viewModel.sendSms(viewModel.getPhone(), "1");
        }
    }

    @Override
    protected View createContentView()
    {
        binding = ActivityInputCodeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void loadContent()
    {
        // The countdown starts on entry, so the first resend is only possible after 60 seconds.
        binding.countText.setEnabled(false);
        binding.countText.setTextColor(Color.parseColor("#A7A7A7"));
        resendTimer.start();
    }


    @Override
    protected Class<LoginViewModel> getViewModelClass()
    {
        return LoginViewModel.class;
    }

    @Override
    protected void setupListeners()
    {
        binding.countText.setOnClickListener(this);
    }

    @Override
    protected void onDestroy()
    {
        // The timer is cancelled before teardown, so its callbacks don't touch the binding after
        // the screen is destroyed.
        resendTimer.cancel();
        super.onDestroy();
    }
}
