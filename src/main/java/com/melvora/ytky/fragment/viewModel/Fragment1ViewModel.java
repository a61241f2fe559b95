/*
 * Loads the home screen's banner list and the classification dictionary entries, starting both
 * requests from onCreate. Each request has its own BaseObserver callback, which posts a non-empty
 * result to a public LiveData for the fragment to observe. Failures and empty results are ignored,
 * so each LiveData keeps its previous value, which is null until the first success.
 */
package com.melvora.ytky.fragment.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.melvora.ytky.base.BaseViewModel;
import com.melvora.ytky.bean.DictBean;
import com.melvora.ytky.bean.HomeBannerBean;
import com.melvora.ytky.retrofit.BaseObserver;

import java.util.List;

import api.ApiRequests;

public class Fragment1ViewModel extends BaseViewModel {
    public MutableLiveData<List<HomeBannerBean>> bannerList = new MutableLiveData<>();
    public MutableLiveData<List<DictBean>> classifyList = new MutableLiveData<>();

    public Fragment1ViewModel(SavedStateHandle savedStateHandle) {
        super(savedStateHandle);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        loadBanners();
        loadClassify();
    }

    public void loadClassify() {
        // The dictionary is selected by the fixed key "INDEX_KIT_CLASSIFY". postValue is used
        // because it may be called from any thread, including the thread the callback runs on.
        ApiRequests.getDictList("INDEX_KIT_CLASSIFY", new BaseObserver<List<DictBean>>() {
            @Override
            public void onFailure(Throwable e, int errCode, String msg) {
            }

            @Override
            public void onSuccess(List<DictBean> data, int errCode, String msg) {
                // A null or empty list is dropped, so an earlier non-empty classification list
                // stays visible.
                if (data != null && data.size() > 0) {
                    classifyList.postValue(data);
                }
            }
        });
    }


    public void loadBanners() {
        ApiRequests.getHomeBanners(new BaseObserver<List<HomeBannerBean>>() {
            @Override
            public void onFailure(Throwable e, int errCode, String msg) {
            }

            @Override
            public void onSuccess(List<HomeBannerBean> data, int errCode, String msg) {
                if (data != null && data.size() > 0) {
                    bannerList.postValue(data);
                }
            }
        });
    }
}
