/*
 * Loads a user's works list page by page for the id stored in SavedStateHandle. It drives the
 * inherited page-state LiveData with one PageState object, emptyTip, whose empty text and image
 * size it sets. onCreate must run before onRetry or onRefresh, because only onCreate creates
 * emptyTip. Page 0 replaces worksList and later pages append to it, and an empty successful page
 * goes through onFailure with code 200. Failures shrink the empty image from 150 dp to 45 dp, and
 * retry or refresh set it back to 150 dp before reloading page 0.
 */
package com.melvora.ytky.fragment.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.melvora.ytky.base.BaseViewModel;
import com.melvora.ytky.base.PageState;
import com.melvora.ytky.bean.MyWorkslistBean;
import com.melvora.ytky.retrofit.BaseObserver;
import com.app.util.DensityUtil2;
import com.app.util.LogUtil;

import java.util.List;

import api.ApiRequests;

/**
 * 作品
 */
public class MyWorksViewModel extends BaseViewModel {

    public MutableLiveData<List<MyWorkslistBean.WorksListBean>> worksList = new MutableLiveData<>();
    /**
     * Created once in onCreate and posted again on every state change, so each post carries the
     * same mutable object.
     */
    PageState emptyTip;
    private String targetId;

    public MyWorksViewModel(SavedStateHandle savedStateHandle) {
        super(savedStateHandle);
    }



    /**
     * 重新请求接口
     */
    @Override
    public void onRetry() {
        super.onRetry();
        emptyTip.setEmptyImage(DensityUtil2.dpToPx(application, 150.0F));
        loadingState.postValue(emptyTip);
        loadWorks(getTargetId(),0);
    }

    /**
     * 刷新数据
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        emptyTip.setEmptyImage(DensityUtil2.dpToPx(application, 150.0F));
        loadingState.postValue(emptyTip);
        loadWorks(getTargetId(), 0);
    }

    /**
     * 初始化空数据提示
     */
    @Override
    public void onCreate() {
        super.onCreate();
        emptyTip = new PageState();
        emptyTip.setEmptyImage(DensityUtil2.dpToPx(application, 150.0F));
        emptyTip.setEmptyText("暂无数据~");
        loadingState.postValue(emptyTip);
    }

    /**
     * 加载用户作品列表   -目标id
     */
    public void loadWorks(String targetId,int page) {
        LogUtil.logMessage("adffff0");
        ApiRequests.getUserWorksList(targetId, pageSize, page, new BaseObserver<MyWorkslistBean>() {
            @Override
            public void onSuccess(MyWorkslistBean result, int code, String msg) {
                loading.postValue(true);
                LogUtil.logMessage("adffff1");
                if (result != null && result.getWorksList() != null && result.getWorksList().size() > 0) {
                    LogUtil.logMessage("adffff2");
                    dismissEvent.postValue(null);
                    currentCount = result.getLastId();    //获取最后的元素
                    // Page 0 replaces the list and later pages append, e.g. 10 rows shown plus a
                    // 10-row page 1 posts 20.
                    if (page == 0) {
                        worksList.postValue(result.getWorksList());
                    } else {
                        List<MyWorkslistBean.WorksListBean> oldBeans = worksList.getValue();
                        oldBeans.addAll(result.getWorksList());
                        worksList.postValue(oldBeans);
                    }
                } else {
                    LogUtil.logMessage("adffff3");
                    onFailure(null, 200, "");
                }
            }

            @Override
            public void onFailure(Throwable ex, int code, String msg) {
                LogUtil.logMessage("adffff4");
                loading.postValue(true);
                // A failed or empty page 0 always shows the empty state with a 45 dp image, even
                // for non-200 codes. On later pages, rows already shown are kept and only
                // dismissed. With no rows shown, code 200 gives emptyState and other codes give
                // errorState.
                if (page == 0) {
                    LogUtil.logMessage("adffff5");
                    emptyTip.setEmptyImage(DensityUtil2.dpToPx(application, 45.0F));
                    emptyState.postValue(emptyTip);
                } else if (worksList.getValue() != null && worksList.getValue().size() > 0) {
                    dismissEvent.postValue(null);
                } else {
                    if (code == 200) {
                        emptyTip.setEmptyImage(DensityUtil2.dpToPx(application, 45.0F));
                        emptyState.postValue(emptyTip);
                    } else {
                        emptyTip.setEmptyImage(DensityUtil2.dpToPx(application, 45.0F));
                        errorState.postValue(emptyTip);
                    }
                }
            }
        });
    }


    public void setTargetId(String targetId) {
        // A null id is ignored, so an id already stored is kept; a non-null id is written to
        // SavedStateHandle so getTargetId can read it back.
        if (targetId != null) {
            this.targetId = targetId;
            savedState.set("targetId", targetId);
        }
    }

    public String getTargetId() {
        // Reads the "targetId" key from SavedStateHandle on every call and overwrites the field,
        // so the stored value, not the field, decides the result.
        targetId = savedState.get("targetId");
        return targetId;
    }
}
