/*
 * Pages through the hot topic list. onCreate, onRefresh and onRetry post a loading state and load
 * the inherited page with the inherited pageSize, and each non-empty response stores the server's
 * current page back into page. Page 1 replaces topicList and other pages append to it. refreshing
 * is then set to true while fewer rows are held than the server total, and to false once they
 * reach it. Empty responses take the failure path, which keeps the rows already listed and shows
 * an empty or error state only when nothing is listed.
 */
package com.melvora.ytky.fragment.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.melvora.ytky.base.BaseViewModel;
import com.melvora.ytky.base.PageState;
import com.melvora.ytky.bean.HotTopicListBean;
import com.melvora.ytky.bean.TopicCollectBean;
import com.melvora.ytky.retrofit.BaseObserver;

import java.util.List;

import api.ApiRequests;

public class HotSubjectViewModel extends BaseViewModel {
    public MutableLiveData<List<HotTopicListBean.RecordsBean>> topicList = new MutableLiveData<>();
    public MutableLiveData<TopicCollectBean> topicCollect = new MutableLiveData<>();

    public HotSubjectViewModel(SavedStateHandle savedStateHandle) {
        super(savedStateHandle);
    }


    @Override
    public void onRetry() {
        super.onRetry();
        loadingState.postValue(null);
        // page changes only when a non-empty response arrives, so a retry asks again for the page
        // value held at that time.
        loadTopics(page);

    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadingState.postValue(null);
        loadTopics(page);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        loadingState.postValue(null);
        loadTopics(page);
    }

    public void collectTopic(String id, boolean firstCollect, int position) {
        ApiRequests.collectTopic(id, new BaseObserver<TopicCollectBean>() {
            @Override
            public void onFailure(Throwable e, int errCode, String msg) {
                // Turns the loading overlay off in both callbacks, though this method never turns
                // it on.
                loadingVisible.postValue(false);
                topicCollect.postValue(null);
            }

            @Override
            public void onSuccess(TopicCollectBean data, int errCode, String msg) {
                loadingVisible.postValue(false);
                if (data != null) {
                    data.setPosition(position);
                }
                topicCollect.postValue(data);
            }
        });
    }

    public void loadTopics(int page) {
        // The page parameter hides the inherited field. The checks below use the parameter, while
        // the field is updated explicitly through HotSubjectViewModel.this.
        ApiRequests.getHotTopicList(page, pageSize, new BaseObserver<HotTopicListBean>() {
            @Override
            public void onFailure(Throwable e, int errCode, String msg) {
                PageState state = new PageState();
                state.setErrorText("刷新");
                loading.postValue(true);
                // Rows already listed are kept and only the state view is dismissed. With no rows,
                // code 200 (an empty response) posts the empty state and any other code posts the
                // error state.
                if (topicList.getValue() != null && topicList.getValue().size() > 0) {
                    dismissEvent.postValue(null);
                } else {
                    if (errCode == 200)
                        emptyState.postValue(state);
                    else
                        errorState.postValue(state);
                }
            }

            @Override
            public void onSuccess(HotTopicListBean data, int errCode, String msg) {
                loading.postValue(true);
                if (data != null && data.getRecords() != null && data.getRecords().size() > 0) {
                    // Stores the server's current page, so a later onRefresh or onRetry requests
                    // that page again.
                    HotSubjectViewModel.this.page = data.getCurrent();
                    dismissEvent.postValue(null);
                    if (page == 1) {
                        topicList.postValue(data.getRecords());
                        // For example, with a total of 25, a page 1 of 20 records sets refreshing
                        // to true. Page 2 then adds 5 rows, 25 >= 25, so refreshing becomes false.
                        if (data.getRecords().size() >= data.getTotal()) {
                            refreshing.postValue(false);
                        } else {
                            refreshing.postValue(true);
                        }
                    } else {
                        List<HotTopicListBean.RecordsBean> old = topicList.getValue();
                        // Appends into the list object already held by topicList, then posts it
                        // again.
                        old.addAll(data.getRecords());
                        topicList.postValue(old);

                        if (old.size() >= data.getTotal()) {
                            refreshing.postValue(false);
                        } else {
                            refreshing.postValue(true);
                        }
                    }
                } else {
                    // Passes code 200 so that an empty response gives the empty state, not the
                    // error state.
                    onFailure(null, 200, "");
                }
            }
        });


    }
}
