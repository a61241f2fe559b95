/*
 * Loads desk details with error-state handling and retry, loads the desk rules, sends messages,
 * submits an application, and pages through the message list. Message pages are merged into
 * msgList, and the current page number from the response is written into the page field inherited
 * from BaseViewModel. enabled is a plain field with no SavedStateHandle entry, so it resets if the
 * process is recreated.
 */
package com.melvora.ytky.activity.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.app.util.ToastUtils;
import com.melvora.ytky.base.BaseViewModel;
import com.melvora.ytky.bean.DeskDetailBean;
import com.melvora.ytky.bean.DeskMsgListBean;
import com.melvora.ytky.bean.DeskRuleBean;
import com.melvora.ytky.bean.DeskSendMsgBean;
import com.melvora.ytky.retrofit.BaseObserver;

import java.util.List;

import api.ApiRequests;

public class DeskDetailViewModel extends BaseViewModel {
    public MutableLiveData<DeskDetailBean> deskDetail = new MutableLiveData<>();
    public MutableLiveData<DeskRuleBean> deskRule = new MutableLiveData<>();
    public MutableLiveData<DeskSendMsgBean> sendMsgResult = new MutableLiveData<>();
    public MutableLiveData<List<DeskMsgListBean.RecordsBean>> msgList = new MutableLiveData<>();
    public MutableLiveData<Object> submitResult = new MutableLiveData<>();

    private Boolean enabled;


    public DeskDetailViewModel(SavedStateHandle savedStateHandle) {
        super(savedStateHandle);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        loadingState.postValue(null);
        loadDeskDetail();
    }

    public void loadResult() {
        loadingVisible.postValue(Boolean.TRUE);
        ApiRequests.applyDesk(new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object object, int i, String s) {
                submitResult.postValue(object);
                loadingVisible.postValue(Boolean.FALSE);
            }

            @Override
            public void onFailure(Throwable throwable, int i, String s) {
                loadingVisible.postValue(Boolean.FALSE);
                ToastUtils.showCustomToast(s);
            }
        });
    }

    public void loadDeskDetail() {
        ApiRequests.getDeskMate(new BaseObserver<DeskDetailBean>() {
            @Override
            public void onSuccess(DeskDetailBean deskDetailBean, int i, String s) {
                if (deskDetailBean != null) {
                    dismissEvent.postValue(null);
                    deskDetail.postValue(deskDetailBean);
                } else {
                    errorState.postValue(null);
                }
            }

            @Override
            public void onFailure(Throwable throwable, int i, String s) {
                errorState.postValue(null);
            }
        });
    }

    /**
     * Requests up to 500 messages per page. Page 1 replaces msgList; later pages are appended to
     * the list already held. In both cases the first element of the resulting list gets the
     * server's total, so a total of 37 ends up on element 0 after either page 1 or page 2.
     */
    public void loadMsgList(String oppositeId, final int page) {
        ApiRequests.getDeskMsgList(oppositeId, page, 500, new BaseObserver<DeskMsgListBean>() {
            @Override
            public void onSuccess(DeskMsgListBean deskMsgListBean, int i, String s) {
                loading.postValue(Boolean.TRUE);
                // An empty or missing page is routed to onFailure, which does nothing, so msgList
                // and page keep their old values.
                if (deskMsgListBean != null && deskMsgListBean.getRecords() != null && deskMsgListBean.getRecords().size() > 0) {
                    // Qualified with the outer class because the method parameter page shadows the
                    // inherited field.
                    DeskDetailViewModel.this.page = deskMsgListBean.getCurrent();
                    List<DeskMsgListBean.RecordsBean> records = deskMsgListBean.getRecords();
                    if (page == 1) {
                        deskMsgListBean.getRecords().get(0).setMsgCount(deskMsgListBean.getTotal());
                        msgList.postValue(deskMsgListBean.getRecords());
                    } else {
                        // Appends in place to the list object already posted, then posts that same
                        // list again.
                        List<DeskMsgListBean.RecordsBean> value1 = msgList.getValue();
                        value1.addAll(deskMsgListBean.getRecords());
                        value1.get(0).setMsgCount(deskMsgListBean.getTotal());
                        msgList.postValue(value1);
                    }
                } else {
                    onFailure(null, 200, "");
                }

            }

            @Override
            public void onFailure(Throwable throwable, int i, String s) {
            }
        });
    }

    /**
     * Null bodies and failures are ignored, leaving deskRule unchanged.
     */
    public void loadDeskRule() {
        ApiRequests.getDeskRule(new BaseObserver<DeskRuleBean>() {
            @Override
            public void onSuccess(DeskRuleBean deskRuleBean, int i, String s) {
                if (deskRuleBean != null) {
                    deskRule.postValue(deskRuleBean);
                }
            }

            @Override
            public void onFailure(Throwable throwable, int i, String s) {
            }
        });
    }

    /**
     * Posts the result bean even when it is null; failures only show a toast.
     */
    public void sendMsg(String targetId, String bizId, String content) {
        ApiRequests.leaveDeskMessage(targetId, bizId, content, new BaseObserver<DeskSendMsgBean>() {
            @Override
            public void onSuccess(DeskSendMsgBean deskSendBean, int i, String s) {
                sendMsgResult.postValue(deskSendBean);
            }

            @Override
            public void onFailure(Throwable throwable, int i, String s) {
                ToastUtils.showCustomToast(s);
            }
        });
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }
}
