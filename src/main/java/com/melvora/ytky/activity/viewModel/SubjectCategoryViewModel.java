/*
 * Loads a paged list of topics for one category into topics, putting later pages after the first
 * and using the server total to tell whether more pages remain. The category id lives in
 * SavedStateHandle, so retry and refresh can reload page 1 even after process recreation. Empty or
 * failed loads map to emptyState or errorState only while no items are held yet. collectTopic
 * separately reports a collect result tagged with the list position it came from.
 */
package com.melvora.ytky.activity.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.melvora.ytky.base.BaseViewModel;
import com.melvora.ytky.base.PageState;
import com.melvora.ytky.bean.CategoryTopicListBean;
import com.melvora.ytky.bean.TopicCollectBean;
import com.melvora.ytky.retrofit.BaseObserver;
import com.app.util.DensityUtil2;

import java.util.List;

import api.ApiRequests;

public class SubjectCategoryViewModel extends BaseViewModel {

    public MutableLiveData<List<CategoryTopicListBean.RecordsBean>> topics;
    public MutableLiveData<TopicCollectBean> topicCollect;
    private String categoryId;

    public SubjectCategoryViewModel(SavedStateHandle savedStateHandle) {
        super(savedStateHandle);
        topics = new MutableLiveData<>();
        topicCollect = new MutableLiveData<>();
    }


    /**
     * Posts loadingState first so observers switch to loading, then restarts from page 1 with the
     * saved category id.
     */
    @Override
    public void onRetry() {
        super.onRetry();
        loadingState.postValue(null);
        loadTopics(getCategoryId(), 1);
    }

    /**
     * Same reload as onRetry: page 1 replaces the whole list rather than appending to it.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        loadingState.postValue(null);
        loadTopics(getCategoryId(), 1);
    }

    public void setCategoryId(String CategoryId) {
        if (CategoryId != null) {
            this.categoryId = CategoryId;
            savedState.set("categoryId", categoryId);
        }
    }

    /**
     * A success with records sets page to the server's current page and posts dismissEvent; page 1
     * replaces topics, and any other page is appended to the list already held. refreshing is then
     * true while the loaded count is below total and false once it reaches it. With 10 records per
     * page and a total of 25, page 1 gives 10 (true), page 2 gives 20 (true) and page 3 gives 25
     * (false). A success with no records goes through onFailure with code 200.
     */
    public void loadTopics(String categoryId, int pageNum) {
        ApiRequests.getCategoryTopicList(categoryId, pageNum, pageSize, new BaseObserver<CategoryTopicListBean>() {
            @Override
            public void onFailure(Throwable e, int code, String message) {
                loading.postValue(true);
                // While a list is held, failures and empty pages only post dismissEvent and keep
                // the existing items.
                if (topics.getValue() != null && topics.getValue().size() > 0) {
                    dismissEvent.postValue(null);
                } else {
                    // Code 200 is what onSuccess passes for an empty page, so it selects the empty
                    // state; any other code selects the error state. Both states use a 150 dp
                    // image size converted to pixels.
                    if (code == 200) {
                        PageState state = new PageState();
                        state.setErrorImage(DensityUtil2.dp2px(application, 150.0F));
                        state.setEmptyText("暂无数据~");
                        emptyState.postValue(state);
                    } else {
                        PageState state = new PageState();
                        state.setErrorImage(DensityUtil2.dp2px(application, 150.0F));
                        state.setEmptyText("暂无数据~");
                        errorState.postValue(state);
                    }
                }
            }

            @Override
            public void onSuccess(CategoryTopicListBean data, int code, String message) {
                loading.postValue(true);
                if (data != null && data.getRecords() != null && data.getRecords().size() > 0) {
                    page = data.getCurrent();
                    dismissEvent.postValue(null);
                    if (pageNum == 1) {
                        topics.postValue(data.getRecords());
                        if (data.getRecords().size() >= data.getTotal()) {
                            refreshing.postValue(false);
                        } else {
                            refreshing.postValue(true);
                        }
                    } else {
                        // Appends in place to the list object already held by topics and reposts
                        // that same list.
                        List<CategoryTopicListBean.RecordsBean> currentData = topics.getValue();
                        currentData.addAll(data.getRecords());
                        topics.postValue(currentData);
                        if (currentData.size() >= data.getTotal()) {
                            refreshing.postValue(false);
                        } else {
                            refreshing.postValue(true);
                        }
                    }
                } else {
                    // Passes a null throwable and an empty message; onFailure reads neither, only
                    // the code.
                    onFailure(null, 200, "");
                }
            }
        });

    }

    /**
     * Reads the "categoryId" key, which is null until setCategoryId has stored a non-null id.
     */
    public String getCategoryId() {
        categoryId = savedState.get("categoryId");
        return categoryId;
    }

    /**
     * position is copied onto the returned bean so the observer can tell which row it refers to. A
     * failure or a null body posts null to topicCollect.
     */
    public void collectTopic(String topicId, final int position) {
        ApiRequests.collectTopic(topicId, new BaseObserver<TopicCollectBean>() {
            @Override
            public void onFailure(Throwable e, int code, String message) {
                loadingVisible.postValue(false);
                topicCollect.postValue(null);
            }

            @Override
            public void onSuccess(TopicCollectBean data, int code, String message) {
                loadingVisible.postValue(false);
                if (data != null) {
                    data.setPosition(position);
                }
                topicCollect.postValue(data);
            }
        });
    }
}
