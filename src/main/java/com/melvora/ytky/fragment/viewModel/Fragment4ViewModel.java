/*
 * Fetches the current user's profile and a token bean when asked, each posting to its own
 * LiveData. Nothing loads automatically, because onResume only calls the superclass. userInfo
 * receives null on failure or on a null body, while qiniuToken keeps its previous value in both
 * cases.
 */
package com.melvora.ytky.fragment.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.melvora.ytky.base.BaseViewModel;
import com.melvora.ytky.bean.QiniuTokenBean;
import com.melvora.ytky.bean.UserInfoBean;
import com.melvora.ytky.retrofit.BaseObserver;

import api.ApiRequests;

public class Fragment4ViewModel extends BaseViewModel {
    public MutableLiveData<QiniuTokenBean> qiniuToken = new MutableLiveData<>();
    public MutableLiveData<UserInfoBean> userInfo = new MutableLiveData<>();

    public Fragment4ViewModel(SavedStateHandle savedStateHandle) {
        super(savedStateHandle);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    public void loadUserInfo() {
        ApiRequests.getMyUserDetail(new BaseObserver<UserInfoBean>() {
            @Override
            public void onFailure(Throwable e, int errCode, String msg) {
                // Posting null on failure as well as on a null body gives observers a single
                // signal that there is no user info.
                userInfo.postValue(null);
            }

            @Override
            public void onSuccess(UserInfoBean data, int errCode, String msg) {
                if (data != null) {
                    userInfo.postValue(data);
                } else {
                    userInfo.postValue(null);
                }
            }
        });
    }

    public void loadQiniuToken() {
        ApiRequests.getQiniuToken(new BaseObserver<QiniuTokenBean>() {
            @Override
            public void onFailure(Throwable e, int errCode, String msg) {
            }

            @Override
            public void onSuccess(QiniuTokenBean data, int errCode, String msg) {
                // A failed or empty token request leaves qiniuToken unchanged and posts nothing,
                // so observers get no notification.
                if (data != null) {
                    qiniuToken.postValue(data);
                }
            }
        });
    }
}
