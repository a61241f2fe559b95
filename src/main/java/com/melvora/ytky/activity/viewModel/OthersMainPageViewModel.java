/*
 * Backs a profile screen for another user: the target id is kept in SavedStateHandle so it
 * survives process recreation, and two independent requests fill userInfo and following for the
 * screen to observe. Results go out through postValue, so the callbacks may run on any thread and
 * observers still receive the values on the main thread.
 */
package com.melvora.ytky.activity.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.melvora.ytky.base.BaseViewModel;
import com.melvora.ytky.bean.FollowingBean;
import com.melvora.ytky.bean.UserInfoBean;
import com.melvora.ytky.retrofit.BaseObserver;
import com.app.util.ToastUtils;

import api.ApiRequests;

public class OthersMainPageViewModel extends BaseViewModel {
    /**
     * Cached copy only; getTargetId overwrites it from the saved state on every read.
     */
    private String targetId;
    public MutableLiveData<UserInfoBean> userInfo;
    public MutableLiveData<FollowingBean> following;

    public OthersMainPageViewModel(SavedStateHandle savedStateHandle) {
        super(savedStateHandle);

        userInfo = new MutableLiveData<>();
        following = new MutableLiveData<>();
    }

    /**
     * Shows the loading indicator before the request and hides it in both callbacks; a null body
     * hides it without posting anything to following.
     */
    public void loadFollowing(String targetID) {
        loadingVisible.postValue(true);
        ApiRequests.getFollowing(targetID, new BaseObserver<FollowingBean>() {
            @Override
            public void onFailure(Throwable e, int code, String message) {
                loadingVisible.postValue(false);
                ToastUtils.showCustomToast(message);
            }

            @Override
            public void onSuccess(FollowingBean data, int code, String message) {
                loadingVisible.postValue(false);
                if (data != null) {
                    following.postValue(data);
                }
            }
        });
    }

    /**
     * A null id is ignored, so an id stored earlier stays in place.
     */
    public void setTargetId(String targetId) {
        if (targetId != null) {
            this.targetId = targetId;
            savedState.set("targetId", targetId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Reads the "targetId" key, returning null if setTargetId never stored one.
     */
    public String getTargetId() {
        this.targetId = savedState.get("targetId");
        return targetId;
    }

    /**
     * Leaves the loading indicator alone, and a failure changes nothing in userInfo and shows no
     * message.
     */
    public void loadUserInfo(String targetId) {
        ApiRequests.getUserDetail(targetId, new BaseObserver<UserInfoBean>() {
            @Override
            public void onFailure(Throwable e, int code, String message) {
            }

            @Override
            public void onSuccess(UserInfoBean data, int code, String message) {
                if (data != null) {
                    userInfo.postValue(data);
                }
            }
        });
    }
}
