/*
 * Holds state for a clock-in screen: desk mate details, desk status and the clock-in outcome are
 * each fetched with their own request and published to a matching LiveData. loadDeskDetail also
 * drives the page state, posting dismissEvent when data arrives and errorState otherwise, while
 * the other two calls leave page state alone.
 */
package com.melvora.ytky.activity.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.melvora.ytky.base.BaseViewModel;
import com.melvora.ytky.bean.DeskDetailBean;
import com.melvora.ytky.bean.DeskStatusBean;
import com.melvora.ytky.retrofit.BaseObserver;
import com.app.util.ToastUtils;

import api.ApiRequests;

public class StartClockInViewModel extends BaseViewModel {
    public MutableLiveData<DeskDetailBean> deskDetail;
    public MutableLiveData<Object> clockInResult;
    public MutableLiveData<DeskStatusBean> deskStatus;
    public StartClockInViewModel(SavedStateHandle savedStateHandle) {
        super(savedStateHandle);

        deskDetail = new MutableLiveData<>();
        clockInResult = new MutableLiveData<>();
        deskStatus = new MutableLiveData<>();
    }

    /**
     * Sends the cancelDesk request. On success the raw response, possibly null, is posted to
     * clockInResult before the loader is hidden; on failure the server message is toasted.
     */
    public void clockIn(){
        loadingVisible.postValue(true);
        ApiRequests.cancelDesk(new BaseObserver<Object>() {
            @Override
            public void onFailure(Throwable e, int code, String message) {
                loadingVisible.postValue(false);
                ToastUtils.showCustomToast(message);
            }

            @Override
            public void onSuccess(Object data, int code, String message) {
                clockInResult.postValue(data);
                loadingVisible.postValue(false);
            }
        });
    }

    /**
     * A null body is handled like a failure: both paths post a null value to errorState. With
     * data, dismissEvent is posted before deskDetail so the page leaves its loading state as the
     * details arrive.
     */
    public void loadDeskDetail(){
        ApiRequests.getDeskMate(new BaseObserver<DeskDetailBean>() {
            @Override
            public void onSuccess(DeskDetailBean data, int code, String message) {
                if(data != null) {
                    dismissEvent.postValue(null);
                    deskDetail.postValue(data);
                }else{
                    errorState.postValue(null);
                }
            }

            @Override
            public void onFailure(Throwable e, int code, String message) {
                errorState.postValue(null);
            }
        });
    }

    /**
     * Failures are ignored and null bodies are dropped, so deskStatus only ever holds the last
     * successful response.
     */
    public void loadDeskStatus(){
        ApiRequests.getDeskStatus(new BaseObserver<DeskStatusBean>() {
            @Override
            public void onFailure(Throwable e, int code, String message) {
            }

            @Override
            public void onSuccess(DeskStatusBean data, int code, String message) {
                if(data != null){
                    deskStatus.postValue(data);
                }
            }
        });
    }
}
