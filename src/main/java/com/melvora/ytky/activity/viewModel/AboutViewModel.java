/*
 * loadAbout shows the loading indicator, fires one request and stores the raw response object in
 * aboutInfo.
 */
package com.melvora.ytky.activity.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.app.util.ToastUtils;
import com.melvora.ytky.base.BaseViewModel;
import com.melvora.ytky.retrofit.BaseObserver;

import api.ApiRequests;

public class AboutViewModel extends BaseViewModel {

    public MutableLiveData<Object> aboutInfo = new MutableLiveData<>();

    public AboutViewModel(SavedStateHandle savedStateHandle) {
        super(savedStateHandle);
    }

    /**
     * The indicator is cleared first in both callbacks. On failure aboutInfo keeps its previous
     * value and the server message is shown as a toast.
     */
    public void loadAbout() {
        loadingVisible.postValue(Boolean.TRUE);
        ApiRequests.logout(new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object o, int i, String s) {
                loadingVisible.postValue(Boolean.FALSE);
                aboutInfo.postValue(o);
            }

            @Override
            public void onFailure(Throwable throwable, int i, String s) {
                loadingVisible.postValue(Boolean.FALSE);
                ToastUtils.showCustomToast(s);
            }
        });
    }
}
