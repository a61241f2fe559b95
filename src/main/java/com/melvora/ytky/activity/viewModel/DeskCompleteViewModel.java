/*
 * Loads desk details, can submit a desk application, and can query completion status.
 * loadDeskDetail reports through the base state events: dismissEvent plus deskDetail on a non-null
 * result, errorState otherwise. onRetry resets to loadingState and repeats that load. The other
 * two requests toggle loadingVisible and show failure messages as toasts.
 */
package com.melvora.ytky.activity.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.app.util.ToastUtils;
import com.melvora.ytky.base.BaseViewModel;
import com.melvora.ytky.bean.DeskCompleteBean;
import com.melvora.ytky.bean.DeskDetailBean;
import com.melvora.ytky.retrofit.BaseObserver;

import api.ApiRequests;

public class DeskCompleteViewModel extends BaseViewModel {
    public MutableLiveData<DeskDetailBean> deskDetail = new MutableLiveData<>();
    public MutableLiveData<Object> submitResult = new MutableLiveData<>();
    public MutableLiveData<DeskCompleteBean> completeResult = new MutableLiveData<>();

    public DeskCompleteViewModel(SavedStateHandle savedStateHandle) {
        super(savedStateHandle);
    }



    /**
     * Posting loadingState first puts the screen back into its loading state before the detail
     * request is sent again.
     */
    @Override
    public void onRetry() {
        super.onRetry();
        loadingState.postValue(null);
        loadDeskDetail();
    }

    public void loadCompleteInfo() {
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

    /**
     * With isSilent true, no indicator is raised and a successful result is not posted to
     * completeResult, though the request is still made. Failures show a toast in both modes.
     */
    public void loadComplete(boolean isSilent) {
        if(!isSilent){
            loadingVisible.postValue(Boolean.TRUE);
        }
        ApiRequests.getDeskCompleted(new BaseObserver<DeskCompleteBean>() {
            @Override
            public void onSuccess(DeskCompleteBean deskDetailBean, int i, String s) {
                loadingVisible.postValue(Boolean.FALSE);
                if (!isSilent) {
                    completeResult.postValue(deskDetailBean);
                }
            }

            @Override
            public void onFailure(Throwable throwable, int i, String s) {
                loadingVisible.postValue(Boolean.FALSE);
                ToastUtils.showCustomToast(s);
            }
        });
    }

    public void loadDeskDetail() {
        ApiRequests.getDeskMate(new BaseObserver<DeskDetailBean>() {
            @Override
            public void onSuccess(DeskDetailBean deskDetailBean, int i, String s) {
                // A null body counts as an error, not as empty content.
                if (deskDetailBean != null) {
                    dismissEvent.postValue(null);
                    deskDetail.postValue(deskDetailBean);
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
