/*
 * Holds the collected-subject list and the result of collecting a single topic for a
 * subject-collection screen. The list is fetched page by page with type "1": page 0 replaces
 * collectList, and any later page is appended to the list already held. onCreate builds one
 * PageState that the retry, refresh and failure paths then reuse and resize, so onCreate must run
 * before any of them. targetId is stored in the SavedStateHandle, and getTargetId reads it back
 * from there. loadTopicCollect is separate from the list: it posts the collect outcome, tagged
 * with the topic and its list position.
 */
package com.melvora.ytky.fragment.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.melvora.ytky.base.BaseViewModel;
import com.melvora.ytky.base.PageState;
import com.melvora.ytky.bean.MyCollectlistBean;
import com.melvora.ytky.bean.TopicCollectBean;
import com.melvora.ytky.retrofit.BaseObserver;
import com.app.util.DensityUtil2;

import java.util.List;

import api.ApiRequests;

public class SubjectCollectViewModel extends BaseViewModel {

    public MutableLiveData<List<MyCollectlistBean.CollectListBean>> collectList = new MutableLiveData<>();
    public MutableLiveData<TopicCollectBean> topicCollect = new MutableLiveData<>();
    private String targetId;
    /**
     * Assigned only in onCreate and shared by the loading, empty and error states, so every change
     * to its image size shows up in whichever state is posted next.
     */
    PageState emptyView;


    public SubjectCollectViewModel(SavedStateHandle savedState) {
        super(savedState);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // Restores the 150dp image because the failure paths shrink the same object to 5dp.
        emptyView.setEmptyImage(DensityUtil2.dpToPx(application, 150));
        loadingState.postValue(emptyView);
        // Reloads from page 0, so the result replaces the list instead of appending to it.
        loadCollectList(getTargetId(), 0, "1");

    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        emptyView.setEmptyImage(DensityUtil2.dpToPx(application, 150));
        loadingState.postValue(emptyView);
        loadCollectList(getTargetId(), 0, "1");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        emptyView = new PageState();
        emptyView.setEmptyImage(DensityUtil2.dpToPx(application, 150));
        emptyView.setEmptyText("暂无数据~");
        loadingState.postValue(emptyView);
    }

    /**
     * A null id is ignored and the previous id stays in place.
     */
    public void setTargetId(String targetId) {
        if (targetId != null) {
            this.targetId = targetId;
            savedState.set("targetId", targetId);
        }
    }

    public String getTargetId() {
        // Reads the id back from saved state and overwrites the field, returning null if no id was
        // ever set.
        return targetId = savedState.get("targetId");
    }


    public void loadCollectList(String targetId, int page, String type) {
        // pageSize and currentCount come from BaseViewModel.
        ApiRequests.getUserCollectList(targetId, pageSize, page, type, new BaseObserver<MyCollectlistBean>() {
            @Override
            public void onFailure(Throwable error, int errorCode, String msg) {
                loading.postValue(true);
                // A failure on page 0 always shows the empty state. On later pages, items already
                // on screen are kept with only a dismiss event; with no items, code 200 (the
                // empty-result case) shows the empty state and any other code shows the error
                // state.
                if (page == 0) {
                    emptyView.setEmptyImage(DensityUtil2.dpToPx(application, 5));
                    emptyState.postValue(emptyView);
                } else {
                    if (collectList.getValue() != null && collectList.getValue().size() > 0) {
                        dismissEvent.postValue(null);
                    } else if (errorCode == 200) {
                        emptyView.setEmptyImage(DensityUtil2.dpToPx(application, 5));
                        emptyState.postValue(emptyView);
                    } else {
                        emptyView.setEmptyImage(DensityUtil2.dpToPx(application, 5));
                        errorState.postValue(emptyView);
                    }
                }
            }


            @Override
            public void onSuccess(MyCollectlistBean myCollectlistBean, int errorCode, String msg) {
                loading.postValue(true);
                if (myCollectlistBean != null && myCollectlistBean.getCollectList() != null && myCollectlistBean.getCollectList().size() > 0) {
                    dismissEvent.postValue(null);
                    // currentCount changes only when a page actually has items.
                    currentCount = myCollectlistBean.getLastId();
                    if (page == 0) {
                        collectList.postValue(myCollectlistBean.getCollectList());
                    } else {
                        // Appends into the list object that is already held, which needs an
                        // earlier page to have posted a list; for example, a 10-item list plus a
                        // 10-item page gives 20 items.
                        List<MyCollectlistBean.CollectListBean> tempList = collectList.getValue();
                        tempList.addAll(myCollectlistBean.getCollectList());
                        collectList.postValue(tempList);
                    }
                } else {
                    // An empty or missing result goes through onFailure with code 200, so it
                    // reaches the empty-state branch instead of the error state.
                    onFailure(null, 200, "");
                }
            }
        });
    }

    /**
     * topicId must be a decimal integer string, because it is parsed with Integer.valueOf on
     * success.
     */
    public void loadTopicCollect(String topicId, int position) {
        ApiRequests.collectTopic(topicId, new BaseObserver<TopicCollectBean>() {
            @Override
            public void onFailure(Throwable error, int errorCode, String msg) {
                loadingVisible.postValue(false);
                // Observers get null for a failure, or a bean carrying the topic and position for
                // a success.
                topicCollect.postValue(null);

            }

            @Override
            public void onSuccess(TopicCollectBean bean, int errorCode, String msg) {
                loadingVisible.postValue(false);
                // An empty body is replaced by a blank bean so the observer still gets the topic.
                if (bean == null) {
                    bean = new TopicCollectBean();
                }
                bean.setTopicId(Integer.valueOf(topicId));
                // Returns the caller's position in the posted bean, so the observer can tell which
                // row the result belongs to.
                bean.setPosition(position);
                topicCollect.postValue(bean);
            }
        });
    }
}
