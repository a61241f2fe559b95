/*
 * Binds a phone number using a verify token and profile fields passed in Intent extras. initData
 * copies those extras into the view model. onClick checks the phone and code fields, then calls
 * sendSms or bindMobile, and bindListeners reacts to the two LiveData results. A bind result
 * either sends the user on to UserInfoActivity with the same profile data, or stores a LoginBean
 * and opens MainActivity. A 60-second CountDownTimer starts when an SMS send succeeds, locks the
 * send button while it runs, and is cancelled in onDestroy.
 */
package com.melvora.ytky.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.Observer;

import com.melvora.ytky.R;
import com.melvora.ytky.activity.viewModel.BindMobileViewModel;
import com.melvora.ytky.application.MyApplication;
import com.melvora.ytky.base.ErshuBaseActivity;
import com.melvora.ytky.bean.BindMobileBean;
import com.melvora.ytky.bean.LoginBean;
import com.melvora.ytky.bean.SmsSendBean;
import com.melvora.ytky.databinding.ActivityBindMobileBinding;
import com.app.util.StringUtil;
import com.app.util.ToastUtils;

public class BindMobileActivity extends ErshuBaseActivity<BindMobileViewModel> implements View.OnClickListener {


    ActivityBindMobileBinding binding;


    @Override
    protected void loadContent() {

    }

    @Override
    protected View createContentView() {
        binding = ActivityBindMobileBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void setupListeners() {

        binding.sendButton.setOnClickListener(this);
        binding.bindButton.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        // These values are kept in the view model so that bindMobile and the UserInfoActivity
        // extras can reuse them. A missing gender extra defaults to 0, while missing strings stay
        // null.
        viewModel.setVerifyToken(getIntent().getStringExtra("verifyToken"));
        viewModel.setUnionId(getIntent().getStringExtra("unionId"));
        viewModel.setNickname(getIntent().getStringExtra("nickname"));
        viewModel.setAvatar(getIntent().getStringExtra("avatar"));
        viewModel.setGender(getIntent().getIntExtra("gender", 0));

        binding.etVcode.addTextChangedListener(new TextWatcher() {
            @SuppressLint("NewApi")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the code field drives the bind button's look and clickability. An empty
                // phone number is caught later in onClick.
                if (s.toString().length() > 0) {
                    binding.bindButton.setClickable(true);
                    binding.bindButton.setBackground(getResources().getDrawable(R.drawable.login_btn_highlight_radius24));
                } else {
                    binding.bindButton.setClickable(false);
                    binding.bindButton.setBackground(getResources().getDrawable(R.drawable.login_btn_normal_radius24));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


    }

    @Override
    protected void bindListeners() {

        viewModel.bindMobileResult.observe(this, new Observer<BindMobileBean>() {
            @Override
            public void onChanged(BindMobileBean bindMobileBean) {
                // Not registered yet: continue to the profile page to finish sign-up
                if (bindMobileBean ==null || !bindMobileBean.isIsRegistered()) {
                    launchActivity(new Intent(context, UserInfoActivity.class)
                            .putExtra("phone", binding.etMobile.getText().toString())
                            .putExtra("nickname", viewModel.getNickname())
                            .putExtra("avatar", viewModel.getAvatar())
                            .putExtra("gender", viewModel.getGender())
                            .putExtra("unionId", viewModel.getUnionId())
                            .putExtra("verifyToken", viewModel.getVerifyToken())
                            .putExtra("action", 0)
                    );
                } else {
                    // A registered account is logged in directly: only the access token and user
                    // id are copied into a new LoginBean before it is saved.
                    LoginBean loginBean = new LoginBean();
                    loginBean.setToken(bindMobileBean.getAccessToken());
                    loginBean.setUserId(bindMobileBean.getUserId());
                    MyApplication.getInstance().saveLoginBean(loginBean);
                    launchActivity(new Intent(context, MainActivity.class));
                }
            }
        });

        viewModel.smsSendResult.observe(this, new Observer<SmsSendBean>() {
            @Override
            public void onChanged(SmsSendBean smsSendBean) {
                // The result's contents are not read. Any emitted value counts as success and
                // locks the send button until the timer finishes.
                ToastUtils.showCustomToast("发送成功");
                binding.sendButton.setEnabled(false);
                binding.sendButton.setTextColor(Color.parseColor("#A7A7A7"));
                countDownTimer.start();
            }
        });

    }

    @Override
    protected Class<BindMobileViewModel> getViewModelClass() {
        return BindMobileViewModel.class;
    }

    @Override
    public void onClick(View v) {
        if (v == binding.sendButton) {
            String phone = binding.etMobile.getText().toString();
            if (StringUtil.isBlank(phone)) {
                ToastUtils.showCustomToast("请输入手机号");
            } else {
                // Only the phone is checked before sending. The second argument is a fixed value
                // passed through to the view model.
                viewModel.sendSms(phone, "1");
            }
        } else if (v == binding.bindButton) {

            String phone = binding.etMobile.getText().toString();
            if (StringUtil.isBlank(phone)) {
                ToastUtils.showCustomToast("请输入手机号");
                // Each blank field stops here with its own toast, so bindMobile runs only when
                // both phone and code are non-blank.
                return;
            }
            String verifyCode = binding.etVcode.getText().toString();
            if (StringUtil.isBlank(verifyCode)) {
                ToastUtils.showCustomToast("请输入验证码");
                return;
            }

            // Token, union id, nickname, avatar and gender come from the values stored in
            // initData, not from the views.
            viewModel.bindMobile(viewModel.getVerifyToken(), phone, verifyCode,viewModel.getUnionId(),viewModel.getNickname(),viewModel.getAvatar(),viewModel.getGender());
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling first stops pending ticks from writing to the button after the activity is
        // gone.
        countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * Counts 60000 ms in 1000 ms steps. onTick shows whole seconds by integer division, so 59400
     * ms left displays as 59s. onFinish re-enables the button and restores its text and
     * main_color.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            binding.sendButton.setText(millisUntilFinished / 1000 + "s后重新发送");
        }

        @Override
        public void onFinish() {
            binding.sendButton.setEnabled(true);
            binding.sendButton.setText("重新发送");
            binding.sendButton.setTextColor(getResources().getColor(R.color.main_color));
        }
    };
}
