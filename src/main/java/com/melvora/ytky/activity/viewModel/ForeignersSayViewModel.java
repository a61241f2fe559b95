/*
 * Loads the article list for one topic and exposes it through articles, alongside the base class's
 * loading, error, empty and dismiss signals. setTopicId stores the topic id in the field and in
 * the saved-state handle. onRetry and onRefresh both reset to the loading state and reload with
 * the id held in the field, so setTopicId or getTopicId has to run first for a reload to use the
 * right topic.
 */
package com.melvora.ytky.activity.viewModel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.melvora.ytky.base.BaseViewModel;
import com.melvora.ytky.bean.TopicArticleBean;
import com.melvora.ytky.retrofit.BaseObserver;

import java.util.List;

import api.ApiRequests;

//外国人说（专题文章）
public class ForeignersSayViewModel extends BaseViewModel {

    /**
     * Receives the fetched list, or null when the request fails or returns no items, so observers
     * must treat null as nothing to show.
     */
    public MutableLiveData<List<TopicArticleBean>> articles = new MutableLiveData<>();


    private String topicId;

    @Override
    public void onRetry() {
        super.onRetry();
        loadingState.postValue(null);
        loadArticles(topicId);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadingState.postValue(null);
        loadArticles(topicId);

    }

    public ForeignersSayViewModel(@NonNull SavedStateHandle savedState) {
        super(savedState);
    }

    /**
     * Null is ignored, so an earlier id is kept; otherwise the id goes to the field and to the
     * saved-state handle so it survives recreation.
     */
    public void setTopicId(String topicId) {
        if (topicId != null){
            this.topicId = topicId;
            savedState.set("topicId",topicId);
        }
    }

    /**
     * Reads from the saved-state handle and overwrites the field, which is how the field is
     * refilled after a restore.
     */
    public String getTopicId() {
        topicId = savedState.get("topicId");
        return topicId;
    }


    public void loadArticles(String topicId){
        ApiRequests.getTopicArticleList(topicId, new BaseObserver<List<TopicArticleBean>>() {
            @Override
            public void onFailure(Throwable e, int code, String errorMsg) {
                errorState.postValue(null);
                articles.postValue(null);
            }

            @Override
            public void onSuccess(List<TopicArticleBean> topicArticleBeans, int code, String msg) {
                // An empty list is handled like null: emptyState is posted instead of
                // dismissEvent, and articles gets null.
                if (topicArticleBeans != null && topicArticleBeans.size() > 0){
                    dismissEvent.postValue(null);
                    articles.postValue(topicArticleBeans);
                }else {
                    emptyState.postValue(null);
                    articles.postValue(null);
                }
            }
        });
    }
}
