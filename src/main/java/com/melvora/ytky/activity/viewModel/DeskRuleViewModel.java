/*
 * Loads the desk rules when onCreate runs and again on each retry, reporting through loadingState,
 * dismissEvent, deskRule and errorState. loadResult submits the application behind a loading
 * indicator and posts the raw response to submitResult.
 */
package com.melvora.ytky.activity.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.app.util.ToastUtils;
import com.melvora.ytky.base.BaseViewModel;
import com.melvora.ytky.bean.DeskRuleBean;
import com.melvora.ytky.retrofit.BaseObserver;

import api.ApiRequests;

public class DeskRuleViewModel extends BaseViewModel {
    public MutableLiveData<DeskRuleBean> deskRule = new MutableLiveData<>();
    public MutableLiveData<Object> submitResult = new MutableLiveData<>();

    public DeskRuleViewModel(SavedStateHandle savedStateHandle) {
        super(savedStateHandle);
    }

    /**
     * Needs no separate loadingState post here, because loadDeskRule posts it itself before each
     * request.
     */
    @Override
    public void onRetry() {
        super.onRetry();
        loadDeskRule();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        loadDeskRule();
    }

    public void loadResult() {
        loadingVisible.postValue(Boolean.TRUE);
        ApiRequests.applyDesk(new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object object, int i, String s) {
                submitResult.postValue(object);
                loadingVisible.postValue(Boolean.FALSE);
            }

            @Override
            public void onFailure(Throwable throwable, int i, String s) {
                loadingVisible.postValue(Boolean.FALSE);
                ToastUtils.showCustomToast(s);
            }
        });
    }

    public void loadDeskRule() {
        loadingState.postValue(null);
        ApiRequests.getDeskRule(new BaseObserver<DeskRuleBean>() {
            @Override
            public void onSuccess(DeskRuleBean deskRuleBean, int i, String s) {
                // A null body becomes errorState, which leads to the retry path rather than an
                // empty page.
                if (deskRuleBean != null) {
                    dismissEvent.postValue(null);
                    deskRule.postValue(deskRuleBean);
                } else {
                    errorState.postValue(null);
                }
            }

            @Override
            public void onFailure(Throwable throwable, int i, String s) {
                errorState.postValue(null);
            }
        });
    }

}
