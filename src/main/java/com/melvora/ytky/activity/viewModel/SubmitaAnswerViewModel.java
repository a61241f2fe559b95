/*
 * Submits one answer string through submitKitQuestion and signals completion through submitResult,
 * showing the loading indicator while the request runs and toasting the server message on failure.
 */
package com.melvora.ytky.activity.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.melvora.ytky.base.BaseViewModel;
import com.melvora.ytky.retrofit.BaseObserver;
import com.app.util.ToastUtils;

import api.ApiRequests;

public class SubmitaAnswerViewModel extends BaseViewModel {

    public MutableLiveData<Object> submitResult;

    public SubmitaAnswerViewModel(SavedStateHandle savedStateHandle) {
        super(savedStateHandle);

        submitResult = new MutableLiveData<>();
    }

    public void submitAnswer(String answer) {
        loadingVisible.postValue(true);
        ApiRequests.submitKitQuestion(answer, new BaseObserver<Object>() {

            @Override
            public void onFailure(Throwable e, int code, String message) {
                loadingVisible.postValue(false);
                ToastUtils.showCustomToast(message);
            }

            @Override
            public void onSuccess(Object data, int code, String message) {
                loadingVisible.postValue(false);
                // A null value is posted as the completion signal; the response body is discarded
                // and observers react to the emission itself.
                submitResult.postValue(null);
            }
        });
    }
}
