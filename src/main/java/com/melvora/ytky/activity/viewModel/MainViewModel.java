/*
 * Supports the main screen by reloading the current user's details on every onResume and
 * publishing them through userInfo. A version-checked flag is stored in the saved-state handle
 * under "cheekVersion" so it persists across recreation. Errors from the user request are ignored,
 * and no screen state is posted.
 */
package com.melvora.ytky.activity.viewModel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.melvora.ytky.base.BaseViewModel;
import com.melvora.ytky.bean.UserInfoBean;
import com.melvora.ytky.retrofit.BaseObserver;

import api.ApiRequests;

//主页面
public class MainViewModel extends BaseViewModel {

    private Boolean versionChecked;

    public MutableLiveData<UserInfoBean> userInfo = new MutableLiveData<>();


    public MainViewModel(@NonNull SavedStateHandle savedState) {
        super(savedState);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadUserInfo();
    }

    /**
     * Null is ignored; otherwise the flag goes to both the field and the saved-state handle.
     */
    public void setVersionChecked(Boolean versionChecked) {
        if (versionChecked != null){
            this.versionChecked = versionChecked;
            savedState.set("cheekVersion",versionChecked);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Returns null until setVersionChecked has stored a value, since it reads straight from the
     * saved-state handle.
     */
    public Boolean getVersionChecked() {
        versionChecked = savedState.get("cheekVersion");
        return versionChecked;
    }

    public void loadUserInfo() {
        ApiRequests.getMyUserDetail(new BaseObserver<UserInfoBean>() {
            @Override
            public void onFailure(Throwable e, int code, String errorMsg) {

            }

            @Override
            public void onSuccess(UserInfoBean userInfoBean, int code, String msg) {
                if (userInfoBean != null){
                    userInfo.postValue(userInfoBean);
                }
            }
        });
    }
}
