/*
 * Loads a growth track for a target id kept in the SavedStateHandle under "targetId", so retry and
 * refresh reload the same target. onCreate builds the shared PageState placeholder, and onRetry,
 * onRefresh and both loadTrajectory callbacks use it, so onCreate must run first. The
 * placeholder's empty-image value is set from 150 dp while loading and from 45 dp before error or
 * empty events. The same object therefore changes with each phase.
 */
package com.melvora.ytky.fragment.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.melvora.ytky.base.BaseViewModel;
import com.melvora.ytky.base.PageState;
import com.melvora.ytky.bean.GrowthTrajectoryBean;
import com.melvora.ytky.retrofit.BaseObserver;
import com.app.util.DensityUtil2;

import api.ApiRequests;

public class GrowthTrajectoryViewModel extends BaseViewModel {
    public MutableLiveData<GrowthTrajectoryBean> trajectory = new MutableLiveData<>();
    private String targetId;
    PageState placeholder;


    public GrowthTrajectoryViewModel(SavedStateHandle savedStateHandle) {
        super(savedStateHandle);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // Resets the value to 150 dp, because an earlier failure or empty result left it at 45 dp.
        placeholder.setEmptyImage(DensityUtil2.dp2px(application, 150.0F));
        loadingState.postValue(placeholder);
        loadTrajectory(getTargetId(), true);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        placeholder.setEmptyImage(DensityUtil2.dp2px(application, 150.0F));
        loadingState.postValue(placeholder);
        loadTrajectory(getTargetId(), true);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        placeholder = new PageState();
        placeholder.setEmptyImage(DensityUtil2.dp2px(application, 150.0F));
        placeholder.setEmptyText("暂无数据~");
        loadingState.postValue(placeholder);
    }

    public void loadTrajectory(String target, boolean showLoading) {
        // With showLoading, loadingState receives null rather than the placeholder. onRetry and
        // onRefresh post the placeholder first and then pass true, so two loading events are
        // posted.
        if (showLoading)
            loadingState.postValue(null);
        ApiRequests.getGrowthTrack(target, new BaseObserver<GrowthTrajectoryBean>() {
            @Override
            public void onFailure(Throwable e, int errCode, String msg) {
                placeholder.setEmptyImage(DensityUtil2.dp2px(application, 45.0F));
                errorState.postValue(placeholder);
            }

            @Override
            public void onSuccess(GrowthTrajectoryBean data, int errCode, String msg) {
                // A null body is shown as the empty state rather than as an error.
                if (data != null) {
                    dismissEvent.postValue(null);
                    trajectory.postValue(data);
                } else {
                    placeholder.setEmptyImage(DensityUtil2.dp2px(application, 45.0F));
                    emptyState.postValue(placeholder);
                }
            }
        });
    }


    public void saveTargetId(String target) {
        // A null target is ignored, so the target saved earlier stays in place.
        if (target != null) {
            this.targetId = target;
            savedState.set("targetId", target);
        }
    }

    public String getTargetId() {
        // Always reads from saved state, and returns null if saveTargetId was never given a
        // non-null value.
        targetId = savedState.get("targetId");
        return targetId;
    }
}
