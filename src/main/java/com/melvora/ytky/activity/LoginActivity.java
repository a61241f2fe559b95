/*
 * Runs the login screen. It offers a one-tap sign-in on the first panel, an SMS-code sign-in on a
 * second panel, and WeChat authorization. Each path ends in a view-model request, and the
 * loginResult observer then routes by registration state: a registered user is saved and sent to
 * MainActivity; an unregistered user with a unionId goes to BindMobileActivity; any other
 * unregistered user goes to UserInfoActivity. The WeChat code arrives through a broadcast receiver
 * registered in initData and is forwarded to loginWithToken. Each agreement checkbox keeps its
 * state as a "0"/"1" view tag, and sign-in or a code request is refused while the matching tag is
 * "0".
 */
package com.melvora.ytky.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.melvora.ytky.R;
import com.melvora.ytky.activity.viewModel.LoginViewModel;
import com.melvora.ytky.application.MyApplication;
import com.melvora.ytky.base.BaseWebActivity;
import com.melvora.ytky.base.ErshuBaseActivity;
import com.melvora.ytky.bean.LoginBean;
import com.melvora.ytky.bean.QiniuTokenBean;
import com.melvora.ytky.bean.SmsSendBean;
import com.melvora.ytky.databinding.ActivityLoginBinding;
import com.melvora.ytky.dialog.AgreementDialog;
import com.app.util.LogUtil;
import com.app.util.PrefsUtil;
import com.app.util.StringUtil;
import com.app.util.ToastUtils;
import com.app.util.UpdateChecker;
import com.melvora.ytky.wxapi.WxApiUtils;

import api.ApiEndpoints;
import com.amqr.loadhelplib.LoadHelpView;

/**
 * 处理微信登录流程
 */
public class LoginActivity extends ErshuBaseActivity<LoginViewModel> implements View.OnClickListener {

    ActivityLoginBinding binding;

    //接收微信返回的code
    private WxLoginReceiver receiver;
    /**
     * The span offsets in initData count within this string. The first seven characters are plain
     * text, 《用户协议》 takes indices 7 to 12, 和 is at 13, and 《隐私协议》 runs from 14 to the end.
     */
    String agreementText = "我已阅读并同意《用户协议》和《隐私协议》";


    @Override
    protected void initData() {
        // INVISIBLE rather than GONE hides the back arrow and divider while keeping the action
        // bar's layout in place.
        binding.actionBar.back.setVisibility(View.INVISIBLE);
        binding.actionBar.tvLine.setVisibility(View.INVISIBLE);

        //监听微信的返回
        IntentFilter filter = new IntentFilter();
        // WxLoginReceiver checks for this same action string before reading the broadcast.
        filter.addAction("wxLoginCallBackReceiver");
        receiver = new WxLoginReceiver();
        // Registered as not exported, so only broadcasts from this app are delivered; onDestroy
        // unregisters it.
        ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

        SpannableString userAgreementText = new SpannableString(agreementText);
        // The clickable range 7 to 13 covers exactly 《用户协议》.
        userAgreementText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Opens the user agreement in BaseWebActivity at agreement page 1 under the API
                // base URL.
                context.startActivity(new Intent(context, BaseWebActivity.class).putExtra("title", "用户协议").putExtra("url", ApiEndpoints.BASE_URL + "web/agreement/1"));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false); // 去掉下划线
            }
        }, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The range 14 to the end covers 《隐私协议》; its link opens agreement page 2.
        userAgreementText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                context.startActivity(new Intent(context, BaseWebActivity.class).putExtra("title", "隐私政策").putExtra("url", ApiEndpoints.BASE_URL + "web/agreement/2"));

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false); // 去掉下划线
            }
        }, 14, agreementText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // One color span covers both titles and the 和 between them, from index 7 to the end.
        userAgreementText.setSpan(new ForegroundColorSpan(Color.parseColor("#00A796")), 7, agreementText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.tvAgreement2.setText(userAgreementText);
        // LinkMovementMethod is what makes taps on a ClickableSpan fire; the transparent highlight
        // color hides the tint shown on press.
        binding.tvAgreement2.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvAgreement2.setHighlightColor(Color.TRANSPARENT);

    }


    @Override
    protected void bindListeners() {
        //登录token获取成功
        viewModel.loginResult.observe(this, new Observer<LoginBean>() {
            @Override
            public void onChanged(LoginBean loginBean) {
                // isRegistered 已注册 直接跳转首页
                if (loginBean != null && loginBean.isIsRegistered()) {
                    // The login data is saved before MainActivity starts; only this registered
                    // branch saves it.
                    MyApplication.getInstance().saveLoginBean(loginBean);
                    launchActivity(new Intent(context, MainActivity.class));
                }
                // 未注册且有unionId，跳转绑定手机号
                else if (loginBean != null && !loginBean.isIsRegistered() && StringUtil.isNotEmpty(loginBean.getUnionId())) {
                    // An unregistered WeChat user is sent to bind a phone number, carrying the
                    // verify token and the WeChat profile fields. A null loginBean matches none of
                    // these branches, so nothing happens.
                    launchActivity(new Intent(context, BindMobileActivity.class)
                            .putExtra("verifyToken", loginBean.getVerifyToken())
                            .putExtra("unionId", loginBean.getUnionId())
                            .putExtra("nickname", loginBean.getNickname())
                            .putExtra("avatar", loginBean.getAvatar())
                            .putExtra("gender", loginBean.getGender()));
                }
                // 未注册，跳转用户信息页
                else if (loginBean != null && !loginBean.isIsRegistered()) {
                    // The remaining unregistered case goes to profile entry with the phone number,
                    // the verify token and action 0.
                    launchActivity(new Intent(context, UserInfoActivity.class).
                            putExtra("phone", loginBean.getMobile())
                            .putExtra("verifyToken", loginBean.getVerifyToken()).putExtra("action", 0));
                }

            }
        });
        //一键登录出错，切换到第二种方式登录
        viewModel.authFailed.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // When one-tap sign-in fails, the screen switches to the SMS panel, the same
                // switch tvOtherSignIn makes.
                LogUtil.logMessage("onkeyLogin");
                binding.llOne.setVisibility(View.GONE);
                binding.llTwo.setVisibility(View.VISIBLE);
            }
        });
        //获取验证码成功
        viewModel.smsResult.observe(this, new Observer<SmsSendBean>() {
            @Override
            public void onChanged(SmsSendBean smsSendBean) {
                launchActivity(new Intent(context, InputCodeActivity.class)
                        .putExtra("phone", smsSendBean.getPhone()));
            }
        });
        //获取七牛的token
        viewModel.tokenResult.observe(this, new Observer<QiniuTokenBean>() {
            @Override
            public void onChanged(QiniuTokenBean qiniuTokenBean) {
                // The domain is stored with a trailing slash: a domain "host" is saved as "host/",
                // so a file key can be appended directly.
                PrefsUtil.putString(context, "qiniuToken", qiniuTokenBean.getToken());
                PrefsUtil.putString(context, "qiniuDomain", qiniuTokenBean.getDomain() + "/");
            }
        });

    }

    @Override
    public boolean handleBack() {
        // Back from the SMS panel returns to the one-tap panel; only from the first panel does
        // back finish the activity.
        if (binding.llTwo.getVisibility() == View.VISIBLE) {
            binding.llOne.setVisibility(View.VISIBLE);
            binding.llTwo.setVisibility(View.GONE);
        } else {
            finish();
        }
        return true;
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {
        if (v == binding.tvSignIn) {
            // equals is called on the tag, so the tag must already be set. "0" means the first
            // agreement box is unchecked.
            if (binding.tvCheck.getTag().equals("0")) {
                ToastUtils.showCustomToast("请仔细阅读协议并勾选");
                return;
            }
            viewModel.requestLoginToken();
        } else if (v == binding.tvOtherSignIn) {
            binding.llOne.setVisibility(View.GONE);
            binding.llTwo.setVisibility(View.VISIBLE);
        } else if (v == binding.sendCodeText) {
            String phone = binding.etMobile.getText().toString();
            // An empty field does nothing. Non-empty input must pass the second checkbox and be
            // exactly 11 characters long; 10 digits, for example, shows the 11-digit toast. Only
            // the length is checked, not that the characters are digits.
            if (phone.length() > 0) {
                if (binding.checkText2.getTag().equals("0")) {
                    ToastUtils.showCustomToast("请仔细阅读协议并勾选");
                    return;
                }
                if (phone.length() != 11) {
                    ToastUtils.showCustomToast("请输入11位手机号");
                    return;
                }
                viewModel.sendSms(phone, "1");
            }
        } else if (v == binding.tvWechatLogin) {
            // WeChat login uses a confirmation dialog instead of a checkbox. On confirm, the app
            // checks that WeChat is installed before sending the auth request; the resulting code
            // comes back through WxLoginReceiver.
            AgreementDialog dialog = new AgreementDialog(context);
            dialog.showAgreement("继续表明您已同意《用户协议》和《个人信息保护指引》", new AgreementDialog.AgreementCallback() {
                @Override
                public void onConfirm() {
                    dialog.dismiss();
                    if (WxApiUtils.isWxInstalled(context, "YOUR_WECHAT_APP_ID")) {
                        // 发起授权请求
                        WxApiUtils.sendAuthRequest(context, "YOUR_WECHAT_APP_ID");
                    } else {
                        ToastUtils.showCustomToast("请安装微信客户端");
                    }
                }

                @Override
                public void cancel() {
                    dialog.dismiss();
                }
            });
        }
        //勾选协议
        else if (v == binding.rlCheck) {
            // Flips both the checkbox image and its tag; the tag is the value onClick reads for
            // tvSignIn.
            if (binding.tvCheck.getTag().equals("0")) {
                binding.tvCheck.setBackground(getResources().getDrawable(R.drawable.ic_checkbox_click));
                binding.tvCheck.setTag("1");
            } else {
                binding.tvCheck.setBackground(getResources().getDrawable(R.drawable.ic_checkbox_normal));
                binding.tvCheck.setTag("0");
            }
        }
        //勾选协议
        else if (v == binding.rlCheck2) {
            // Same toggle for the SMS panel's checkbox, which gates sendCodeText.
            if (binding.checkText2.getTag().equals("0")) {
                binding.checkText2.setBackground(getResources().getDrawable(R.drawable.ic_checkbox_click));
                binding.checkText2.setTag("1");
            } else {
                binding.checkText2.setBackground(getResources().getDrawable(R.drawable.ic_checkbox_normal));
                binding.checkText2.setTag("0");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only if initData created the receiver.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }

    }

    @Override
    protected View createContentView() {
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        loadHelpView = new LoadHelpView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    protected void loadContent() {
        // Each time content loads, the screen runs an update check.
        new UpdateChecker(context).checkUpdate();
    }

    @Override
    protected void setupListeners() {
        binding.tvSignIn.setOnClickListener(this);
        binding.tvOtherSignIn.setOnClickListener(this);
        binding.tvOtherSignIn.setOnClickListener(this);
        binding.sendCodeText.setOnClickListener(this);
        binding.tvWechatLogin.setOnClickListener(this);
        binding.rlCheck.setOnClickListener(this);
        binding.rlCheck2.setOnClickListener(this);

        binding.etMobile.addTextChangedListener(new TextWatcher() {
            @SuppressLint("NewApi")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The send-code button becomes clickable and highlighted only while the phone
                // field has text. onClick also ignores empty input.
                if (s.toString().length() > 0) {
                    binding.sendCodeText.setClickable(true);
                    binding.sendCodeText.setBackground(getResources().getDrawable(R.drawable.login_btn_highlight_radius24));
                } else {
                    binding.sendCodeText.setClickable(false);
                    binding.sendCodeText.setBackground(getResources().getDrawable(R.drawable.login_btn_normal_radius24));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected Class<LoginViewModel> getViewModelClass() {
        return LoginViewModel.class;
    }

    /**
     * 监听微信回的code
     */
    class WxLoginReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only status 1 is acted on; a missing status defaults to 0 and is ignored.
            if (intent.getAction().equals("wxLoginCallBackReceiver")) {
                int status = intent.getIntExtra("status", 0);
                LogUtil.logMessage("status：" + status);
                if (status == 1) {
                    String code = intent.getStringExtra("code");
                    LogUtil.logMessage("code：" + code);
                    // The code is forwarded to the view model, and the outcome comes back through
                    // the loginResult observer.
                    viewModel.loginWithToken(code, 2);
                }
            }
        }
    }

}
