/*
 * Settings screen state: loadUserInfo fetches the signed-in user's details into userInfo, and
 * logout calls the logout endpoint and posts its raw response to logoutResult. Both show the
 * loading indicator for the length of the request and hide it in either callback.
 */
package com.melvora.ytky.activity.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.melvora.ytky.base.BaseViewModel;
import com.melvora.ytky.bean.UserInfoBean;
import com.melvora.ytky.retrofit.BaseObserver;
import com.app.util.ToastUtils;

import api.ApiRequests;

public class SettingsViewModel extends BaseViewModel {
    public MutableLiveData<Object> logoutResult;
    public MutableLiveData<UserInfoBean> userInfo;
    public SettingsViewModel(SavedStateHandle savedStateHandle) {
        super(savedStateHandle);
        logoutResult = new MutableLiveData<>();
        userInfo = new MutableLiveData<>();
    }

    /**
     * A failure only hides the loader, with no toast, so userInfo keeps its last value.
     */
    public void loadUserInfo() {
        loadingVisible.postValue(true);
        ApiRequests.getMyUserDetail(new BaseObserver<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean data, int code, String message) {
                loadingVisible.postValue(false);
                if (data != null) {
                    userInfo.postValue(data);
                }
            }

            @Override
            public void onFailure(Throwable e, int code, String message) {
                loadingVisible.postValue(false);
            }
        });
    }

    /**
     * logoutResult is posted even when the body is null, so observers must react to the emission
     * itself rather than to its value; on failure a toast shows the server message instead.
     */
    public void logout() {
        loadingVisible.postValue(true);
        ApiRequests.logout(new BaseObserver<Object>() {
            @Override
            public void onFailure(Throwable e, int code, String message) {
                loadingVisible.postValue(false);
                ToastUtils.showCustomToast(message);
            }

            @Override
            public void onSuccess(Object data, int code, String message) {
                loadingVisible.postValue(false);
                logoutResult.postValue(data);
            }
        });
    }
}
