/*
 * Pages through a user's follow list and toggles follow status for a single entry. The setters
 * write targetId and followType to saved state, and the getters read them back; retry and refresh
 * use those values to reload from page 0. loadFollows replaces the list on page 0 and appends on
 * later pages, using the lastId cursor kept in currentCount. toggleFollow reports through
 * followResult with the row position attached.
 */
package com.melvora.ytky.fragment.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.melvora.ytky.base.BaseViewModel;
import com.melvora.ytky.bean.FollowBean;
import com.melvora.ytky.bean.FollowingBean;
import com.melvora.ytky.retrofit.BaseObserver;
import com.app.util.ToastUtils;

import java.util.List;

import api.ApiRequests;

public class FollowViewModel extends BaseViewModel {
    public MutableLiveData<List<FollowBean.FollowListBean>> follows = new MutableLiveData<>();
    public MutableLiveData<FollowingBean> followResult = new MutableLiveData<>();
    private String followType;
    private String targetId;
    public FollowViewModel(SavedStateHandle savedStateHandle) {
        super(savedStateHandle);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        loadingState.postValue(null);
        loadFollows(getTargetId(), 0, getFollowType());
    }
    @Override
    public void onRefresh() {
        super.onRefresh();
        loadingState.postValue(null);
        loadFollows(getTargetId(), 0, getFollowType());
    }

    /**
     * Loading is set true before the request and false after it; a null result posts nothing, and
     * a failure shows the server message.
     */
    public void toggleFollow(String userId, int position) {
        loading.postValue(true);
        ApiRequests.getFollowing(userId, new BaseObserver<FollowingBean>() {
            @Override
            public void onFailure(Throwable t, int code, String msg) {
                loading.postValue(false);
                ToastUtils.showCustomToast(msg);
            }

            @Override
            public void onSuccess(FollowingBean t, int code, String msg) {
                loading.postValue(false);
                if(t != null) {
                    t.setPosition(position);
                    followResult.postValue(t);
                }
            }
        });
    }

    /**
     * Null is ignored, so this setter never clears a saved value.
     */
    public void setFollowType(String type) {
        if(type != null) {
            followType = type;
            savedState.set("followType", followType);
        }
    }

    /**
     * Null is ignored, so this setter never clears a saved value.
     */
    public void setTargetId(String id) {
        if(id != null) {
            targetId = id;
            savedState.set("targetId", targetId);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    public void loadFollows(String targetId, int page, String followType) {
        ApiRequests.getFollowList(targetId, pageSize, page, followType, new BaseObserver<FollowBean>() {
            @Override
            public void onFailure(Throwable t, int code, String msg) {
                // A page load posts true when it completes, unlike toggleFollow, which posts true
                // before its request.
                loading.postValue(true);
                // If rows are already shown, a failed or empty page only dismisses the state view.
                // Otherwise code 200, which empty successes use, shows the empty state, and any
                // other code shows the error state.
                if(follows.getValue() != null && follows.getValue().size() > 0) {
                    dismissEvent.postValue(null);
                } else {
                    if(code == 200) {
                        emptyState.postValue(null);
                    } else {
                        errorState.postValue(null);
                    }
                }
            }
            @Override
            public void onSuccess(FollowBean t, int code, String msg) {
                loading.postValue(true);
                if(t == null || t.getFollowList() == null || t.getFollowList().size() == 0) {
                    // An empty page goes through onFailure with code 200, so on a first load it
                    // gives the empty state, and with rows present it just dismisses.
                    onFailure(null, 200, "");
                } else {
                    dismissEvent.postValue(null);
                    // lastId becomes the cursor for the next page request.
                    currentCount = t.getLastId();
                    if(page == 0) {
                        follows.postValue(t.getFollowList());
                    } else {
                        // Appends into the list already held by the LiveData and reposts it; a
                        // page-0 load must have set that value first.
                        List<FollowBean.FollowListBean> items = follows.getValue();
                        items.addAll(t.getFollowList());
                        follows.postValue(items);
                    }
                }
            }
        });
    }

    public String getFollowType() {
        return followType = savedState.get("followType");
    }

    public String getTargetId() {
        return targetId = savedState.get("targetId");
    }
}
