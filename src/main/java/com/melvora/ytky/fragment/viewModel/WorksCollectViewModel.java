/*
 * Holds the collected-works list for a collection screen and mirrors SubjectCollectViewModel's
 * paging, except that it requests type "2" and has no topic-collect result. Page 0 replaces
 * collectList and later pages append to it. onCreate must build the shared PageState before any
 * retry, refresh or load callback touches it. targetId persists through the SavedStateHandle.
 */
package com.melvora.ytky.fragment.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.melvora.ytky.base.BaseViewModel;
import com.melvora.ytky.base.PageState;
import com.melvora.ytky.bean.MyCollectlistBean;
import com.melvora.ytky.retrofit.BaseObserver;
import com.app.util.DensityUtil2;

import java.util.List;

import api.ApiRequests;

public class WorksCollectViewModel extends BaseViewModel {

    public MutableLiveData<List<MyCollectlistBean.CollectListBean>> collectList = new MutableLiveData<>();
    private String targetId;

    /**
     * Null until onCreate, then reused for the loading, empty and error states.
     */
    PageState emptyView;

    public WorksCollectViewModel(SavedStateHandle savedState) {
        super(savedState);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // Resets the image to 150dp, since a failure may have left it at 5dp.
        emptyView.setEmptyImage(DensityUtil2.dpToPx(application, 150));
        loadingState.postValue(emptyView);
        // Reloads from page 0 with type "2", which replaces the current list.
        loadCollectList(getTargetId(), 0, "2");

    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        emptyView.setEmptyImage(DensityUtil2.dpToPx(application, 150));
        loadingState.postValue(emptyView);
        loadCollectList(getTargetId(), 0, "2");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        emptyView = new PageState();
        emptyView.setEmptyImage(DensityUtil2.dpToPx(application, 150));
        emptyView.setEmptyText("暂无数据~");
        loadingState.postValue(emptyView);
    }

    public void setTargetId(String targetId) {
        // Null ids are ignored.
        if (targetId != null) {
            this.targetId = targetId;
            savedState.set("targetId", targetId);
        }
    }

    public String getTargetId() {
        // Returns the saved id, or null if none was set, and refreshes the field with it.
        return targetId = savedState.get("targetId");
    }


    public void loadCollectList(String targetId, int page, String type) {
        ApiRequests.getUserCollectList(targetId, pageSize, page, type, new BaseObserver<MyCollectlistBean>() {
            @Override
            public void onFailure(Throwable error, int errorCode, String msg) {
                loading.postValue(true);
                // A failed or empty first page always shows the empty state, whatever the error
                // code.
                if (page == 0) {
                    emptyView.setEmptyImage(DensityUtil2.dpToPx(application, 5));
                    emptyState.postValue(emptyView);
                } else {
                    // When later pages run out, items already on screen are kept and only a
                    // dismiss event is sent.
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
                    currentCount = myCollectlistBean.getLastId();
                    if (page == 0) {
                        collectList.postValue(myCollectlistBean.getCollectList());
                    } else {
                        // The page is added to the existing list object, which must have been
                        // posted by an earlier page 0 load.
                        List<MyCollectlistBean.CollectListBean> tempList = collectList.getValue();
                        tempList.addAll(myCollectlistBean.getCollectList());
                        collectList.postValue(tempList);
                    }
                } else {
                    // A null or empty page is treated as a failure with code 200.
                    onFailure(null, 200, "");
                }
            }
        });
    }
}
