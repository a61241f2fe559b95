/*
 * Fetches welcome data once when the lifecycle reaches onCreate and posts it to welcomeData,
 * showing the loading indicator during the request.
 */
package com.melvora.ytky.activity.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.melvora.ytky.base.BaseViewModel;
import com.melvora.ytky.bean.WelcomeBean;
import com.melvora.ytky.retrofit.BaseObserver;

import api.ApiRequests;

public class WelcomeViewModel extends BaseViewModel {
    public MutableLiveData<WelcomeBean> welcomeData;
    public WelcomeViewModel(SavedStateHandle savedStateHandle) {
        super(savedStateHandle);

        welcomeData = new MutableLiveData<>();
    }

    /**
     * The base handling runs first; the load is started from this hook because loadWelcome is
     * private and has no other caller.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        loadWelcome();
    }

    /**
     * Hides the loader in both callbacks; a failure or a null body posts nothing to welcomeData,
     * so observers receive no value at all.
     */
    private void loadWelcome() {
        loadingVisible.postValue(true);
        ApiRequests.getWelcome(new BaseObserver<WelcomeBean>() {
            @Override
            public void onSuccess(WelcomeBean data, int code, String message) {
                loadingVisible.postValue(false);
                if (data != null) {
                    welcomeData.postValue(data);
                }
            }

            @Override
            public void onFailure(Throwable e, int code, String message) {
                loadingVisible.postValue(false);
            }
        });
    }
}
