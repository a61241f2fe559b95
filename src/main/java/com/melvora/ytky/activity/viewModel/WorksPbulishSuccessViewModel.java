/*
 * Keeps a JSON string for a publish-success screen in the SavedStateHandle so it survives process
 * recreation. It also fetches the current user's details into userInfoLiveData.
 */
package com.melvora.ytky.activity.viewModel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.melvora.ytky.base.BaseViewModel;
import com.melvora.ytky.bean.UserInfoBean;
import com.melvora.ytky.retrofit.BaseObserver;

import api.ApiRequests;

public class WorksPbulishSuccessViewModel extends BaseViewModel {

    public MutableLiveData<UserInfoBean> userInfoLiveData = new MutableLiveData<>();
    private String jsonStr;

    public WorksPbulishSuccessViewModel(@NonNull SavedStateHandle savedStateHandle) {
        super(savedStateHandle);
    }

    /**
     * A null argument is ignored, keeping any value already in savedState. getJsonStr reads the
     * handle on each call and returns null if nothing was stored.
     */
    public void setJsonStr(String jsonStr) {
        if (jsonStr != null) {
            this.jsonStr = jsonStr;
            savedState.set("jsonStr", jsonStr);
        }
    }

    public String getJsonStr() {
        jsonStr = savedState.get("jsonStr");
        return jsonStr;
    }

    /**
     * Failures are swallowed with no toast or state change, and a null body posts nothing, so
     * observers only ever receive real user data.
     */
    public void loadUserInfo() {
        ApiRequests.getMyUserDetail(new BaseObserver<UserInfoBean>() {
            @Override
            public void onFailure(Throwable error, int errorCode, String msg) {

            }

            @Override
            public void onSuccess(UserInfoBean userInfoBean, int unReadCount, String msg) {
                if (userInfoBean != null) {
                    userInfoLiveData.postValue(userInfoBean);
                }
            }
        });
    }
}
