/*
 * Drives binding a phone number: sendSms requests a verification code and bindMobile submits the
 * code together with profile details. Each method publishes its result bean to its own LiveData.
 * The verify token, union id, nickname, avatar and gender are kept both in fields and in the
 * SavedStateHandle, so they survive process recreation. Each getter reads back from the handle and
 * overwrites its field. Both requests raise the loading indicator before sending and lower it in
 * both callbacks.
 */
package com.melvora.ytky.activity.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.alibaba.fastjson.JSONObject;
import com.app.util.ToastUtils;
import com.melvora.ytky.base.BaseViewModel;
import com.melvora.ytky.bean.BindMobileBean;
import com.melvora.ytky.bean.SmsSendBean;
import com.melvora.ytky.retrofit.BaseObserver;

import api.ApiRequests;

public class BindMobileViewModel extends BaseViewModel {

    /**
     * These fields mirror savedState entries of the same names, and the getters treat the handle,
     * not the field, as the source of truth.
     */
    private String verifyToken, unionId, nickname, avatar;
    private Integer gender;

    public MutableLiveData<BindMobileBean> bindMobileResult = new MutableLiveData<>();
    public MutableLiveData<SmsSendBean> smsSendResult = new MutableLiveData<>();

    public BindMobileViewModel(SavedStateHandle savedStateHandle) {
        super(savedStateHandle);
    }

    /**
     * A null argument is ignored, so a later null cannot erase a value already saved. The other
     * setters follow the same rule.
     */
    public void setUnionId(String unionId) {
        if (unionId != null) {
            this.unionId = unionId;
            savedState.set("unionId", unionId);
        }
    }

    public void setVerifyToken(String verifyToken) {
        if (verifyToken != null) {
            this.verifyToken = verifyToken;
            savedState.set("verifyToken", verifyToken);
        }
    }

    //发送验证码
    public void sendSms(String mobile, String type) {
        loadingVisible.postValue(Boolean.TRUE);
        ApiRequests.sendSms(mobile, type, new BaseObserver<SmsSendBean>() {
            @Override
            public void onSuccess(SmsSendBean smsSendBean, int i, String s) {
                loadingVisible.postValue(Boolean.FALSE);
                // A successful call with no body is treated as a failure and shown as a toast
                // instead of posting null.
                if (smsSendBean != null) {
                    smsSendResult.postValue(smsSendBean);
                } else {
                    ToastUtils.showCustomToast("获取失败");
                }
            }

            @Override
            public void onFailure(Throwable throwable, int i, String s) {
                ToastUtils.showCustomToast(s);
                loadingVisible.postValue(Boolean.FALSE);
            }
        });
    }

    //绑定
    public void bindMobile(String verifyToken, String phone, String verifyCode, String unionId, String nickname, String avatar, int gender) {
        // The JSON body is built from the arguments, not from the saved fields, so the caller must
        // supply every value, for example from the getters.
        loadingVisible.postValue(Boolean.TRUE);
        JSONObject object = new JSONObject();
        object.put("verifyToken", verifyToken);
        object.put("mobile", phone);
        object.put("verifyCode", verifyCode);
        object.put("unionId", unionId);
        object.put("nickname", nickname);
        object.put("avatar", avatar);
        object.put("gender", gender);
        ApiRequests.bindMobile(object, new BaseObserver<BindMobileBean>() {
            @Override
            public void onSuccess(BindMobileBean bindMobileBean, int i, String s) {
                loadingVisible.postValue(Boolean.FALSE);
                // A null bean leaves bindMobileResult untouched and shows no message, unlike
                // sendSms.
                if (bindMobileBean != null) {
                    bindMobileResult.postValue(bindMobileBean);
                }
            }

            @Override
            public void onFailure(Throwable throwable, int i, String s) {
                loadingVisible.postValue(Boolean.FALSE);
                ToastUtils.showCustomToast(s);
            }
        });
    }

    public void setAvatar(String avatar) {
        if (avatar != null) {
            this.avatar = avatar;
            savedState.set("avatar", avatar);
        }
    }

    public void setGender(Integer gender) {
        if (gender != null) {
            this.gender = gender;
            savedState.set("gender", gender);
        }
    }

    public void setNickname(String nickname) {
        if (nickname != null) {
            this.nickname = nickname;
            savedState.set("nickname", nickname);
        }
    }

    /**
     * Returns null if no non-null avatar was ever set or restored, since SavedStateHandle.get
     * yields null for a missing key. The other getters behave the same way.
     */
    public String getAvatar() {
        avatar = savedState.get("avatar");
        return avatar;
    }

    public Integer getGender() {
        // A missing entry yields null rather than 0. Callers passing it to bindMobile's int
        // parameter must handle null first, because unboxing null throws.
        gender = savedState.get("gender");
        return gender;
    }

    public String getNickname() {
        nickname = savedState.get("nickname");
        return nickname;
    }

    public String getUnionId() {
        unionId = savedState.get("unionId");
        return unionId;
    }


    public String getVerifyToken() {
        verifyToken = savedState.get("verifyToken");
        return verifyToken;
    }
}
