/*
 * Drives sign-in two ways: one-tap number verification through the UMVerify helper, and SMS codes
 * through sendSms. onCreate builds the verify helper and fetches an upload token, and
 * requestLoginToken opens the verification page only after initVerify has run. A token callback
 * with code 600000 hands the token to loginWithToken with action 1, which closes the verification
 * page on either outcome and publishes the LoginBean through loginResult. Verification failures
 * are reported through authFailed, while server errors appear as toasts.
 */
package com.melvora.ytky.activity.viewModel;

import android.graphics.Color;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvora.ytky.R;
import com.melvora.ytky.base.BaseViewModel;
import com.melvora.ytky.bean.LoginBean;
import com.melvora.ytky.bean.QiniuTokenBean;
import com.melvora.ytky.bean.SmsSendBean;
import com.melvora.ytky.retrofit.BaseObserver;
import com.app.util.LogUtil;
import com.app.util.ToastUtils;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthUIConfig;

import api.ApiEndpoints;
import api.ApiRequests;

//登录
public class LoginViewModel extends BaseViewModel {

    private String phone;
    /**
     * Null until initVerify runs; requestLoginToken and loginWithToken check for null before using
     * it.
     */
    UMVerifyHelper verifyHelper;

    public MutableLiveData<LoginBean> loginResult = new MutableLiveData<>();
    public MutableLiveData<SmsSendBean> smsResult = new MutableLiveData<>();
    public MutableLiveData<QiniuTokenBean> tokenResult = new MutableLiveData<>();
    /**
     * Every post here carries false, so observers react to the post itself rather than to the
     * value.
     */
    public MutableLiveData<Boolean> authFailed = new MutableLiveData<>();

    public LoginViewModel(@NonNull SavedStateHandle savedState) {
        super(savedState);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initVerify();
        fetchQiniuToken();
    }

    /**
     * Reads from the saved-state handle and refreshes the field.
     */
    public String getPhone() {
        phone = savedState.get("phone");
        return phone;
    }

    public void setPhone(String phone) {
        if (phone != null){
            this.phone = phone;
            savedState.set("phone",phone);
        }
    }

    /**
     * type is forwarded unchanged to the SMS request. A null body on success is shown as a failure
     * toast.
     */
    public void sendSms(String phone , String type) {
        loadingVisible.postValue(true);
        ApiRequests.sendSms(phone, type, new BaseObserver<SmsSendBean>() {
            @Override
            public void onFailure(Throwable e, int code, String errorMsg) {
                loadingVisible.postValue(false);
                ToastUtils.showCustomToast(errorMsg);
            }

            @Override
            public void onSuccess(SmsSendBean smsSendBean, int code, String msg) {
                loadingVisible.postValue(false);
                if (smsSendBean != null){
                    smsResult.postValue(smsSendBean);
                }else {
                    ToastUtils.showCustomToast("获取失败");
                }
            }
        });
    }

    public void initVerify(){
        verifyHelper = UMVerifyHelper.getInstance(application, new UMTokenResultListener() {
            @Override
            public void onTokenSuccess(String tokenRet) {
                LogUtil.logMessage("onTokenSuccess");
                // The callback string is parsed as JSON with fastjson; its "code" field picks the
                // branch, and "token" is read only on the 600000 branch.
                JSONObject result = JSON.parseObject(tokenRet);

                String code = result.getString("code");
                LogUtil.logMessage("code:"+code);
                // Code 600024 leads to no action, as does any code other than the three checked
                // here.
                if (code != null && code.equals("600000")){
                    loginWithToken(result.getString("token"),1);
                }else if (code != null && code.equals("600024")){

                }else if (code != null && code.equals("600008")){
                    authFailed.postValue(false);
                }

            }
            @Override
            public void onTokenFailed(String errorMsg) {
                LogUtil.logMessage("onTokenFailed："+errorMsg);
                // The failure message is parsed as JSON too; every code except 700000, including a
                // missing code, posts authFailed.
                JSONObject result = JSON.parseObject(errorMsg);

                String code = result.getString("code");
                if (code != null && code.equals("700000")){

                }else {
                    //授权失败
                    authFailed.postValue(false);
                }
            }
        });

        String info = "YOUR_UMVERIFY_SDK_INFO";
        verifyHelper.setAuthSDKInfo(info);
        // The helper is set up in sequence: SDK info, environment check with argument 2, logging,
        // pre-login acceleration with a 10000 timeout and empty callbacks, and finally the page
        // UI.
        verifyHelper.checkEnvAvailable(2);

        verifyHelper.setLoggerEnable(true);

        verifyHelper.accelerateLoginPage(10000, new UMPreLoginResultListener() {
            @Override
            public void onTokenSuccess(String s) {

            }

            @Override
            public void onTokenFailed(String s, String s1) {

            }
        });

        // Layout values for the logo, number field, login button and switch-account text are fixed
        // numbers. The two privacy entries point at agreement pages 1 and 2 under
        // ApiEndpoints.BASE_URL, and the checkbox uses app drawables.
        UMAuthUIConfig config = new UMAuthUIConfig.Builder()
                .setStatusBarColor(Color.parseColor("#ffffff"))
                .setLightColor(true)//状态栏颜色是浅色的
                .setNavColor(Color.parseColor("#ffffff"))
                .setBottomNavColor(Color.parseColor("#ffffff"))
                .setWebViewStatusBarColor(Color.parseColor("#ffffff"))
                .setWebNavColor(application.getResources().getColor(R.color.main_color))
                .setLogoImgDrawable(application.getResources().getDrawable(R.drawable.ic_logo))
                .setLogoHeight(72)
                .setLogoWidth(72)
                .setLogoOffsetY(80)
                .setSloganTextSize(12)
                .setSloganOffsetY(190)
                .setNumberSizeDp(38)
                .setNumFieldOffsetY(220)
                .setLogBtnHeight(44)
                .setLogBtnOffsetY(330)
                .setLogBtnBackgroundDrawable(application.getResources().getDrawable(R.drawable.login_btn_highlight_radius24))
                .setSwitchOffsetY(400)
                .setSwitchAccTextSize(14)
                .setSwitchAccTextColor(Color.parseColor("#000000"))//切换账号其他文字颜色
                .setAppPrivacyOne("《用户协议》",ApiEndpoints.BASE_URL+"web/agreement/1")
                .setAppPrivacyTwo("《隐私协议协议》",ApiEndpoints.BASE_URL+"web/agreement/2")
                .setAppPrivacyColor(Color.parseColor("#000000"),application.getResources().getColor(R.color.main_color))
                .setProtocolGravity(Gravity.LEFT)//协议内容对齐方式
                .setProtocolLayoutGravity(Gravity.TOP)//协议布局对齐方式
                .setUncheckedImgDrawable(application.getResources().getDrawable(R.drawable.ic_checkbox_normal))
                .setCheckedImgDrawable(application.getResources().getDrawable(R.drawable.ic_checkbox_click))
                .setCheckBoxHeight(15)
                .setCheckBoxWidth(15)
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .create();
        verifyHelper.setAuthUIConfig(config);
    }

    /**
     * Does nothing if initVerify has not run; the result arrives in the UMTokenResultListener set
     * up there.
     */
    public void requestLoginToken(){
        if (verifyHelper != null){
            verifyHelper.getLoginToken(application,10000);
        }
    }

    /**
     * Adds nothing to the base retry; no request is repeated.
     */
    @Override
    public void onRetry() {
        super.onRetry();
    }

    /**
     * Called from the verify listener with action 1. The verification page is quit before the
     * outcome is reported, on success and on failure, and a null body is shown as a login failure
     * toast.
     */
    public void loginWithToken(String token , int action) {
        ApiRequests.login(token, action, new BaseObserver<LoginBean>() {
            @Override
            public void onFailure(Throwable e, int code, String errorMsg) {
                if (verifyHelper != null) {
                    verifyHelper.quitLoginPage();
                }
                ToastUtils.showCustomToast(errorMsg);
            }

            @Override
            public void onSuccess(LoginBean loginBean, int code, String msg) {
                if (verifyHelper != null) {
                    verifyHelper.quitLoginPage();
                }

                if (loginBean != null){
                    loginResult.postValue(loginBean);
                }else {
                    ToastUtils.showCustomToast("登录失败");
                }
            }
        });
    }

    /**
     * Failures are ignored, so tokenResult stays unset; only a non-null bean is published.
     */
    public void fetchQiniuToken() {
        ApiRequests.getQiniuToken(new BaseObserver<QiniuTokenBean>() {
            @Override
            public void onFailure(Throwable e, int code, String errorMsg) {
            }

            @Override
            public void onSuccess(QiniuTokenBean qiniuTokenBean, int code, String msg) {
                if (qiniuTokenBean != null){
                    tokenResult.postValue(qiniuTokenBean);
                }
            }
        });
    }
}
