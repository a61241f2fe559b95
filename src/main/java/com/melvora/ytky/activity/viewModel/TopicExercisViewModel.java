/*
 * Supports a topic exercise screen: loadTopicSift fetches the topic detail into topicSift and
 * drives page state, collectTopic reports the collect result, and an upload token is refreshed on
 * every resume. The topic id is stored in SavedStateHandle under "topicId" and read back by
 * getTopicId.
 */
package com.melvora.ytky.activity.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.melvora.ytky.base.BaseViewModel;
import com.melvora.ytky.bean.QiniuTokenBean;
import com.melvora.ytky.bean.TopicCollectBean;
import com.melvora.ytky.bean.TopicSiftBean;
import com.melvora.ytky.retrofit.BaseObserver;

import api.ApiRequests;

public class TopicExercisViewModel extends BaseViewModel {
    /**
     * Set by setTopicId and overwritten by getTopicId; onRetry reads this field directly, so one
     * of those must have run before a retry.
     */
    private String topicId;
    public MutableLiveData<TopicCollectBean> topicCollect;
    public MutableLiveData<TopicSiftBean> topicSift;
    public MutableLiveData<QiniuTokenBean> qiniuToken;
    public TopicExercisViewModel(SavedStateHandle savedStateHandle) {
        super(savedStateHandle);

        topicCollect = new MutableLiveData<>();
        topicSift = new MutableLiveData<>();
        qiniuToken = new MutableLiveData<>();
    }

    /**
     * Reloads the detail with the cached topic id; page-state updates come from loadTopicSift's
     * callbacks.
     */
    @Override
    public void onRetry() {
        super.onRetry();
        loadTopicSift(topicId);
    }

    /**
     * Requests a new upload token each time the screen resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadQiniuToken();
    }

    /**
     * Null ids are ignored, so a stored id is never cleared here.
     */
    public void setTopicId(String topicId) {
        if (topicId != null) {
            this.topicId = topicId;
            savedState.set("topicId", topicId);
        }
    }

    public String getTopicId() {
        this.topicId = savedState.get("topicId");
        return topicId;
    }

    /**
     * Failures are silent; qiniuToken keeps whatever it last held.
     */
    public void loadQiniuToken() {
        ApiRequests.getQiniuToken(new BaseObserver<QiniuTokenBean>() {
            @Override
            public void onFailure(Throwable e, int code, String message) {
            }

            @Override
            public void onSuccess(QiniuTokenBean data, int code, String message) {
                if (data != null) {
                    qiniuToken.postValue(data);
                }
            }
        });
    }

    /**
     * Posts null both on failure and on a null body, so observers cannot tell those two cases
     * apart from the value alone.
     */
    public void collectTopic(String topicID) {
        ApiRequests.collectTopic(topicID, new BaseObserver<TopicCollectBean>() {
            @Override
            public void onFailure(Throwable e, int code, String message) {
                loadingVisible.postValue(false);
                topicCollect.postValue(null);
            }

            @Override
            public void onSuccess(TopicCollectBean data, int code, String message) {
                loadingVisible.postValue(false);
                if (data != null) {
                    topicCollect.postValue(data);
                } else {
                    topicCollect.postValue(null);
                }
            }
        });
    }

    /**
     * A null body is handled like a failure, posting a null value to errorState. With a result,
     * dismissEvent is posted first and then the data.
     */
    public void loadTopicSift(String id) {
        ApiRequests.getTopicDetail(id, new BaseObserver<TopicSiftBean>() {
            @Override
            public void onSuccess(TopicSiftBean data, int code, String message) {
                if (data != null) {
                    dismissEvent.postValue(null);
                    topicSift.postValue(data);
                } else {
                    errorState.postValue(null);
                }
            }

            @Override
            public void onFailure(Throwable e, int code, String message) {
                errorState.postValue(null);
            }
        });
    }
}
