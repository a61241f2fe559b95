/*
 * Backs a work's detail screen: each public action fires one ApiRequests call with a BaseObserver
 * callback, and that callback reports through its own MutableLiveData plus the loading, empty,
 * error and dismiss signals inherited from BaseViewModel. The setters mirror the entry action,
 * list position and work id into the SavedStateHandle, and the getters read them back, so onRetry
 * can reload the detail with the saved id. Comment loading is handed to CommentRequests with this
 * view model as the CommentView. Its results live in LiveData fields held on the CommentView
 * interface rather than on this instance.
 */
package com.melvora.ytky.activity.viewModel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.melvora.ytky.activity.impl.CommentRequests;
import com.melvora.ytky.activity.impl.CommentView;
import com.melvora.ytky.base.BaseViewModel;
import com.melvora.ytky.base.PageState;
import com.melvora.ytky.bean.FollowingBean;
import com.melvora.ytky.bean.TopicCollectBean;
import com.melvora.ytky.bean.UserLikeBean;
import com.melvora.ytky.bean.WorksApplyUpBean;
import com.melvora.ytky.bean.WorksCommentListBean;
import com.melvora.ytky.bean.WorksDeleteBean;
import com.melvora.ytky.bean.WorksDetailBean;
import com.melvora.ytky.bean.WorksVoteBean;
import com.melvora.ytky.bean.WorksVoteDetailBean;
import com.melvora.ytky.retrofit.BaseObserver;
import com.app.util.ToastUtils;

import java.util.List;

import api.ApiRequests;

public class WorksDetailViewModel extends BaseViewModel implements CommentView {

    public MutableLiveData<WorksDetailBean> worksDetailLiveData = new MutableLiveData<>();
    public MutableLiveData<UserLikeBean> userLikeLiveData = new MutableLiveData<>();
    public MutableLiveData<WorksApplyUpBean> applyUpLiveData = new MutableLiveData<>();
    public MutableLiveData<FollowingBean> followingLiveData = new MutableLiveData<>();
    public MutableLiveData<TopicCollectBean> topicCollectLiveData = new MutableLiveData<>();// 话题收藏结果
    /**
     * Only loadWorksDetail sets this, to true, when the server answers with error code 3008;
     * nothing in this class resets it to false.
     */
    public MutableLiveData<Boolean> forbiddenLiveData = new MutableLiveData<>();
    public MutableLiveData<List<WorksVoteDetailBean>> voteDetailsLiveData = new MutableLiveData<>();
    public MutableLiveData<WorksVoteBean> voteLiveData = new MutableLiveData<>();
    public MutableLiveData<WorksDeleteBean> deleteLiveData = new MutableLiveData<>();

    /**
     * These three fields cache the SavedStateHandle entries with the same keys. Each getter
     * overwrites its field from the handle on every read, so the handle holds the value that
     * counts.
     */
    private Integer enterAction;// 进入作品详情的行为
    private Integer position;// 进入页面时从上一个页面传来的position
    private String worksId;

    public WorksDetailViewModel(@NonNull SavedStateHandle savedStateHandle) {
        super(savedStateHandle);
    }

    /**
     * Shows the loading indicator, then deletes the work. On success it posts a WorksDeleteBean
     * tagged with the caller's list position; a null response body is replaced by an empty bean,
     * so observers still learn which position was deleted. A failure hides the indicator and
     * toasts the server message, and nothing reaches deleteLiveData.
     */
    public void deleteWorks(String worksId, int position) {
        loadingVisible.postValue(true);
        ApiRequests.deleteUserWorks(worksId, new BaseObserver<WorksDeleteBean>(){
            @Override
            public void onFailure(Throwable e, int errorCode, String msg) {
                loadingVisible.postValue(false);
                ToastUtils.showCustomToast(msg);
            }

            @Override
            public void onSuccess(WorksDeleteBean deleteBean, int unReadCount, String msg) {
                loadingVisible.postValue(false);
                if (deleteBean == null) {
                    deleteBean = new WorksDeleteBean();
                }
                deleteBean.setPosition(position);
                deleteLiveData.postValue(deleteBean);
            }
        });
    }

    @Override
    public void onRetry() {
        // The base retry handling runs first, then the detail reloads with the id read from
        // savedState. This still works after the process was recreated, provided setWorksId was
        // earlier called with a non-null id.
        super.onRetry();
        loadWorksDetail(getWorksId());
    }

    /**
     * Follows the same loading-indicator pattern as deleteWorks. On success the bean is tagged
     * with the list position and the followed user's id before posting; a null bean posts nothing.
     */
    public void followUser(String userId, int position) {
        loadingVisible.postValue(true);
        ApiRequests.getFollowing(userId, new BaseObserver<FollowingBean>() {
            @Override
            public void onFailure(Throwable e, int errorCode, String msg) {
                loadingVisible.postValue(false);
                ToastUtils.showCustomToast(msg);
            }

            @Override
            public void onSuccess(FollowingBean followingBean, int unReadCount, String msg) {
                loadingVisible.postValue(false);
                if (followingBean != null) {
                    followingBean.setPosition(position);
                    // userId must be a decimal integer string. For input such as "u12",
                    // Integer.parseInt throws NumberFormatException inside onSuccess and the bean
                    // is never posted.
                    followingBean.setTargetId(Integer.parseInt(userId));
                    followingLiveData.postValue(followingBean);
                }
            }
        });
    }


    /**
     * A null argument is ignored rather than stored, so it cannot wipe a value already restored
     * into savedState. setPosition and setWorksId follow the same rule.
     */
    public void setEnterAction(Integer enterAction) {
        if (enterAction != null) {
            this.enterAction = enterAction;
            savedState.set("enterAction", enterAction);
        }
    }

    public void setPosition(Integer position) {
        if (position != null) {
            this.position = position;
            savedState.set("position", position);
        }
    }

    public void setWorksId(String worksId) {
        if (worksId != null) {
            this.worksId = worksId;
            savedState.set("worksId", worksId);
        }
    }

    /**
     * Calls getWorksRank and posts whatever comes back, null included, so observers of
     * applyUpLiveData must handle a null bean.
     */
    public void applyUp(String worksId) {
        loadingVisible.postValue(true);
        ApiRequests.getWorksRank(worksId, new BaseObserver<WorksApplyUpBean>() {
            @Override
            public void onFailure(Throwable e, int errorCode, String msg) {
                loadingVisible.postValue(false);
                ToastUtils.showCustomToast(msg);
            }

            @Override
            public void onSuccess(WorksApplyUpBean applyUpBean, int unReadCount, String msg) {
                loadingVisible.postValue(false);
                applyUpLiveData.postValue(applyUpBean);
            }
        });
    }

    /**
     * Leaves loadingVisible alone and signals the outcome through page states instead. A non-null
     * detail posts dismissEvent before the data, and a null body is treated like a failure and
     * posts errorState.
     */
    public void loadWorksDetail(String worksId) {
        ApiRequests.getWorksDetail(worksId, new BaseObserver<WorksDetailBean>() {
            @Override
            public void onFailure(Throwable e, int errorCode, String msg) {
                if (errorCode == 3008) {// 3008 时以返回信息展示空页面
                    forbiddenLiveData.postValue(true);
                    PageState pageState = new PageState();
                    pageState.setEmptyText(msg);
                    emptyState.postValue(pageState);
                } else {
                    // Every error code other than 3008 ends in the generic error state, with no
                    // message attached.
                    errorState.postValue(null);
                }
            }

            @Override
            public void onSuccess(WorksDetailBean worksDetailBean, int unReadCount, String msg) {
                if (worksDetailBean != null) {
                    dismissEvent.postValue(null);
                    worksDetailLiveData.postValue(worksDetailBean);
                } else {
                    errorState.postValue(null);
                }
            }
        });
    }

    /**
     * Neither voting call shows the loading indicator. A failure only toasts the server message,
     * and voteWorks posts its result even when it is null.
     */
    public void voteWorks(String worksId, String optionId) {
        ApiRequests.voteWorks(worksId, optionId, new BaseObserver<WorksVoteBean>() {
            @Override
            public void onFailure(Throwable error, int errorCode, String msg) {
                ToastUtils.showCustomToast(msg);
            }

            @Override
            public void onSuccess(WorksVoteBean voteBean, int unReadCount, String msg) {
                voteLiveData.postValue(voteBean);
            }
        });
    }

    public void loadVoteDetails(String worksId) {
        ApiRequests.getWorksVoteDetail(worksId, new BaseObserver<List<WorksVoteDetailBean>>() {
            @Override
            public void onFailure(Throwable error, int errorCode, String msg) {
                ToastUtils.showCustomToast(msg);
            }

            @Override
            public void onSuccess(List<WorksVoteDetailBean> voteDetailBeans, int unReadCount, String msg) {
                // An empty or null list posts nothing, so voteDetailsLiveData keeps its previous
                // value.
                if (voteDetailBeans != null && voteDetailBeans.size() > 0) {
                    voteDetailsLiveData.postValue(voteDetailBeans);
                }
            }
        });

    }

    /**
     * Both outcomes post false to loadingVisible, and a failure toasts the server message; only a
     * non-null bean reaches userLikeLiveData.
     */
    public void likeUser(String userId, String worksId) {
        ApiRequests.likeUser(userId, worksId, new BaseObserver<UserLikeBean>() {
            @Override
            public void onFailure(Throwable e, int errorCode, String msg) {
                loadingVisible.postValue(false);
                ToastUtils.showCustomToast(msg);
            }

            @Override
            public void onSuccess(UserLikeBean userLikeBean, int unReadCount, String msg) {
                loadingVisible.postValue(false);
                if (userLikeBean != null) {
                    userLikeLiveData.postValue(userLikeBean);
                }
            }
        });
    }

    @Override
    public void loadCommentRecord(String worksId, String focusId, String commentId) {
        CommentRequests.fetchReplyRecord(this, worksId, focusId, commentId);
    }

    @Override
    public void loadCommentList(String worksId, String focusId, int pageIndex) {
        CommentRequests.fetchUserLike(this, worksId, focusId, pageIndex);
    }

    @Override
    public void loadCommentListPage(String worksId, int pageIndex, int pageSize) {
        CommentRequests.fetchCommentListPage(this, worksId, pageIndex, pageSize);
    }

    @Override
    public MutableLiveData<WorksCommentListBean> getCommentList() {
        return CommentView.commentList;
    }

    @Override
    public MutableLiveData<WorksCommentListBean.RecordsBean> getCommentRecord() {
        return CommentView.replyRecord;
    }

    @Override
    public void loadReplyRecord(String worksId, String focusId, String commentId, int pageIndex) {
        CommentRequests.fetchCommentRecord(this, worksId, focusId, commentId, pageIndex);
    }

    @Override
    public MutableLiveData<UserLikeBean> getUserLike() {
        return CommentView.userLike;
    }

    @Override
    public MutableLiveData<WorksCommentListBean> getCommentListPage() {
        return CommentView.commentListPage;
    }

    @Override
    public MutableLiveData<WorksCommentListBean.RecordsBean> getReplyRecord() {
        return CommentView.commentRecord;
    }

    @Override
    public void loadFilteredCommentList(String worksId, String focusId, int pageIndex, int pageSize, int sortOrder) {
        CommentRequests.fetchCommentList(this, worksId, focusId, pageIndex, pageSize, sortOrder);
    }

    /**
     * Reads the value back from savedState on every call and refreshes the field. It returns null
     * when setEnterAction was never given a value, so callers must check before unboxing.
     */
    public Integer getEnterAction() {
        enterAction = savedState.get("enterAction");
        return enterAction;
    }

    public Integer getPosition() {
        position = savedState.get("position");
        return position;
    }

    public String getWorksId() {
        worksId = savedState.get("worksId");
        return worksId;
    }

    /**
     * 收藏话题
     * @param topicId 话题ID
     */
    public void collectTopic(String topicId) {
        // Observers receive null both on failure and on a success whose body is null, and neither
        // path shows the server message.
        ApiRequests.collectTopic(topicId, new BaseObserver<TopicCollectBean>() {
            @Override
            public void onFailure(Throwable error, int errorCode, String msg) {
                // 请求失败，也通知页面更新（传null表示失败）
                loadingVisible.postValue(false);
                topicCollectLiveData.postValue(null);
            }

            @Override
            public void onSuccess(TopicCollectBean responseBean, int unReadCount, String msg) {
                // 请求成功，通知页面更新
                loadingVisible.postValue(false);
                topicCollectLiveData.postValue(responseBean);
            }
        });
    }
}
