/*
 * Holds app-wide LiveData channels that screens observe and post to, such as messages, errors,
 * login state, refresh signals and tab index, plus one network call. fetchDeskStatus requests the
 * desk status through ApiRequests and posts the result to deskStatusData. On failure it posts
 * null, so observers are still notified and must handle a null bean.
 */
package com.melvora.ytky.application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.melvora.ytky.bean.DeskStatusBean;
import com.melvora.ytky.bean.LoginBean;
import com.melvora.ytky.bean.TopicSiftBean;
import com.melvora.ytky.retrofit.BaseObserver;

import api.ApiRequests;

public class ApplicationViewModel extends ViewModel {
    public MutableLiveData<String> messageData = new MutableLiveData<>();
    public MutableLiveData<String> errorData = new MutableLiveData<>();
    public  MutableLiveData<LoginBean> loginData = new MutableLiveData<>();
    public MutableLiveData<String> oaid = new MutableLiveData<>();
    public MutableLiveData<String> nameData = new MutableLiveData<>();
    public  MutableLiveData<Boolean> loginExpired = new MutableLiveData<>();
    public  MutableLiveData<Boolean> otherDeviceLogin = new MutableLiveData<>();
    public  MutableLiveData<Boolean> refreshWorks = new MutableLiveData<>();
    public  MutableLiveData<Boolean> collectChanged = new MutableLiveData<>();
    public  MutableLiveData<TopicSiftBean> topicCollectLiveData = new MutableLiveData<>();
    public  MutableLiveData<Boolean> extra = new MutableLiveData<>();
    public  MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    public  MutableLiveData<Integer> msgRefreshEvent = new MutableLiveData<>();
    public  MutableLiveData<Boolean> memberLoadedEvent = new MutableLiveData<>();
    public  MutableLiveData<Boolean> flagDataO = new MutableLiveData<>();
    public  MutableLiveData<Integer> countDataP = new MutableLiveData<>();
    public  MutableLiveData<Boolean> followChangedEvent = new MutableLiveData<>();
    public  MutableLiveData<Boolean> loginStateLiveData = new MutableLiveData<>();
    public  MutableLiveData<Integer> tabIndexLiveData = new MutableLiveData<>();
    public  MutableLiveData<DeskStatusBean> deskStatusData = new MutableLiveData<>();//Desk状态更新标识

    public void fetchDeskStatus() {
        // postValue is used rather than setValue because it may be called from any thread; if
        // several posts arrive before the main thread runs, observers see only the last value.
        ApiRequests.getDeskStatus(new BaseObserver<DeskStatusBean>() {
            @Override
            public void onFailure(Throwable e, int code, String message) {
                // A failed fetch is posted as null rather than dropped, so observers still get a
                // signal and must handle a null bean.
                deskStatusData.postValue(null);
            }

            @Override
            public void onSuccess(DeskStatusBean deskStatusBean, int code, String message) {
                deskStatusData.postValue(deskStatusBean);
            }

        });
    }

}
