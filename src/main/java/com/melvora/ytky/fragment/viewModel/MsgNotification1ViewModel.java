/*
 * Backs the comment-notification list. It loads pages of comment messages into commentList, and it
 * also sends like and comment-reply requests whose results carry the caller's row position.
 * Creation, retry and refresh each post to the inherited loadingState and then request page 0,
 * which replaces the list; later pages are appended. An empty successful page is routed into
 * onFailure with code 200, so one handler chooses between dismissing, the empty state and the
 * error state. Each non-empty page stores its last id in the inherited currentCount.
 */
package com.melvora.ytky.fragment.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.melvora.ytky.base.BaseViewModel;
import com.melvora.ytky.bean.MsgCommentListBean;
import com.melvora.ytky.bean.UserLikeBean;
import com.melvora.ytky.bean.WorksCommentListBean;
import com.melvora.ytky.retrofit.BaseObserver;
import com.app.util.ToastUtils;

import java.util.List;

import api.ApiRequests;

/**
 * 消息通知
 */
public class MsgNotification1ViewModel extends BaseViewModel {


    public MsgNotification1ViewModel(SavedStateHandle savedStateHandle) {
        super(savedStateHandle);
    }

    //动态评论列表
    public MutableLiveData<List<MsgCommentListBean.MsgListBean>> commentList = new MutableLiveData<>();
    //动态评论回复
    public MutableLiveData<WorksCommentListBean.RecordsBean> worksComment = new MutableLiveData<>();
    //动态点赞
    public MutableLiveData<UserLikeBean> userLike = new MutableLiveData<>();


    /**
     * 重新请求接口
     */
    @Override
    public void onRetry() {
        super.onRetry();
        loadingState.postValue(null);
        loadCommentList(0);
    }

    /**
     * 刷新数据
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        loadingState.postValue(null);
        loadCommentList(0);
    }

    /**
     * 初始化加载数据
     */
    @Override
    public void onCreate() {
        super.onCreate();
        loadingState.postValue(null);
        loadCommentList(0);
    }

    //点赞请求接口
    public void likeWorks(String worksId, String targetUserId, int poistion) {
        ApiRequests.likeUser(worksId, targetUserId, new BaseObserver<UserLikeBean>() {

            @Override
            public void onSuccess(UserLikeBean result, int code, String msg) {
                if (result != null) {
                    // The position is stamped onto the result so the observer of userLike knows
                    // which row to update; a null body or a failure posts nothing.
                    result.setPosition(poistion);
                    userLike.postValue(result);
                }
            }

            @Override
            public void onFailure(Throwable ex, int code, String msg) {
            }
        });
    }

    //提交评论
    public void submitComment(String bid, String content, String topicId, int position) {
        ApiRequests.postWorksComment(bid, content, topicId, new BaseObserver<WorksCommentListBean.RecordsBean>() {
            @Override
            public void onSuccess(WorksCommentListBean.RecordsBean result, int code, String msg) {
                if (result != null) {
                    // The reply is tagged with the bid it was posted under and with the row
                    // position before it is published; a failure shows the server message as a
                    // toast instead.
                    result.setBizId(bid);
                    result.setPosition(position);
                    worksComment.postValue(result);
                }
            }

            @Override
            public void onFailure(Throwable ex, int code, String msg) {
                ToastUtils.showCustomToast(msg);
            }
        });
    }


    /**
     * 消息评论列表
     */
    public void loadCommentList(int page) {
        ApiRequests.getMsgCommentList(pageSize, page, new BaseObserver<MsgCommentListBean>() {
            @Override
            public void onSuccess(MsgCommentListBean result, int code, String msg) {
                loading.postValue(true);
                if (result != null && result.getMsgList() != null && result.getMsgList().size() > 0) {
                    dismissEvent.postValue(null);
                    currentCount = result.getLastId();    //获取最后的元素
                    // Page 0 replaces the whole list and any other page is appended, e.g. 20 rows
                    // shown plus a 10-row page posts 30 rows.
                    if (page == 0) {
                        commentList.postValue(result.getMsgList());
                    } else {
                        List<MsgCommentListBean.MsgListBean> oldBeans = commentList.getValue();
                        oldBeans.addAll(result.getMsgList());
                        commentList.postValue(oldBeans);
                    }
                } else {
                    // A null or empty page counts as a failure with code 200, which the handler
                    // below turns into the empty state only when nothing is shown yet.
                    onFailure(null, 200, "");
                }
            }

            @Override
            public void onFailure(Throwable ex, int code, String msg) {
                loading.postValue(true);
                // If rows are already on screen, only dismissEvent is posted and the current list
                // stays; otherwise code 200 means empty and any other code means error.
                if (commentList.getValue() != null && commentList.getValue().size() > 0) {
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
