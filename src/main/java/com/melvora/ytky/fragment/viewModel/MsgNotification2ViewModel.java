/*
 * Backs the like-notification list. loadLikeList fetches a page of like messages, replaces
 * likeList on page 0, appends on later pages, and records the page's last id in the inherited
 * currentCount. Retry and refresh both reset to page 0. An empty successful page is fed into
 * onFailure with code 200, so one handler chooses between dismissing, the empty state and the
 * error state.
 */
package com.melvora.ytky.fragment.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.melvora.ytky.base.BaseViewModel;
import com.melvora.ytky.bean.MsgLikeListBean;
import com.melvora.ytky.retrofit.BaseObserver;

import java.util.List;

import api.ApiRequests;

/**
 * 消息通知
 */
public class MsgNotification2ViewModel extends BaseViewModel {


    public MsgNotification2ViewModel(SavedStateHandle savedStateHandle) {
        super(savedStateHandle);
    }

    //点赞消息列表
    public MutableLiveData<List<MsgLikeListBean.MsgListBean>> likeList = new MutableLiveData<>();


    /**
     * 重新请求接口
     */
    @Override
    public void onRetry() {
        super.onRetry();
        loadingState.postValue(null);
        loadLikeList(0);
    }

    /**
     * 刷新数据
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        loadingState.postValue(null);
        loadLikeList(0);
    }

    @Override
    public void onCreate() {
        // Unlike retry and refresh, creation starts no request, so the first page comes only from
        // onRefresh, onRetry or a direct loadLikeList call.
        super.onCreate();
    }

    /**
     * 作品被点赞列表
     */
    public void loadLikeList(int page) {
        ApiRequests.getMsgLikeList(pageSize, page, new BaseObserver<MsgLikeListBean>() {
            @Override
            public void onSuccess(MsgLikeListBean result, int code, String msg) {
                loading.postValue(true);
                if (result != null && result.getMsgList() != null && result.getMsgList().size() > 0) {
                    dismissEvent.postValue(null);
                    currentCount = result.getLastId();    //获取最后的元素
                    if (page == 0) {
                        likeList.postValue(result.getMsgList());
                    } else {
                        List<MsgLikeListBean.MsgListBean> oldBeans = likeList.getValue();
                        oldBeans.addAll(result.getMsgList());
                        likeList.postValue(oldBeans);
                    }
                } else {
                    onFailure(null, 200, "");
                }
            }

            @Override
            public void onFailure(Throwable ex, int code, String msg) {
                loading.postValue(true);
                // Rows already shown win over any failure and only dismissEvent is posted; with
                // nothing shown, code 200 (the empty-page case) gives emptyState and other codes
                // give errorState.
                if (likeList.getValue() != null && likeList.getValue().size() > 0) {
                    dismissEvent.postValue(null);
                } else {
                    if (code == 200) {
                        emptyState.postValue(null);
                    } else {
                        errorState.postValue(null);
                    }
                }
            }
        });
    }

}
