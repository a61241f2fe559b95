/*
 * Backs a topic search screen. searchTopics saves its keyword in the SavedStateHandle under
 * "keyWordl", so onRetry can read it back and repeat the same search, even after the process has
 * been recreated. Desk status is refreshed silently on every onResume; loadDeskStatus(true) also
 * shows a loading indicator and a toast on error. Message types and topic collection are separate
 * one-shot requests, each posting to its own LiveData.
 */
package com.melvora.ytky.fragment.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.melvora.ytky.base.BaseViewModel;
import com.melvora.ytky.bean.DeskStatusBean;
import com.melvora.ytky.bean.MsgTypeBean;
import com.melvora.ytky.bean.TopicCollectBean;
import com.melvora.ytky.bean.TopicSiftBean;
import com.melvora.ytky.retrofit.BaseObserver;
import com.app.util.ToastUtils;

import java.util.List;

import api.ApiRequests;

public class Fragment2ViewModel extends BaseViewModel {
    public MutableLiveData<List<TopicSiftBean>> topicSiftList = new MutableLiveData<>();
    public MutableLiveData<TopicCollectBean> topicCollect = new MutableLiveData<>();
    public MutableLiveData<DeskStatusBean> deskStatus = new MutableLiveData<>();
    public MutableLiveData<List<MsgTypeBean>> msgTypeList = new MutableLiveData<>();
    private String keyWord;


    public Fragment2ViewModel(SavedStateHandle savedStateHandle) {
        super(savedStateHandle);
    }


    @Override
    public void onRetry() {
        super.onRetry();
        // loadingState is posted before the search runs again; the keyword comes from saved state,
        // not from the field.
        loadingState.postValue(null);
        searchTopics(getKeyWord());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes false, so each resume updates the status without the loading overlay or an error
        // toast.
        loadDeskStatus(false);
    }

    public void loadDeskStatus(boolean showLoading) {
        if (showLoading)
            loadingVisible.postValue(true);
        ApiRequests.getDeskStatus(new BaseObserver<DeskStatusBean>() {
            @Override
            public void onFailure(Throwable e, int errCode, String msg) {
                if (showLoading) {
                    loadingVisible.postValue(false);
                    ToastUtils.showCustomToast(msg);
                }
            }

            @Override
            public void onSuccess(DeskStatusBean data, int errCode, String msg) {
                if (data != null) {
                    // Copies showLoading into the bean's click flag, so observers can tell an
                    // explicit load (true) from the onResume refresh (false).
                    data.setClick(showLoading);
                    deskStatus.postValue(data);
                }
                if (showLoading)
                    loadingVisible.postValue(false);
            }
        });
    }

    public void saveKeyWord(String keyword) {
        // A null keyword is ignored, so the keyword saved earlier stays in place.
        if (keyword != null) {
            this.keyWord = keyword;
            // Written to savedState as well as to the field, because getKeyWord reads only from
            // savedState.
            savedState.set("keyWordl", keyword);
        }
    }

    public void searchTopics(String keywords) {
        saveKeyWord(keywords);
        ApiRequests.searchTopics(keywords, new BaseObserver<List<TopicSiftBean>>() {
            @Override
            public void onFailure(Throwable e, int errCode, String msg) {
                // Posts an error event and also a null list, so topicSiftList no longer holds the
                // previous search's results.
                errorState.postValue(null);
                topicSiftList.postValue(null);
            }

            @Override
            public void onSuccess(List<TopicSiftBean> data, int errCode, String msg) {
                // A null or empty list counts as the empty state, not an error, and also resets
                // topicSiftList to null.
                if (data != null && data.size() > 0) {
                    dismissEvent.postValue(null);
                    topicSiftList.postValue(data);
                } else {
                    emptyState.postValue(null);
                    topicSiftList.postValue(null);
                }
            }
        });
    }

    public String getKeyWord() {
        // Overwrites the field from savedState on every call, so it returns whatever saveKeyWord
        // stored or was restored. It returns null if nothing was ever saved.
        keyWord = savedState.get("keyWordl");
        return keyWord;
    }

    public void loadMsgTypes() {
        ApiRequests.getMsgTypeList(new BaseObserver<List<MsgTypeBean>>() {
            @Override
            public void onFailure(Throwable e, int errCode, String msg) {
            }

            @Override
            public void onSuccess(List<MsgTypeBean> data, int errCode, String msg) {
                if (data != null && data.size() > 0) {
                    msgTypeList.postValue(data);
                }
            }
        });
    }

    public void collectTopic(String topicId, int position) {
        ApiRequests.collectTopic(topicId, new BaseObserver<TopicCollectBean>() {
            @Override
            public void onFailure(Throwable e, int errCode, String msg) {
                // Turns the loading overlay off on both paths; this method never turns it on.
                loadingVisible.postValue(false);
                topicCollect.postValue(null);
            }

            @Override
            public void onSuccess(TopicCollectBean data, int errCode, String msg) {
                loadingVisible.postValue(false);
                // The caller's list position is stamped onto the result so the observer can update
                // the matching row. A null bean is still posted, as on failure.
                if (data != null)
                    data.setPosition(position);
                topicCollect.postValue(data);
            }
        });
    }
}
