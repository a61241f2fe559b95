/*
 * Loads a sifted topic list and handles two actions on it: creating a topic from an id and
 * collecting a topic. Create, retry and refresh each post the loading state and reload the list.
 * Results flow out through topicSiftList, collectResult and submitResult. The loading flag
 * brackets the create request.
 */
package com.melvora.ytky.fragment.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.melvora.ytky.base.BaseViewModel;
import com.melvora.ytky.base.PageState;
import com.melvora.ytky.bean.TopicCollectBean;
import com.melvora.ytky.bean.TopicSiftBean;
import com.melvora.ytky.retrofit.BaseObserver;
import com.app.util.ToastUtils;

import java.util.List;

import api.ApiRequests;

public class DefaultSubjectViewModel extends BaseViewModel {
    public MutableLiveData<List<TopicSiftBean>> topicSiftList = new MutableLiveData<>();
    public MutableLiveData<TopicCollectBean> collectResult = new MutableLiveData<>();
    public MutableLiveData<Object> submitResult = new MutableLiveData<>();
    public DefaultSubjectViewModel(SavedStateHandle savedStateHandle) {
        super(savedStateHandle);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        loadingState.postValue(null);
        loadTopics();
    }
    @Override
    public void onRefresh() {
        super.onRefresh();
        loadingState.postValue(null);
        loadTopics();
    }
    @Override
    public void onCreate() {
        super.onCreate();
        loadingState.postValue(null);
        loadTopics();
    }

    /**
     * Posts loading true before the request and false on either outcome; the server's response
     * object is forwarded as submitResult, and a toast confirms success.
     */
    public void submitFeedback(String topicId) {
        loading.postValue(true);
        ApiRequests.createTopic(topicId, new BaseObserver<Object>() {
            @Override
            public void onFailure(Throwable t, int code, String msg) {
                loading.postValue(false);
                ToastUtils.showCustomToast(msg);
            }

            @Override
            public void onSuccess(Object t, int code, String msg) {
                loading.postValue(false);
                submitResult.postValue(t);
                ToastUtils.showCustomToast("提交成功");
            }
        });
    }

    /**
     * Clears loading on both outcomes. The row position is stamped onto a non-null result so the
     * observer can update that row, and failure posts null.
     */
    public void collectTopic(String topicId, int position) {
        ApiRequests.collectTopic(topicId, new BaseObserver<TopicCollectBean>() {
            @Override
            public void onFailure(Throwable t, int code, String msg) {
                loading.postValue(false);
                collectResult.postValue(null);
            }

            @Override
            public void onSuccess(TopicCollectBean t, int code, String msg) {
                loading.postValue(false);
                if (t != null) {
                    t.setPosition(position);
                }
                collectResult.postValue(t);
            }
        });
    }
    public void loadTopics() {
        ApiRequests.getTopicSiftList(new BaseObserver<List<TopicSiftBean>>() {
            @Override
            public void onFailure(Throwable t, int code, String msg) {
                errorState.postValue(null);
                topicSiftList.postValue(null);
            }
            @Override
            public void onSuccess(List<TopicSiftBean> t, int code, String msg) {
                if(t != null && t.size() > 0) {
                    dismissEvent.postValue(null);
                    topicSiftList.postValue(t);
                } else {
                    // An empty or null list posts an empty state whose PageState carries a text
                    // for the empty view, plus null for the list.
                    PageState pageState = new PageState();
                    pageState.setErrorText("刷新");
                    emptyState.postValue(pageState);
                    topicSiftList.postValue(null);
                }
            }
        });
    }
}
