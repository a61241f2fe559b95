/*
 * Backs a paged message list held in founderList and loaded by loadFounderList. Page 0 replaces
 * the list, later pages are appended, and each non-empty page stores its last id in the inherited
 * currentCount. Retry and refresh post to loadingState and reload page 0. A null or empty
 * successful page is passed to onFailure with code 200, so one handler picks dismiss, empty or
 * error.
 */
package com.melvora.ytky.fragment.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.melvora.ytky.base.BaseViewModel;
import com.melvora.ytky.bean.MsgFounderListBean;
import com.melvora.ytky.retrofit.BaseObserver;

import java.util.List;

import api.ApiRequests;

/**
 * 消息通知
 */
public class MsgNotification3ViewModel extends BaseViewModel {


    public MsgNotification3ViewModel(SavedStateHandle savedStateHandle) {
        super(savedStateHandle);
    }

    //消息列表
    public MutableLiveData<List<MsgFounderListBean.MsgListBean>> founderList = new MutableLiveData<>();


    /**
     * 重新请求接口
     */
    @Override
    public void onRetry() {
        super.onRetry();
        loadingState.postValue(null);
        loadFounderList(0);
    }

    /**
     * 刷新数据
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        loadingState.postValue(null);
        loadFounderList(0);
    }

    @Override
    public void onCreate() {
        // Creation only runs the base class hook; no page is requested until onRefresh, onRetry or
        // loadFounderList is called.
        super.onCreate();
    }

    /**
     * 加载消息列表
     */
    public void loadFounderList(int page) {
        ApiRequests.getMsgFounderList(pageSize, page, new BaseObserver<MsgFounderListBean>() {
            @Override
            public void onSuccess(MsgFounderListBean result, int code, String msg) {
                loading.postValue(true);
                if (result != null && result.getMsgList() != null && result.getMsgList().size() > 0) {
                    dismissEvent.postValue(null);
                    currentCount = result.getLastId();    //获取最后的元素
                    // The check uses the requested page, so a page 2 call appends to whatever
                    // founderList holds, e.g. 15 rows plus 15 gives 30.
                    if (page == 0) {
                        founderList.postValue(result.getMsgList());
                    } else {
                        List<MsgFounderListBean.MsgListBean> oldBeans = founderList.getValue();
                        oldBeans.addAll(result.getMsgList());
                        founderList.postValue(oldBeans);
                    }
                } else {
                    onFailure(null, 200, "");
                }
            }

            @Override
            public void onFailure(Throwable ex, int code, String msg) {
                loading.postValue(true);
                // Any rows on screen make this a plain dismiss; only an empty list turns code 200
                // into emptyState and other codes into errorState.
                if (founderList.getValue() != null && founderList.getValue().size() > 0) {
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
