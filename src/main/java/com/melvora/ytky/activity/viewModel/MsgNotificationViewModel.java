/*
 * Fetches the list of message types on onCreate and exposes it through messageTypes. It posts no
 * loading, empty or error state: an empty list, a null body or a failed request all leave
 * messageTypes as it was.
 */
package com.melvora.ytky.activity.viewModel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.melvora.ytky.base.BaseViewModel;
import com.melvora.ytky.bean.MsgTypeBean;
import com.melvora.ytky.retrofit.BaseObserver;

import java.util.List;

import api.ApiRequests;

public class MsgNotificationViewModel extends BaseViewModel {

    public MutableLiveData<List<MsgTypeBean>> messageTypes = new MutableLiveData<>();

    public MsgNotificationViewModel(@NonNull SavedStateHandle savedState) {
        super(savedState);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        loadMessageTypes();
    }

    public void loadMessageTypes() {
        ApiRequests.getMsgTypeList(new BaseObserver<List<MsgTypeBean>>() {
            @Override
            public void onSuccess(List<MsgTypeBean> msgTypeBeans, int code, String msg) {
                // Only a non-empty list is posted, so observers never receive an empty list from
                // this method.
                if (msgTypeBeans != null && msgTypeBeans.size() > 0){
                    messageTypes.postValue(msgTypeBeans);
                }
            }

            @Override
            public void onFailure(Throwable e, int code, String errorMsg) {

            }
        });
    }
}
