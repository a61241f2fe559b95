/*
 * Drives a screen of works under one topic. It pages the topic's works into topicWorks and offers
 * per-row actions (follow, rank request, delete, detail, like, vote, vote details), each
 * publishing its result on its own LiveData, usually tagged with the row position. Comment
 * operations required by CommentView are handed to CommentRequests together with this object, and
 * their results live on the CommentView interface's fields. The topic id is kept in
 * SavedStateHandle, and retry and refresh reload page 1 for it.
 */
package com.melvora.ytky.fragment.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.melvora.ytky.activity.impl.CommentRequests;
import com.melvora.ytky.activity.impl.CommentView;
import com.melvora.ytky.base.BaseViewModel;
import com.melvora.ytky.bean.FollowingBean;
import com.melvora.ytky.bean.OthersTopicWorksListBean;
import com.melvora.ytky.bean.UserLikeBean;
import com.melvora.ytky.bean.WorksApplyUpBean;
import com.melvora.ytky.bean.WorksCommentListBean;
import com.melvora.ytky.bean.WorksDeleteBean;
import com.melvora.ytky.bean.WorksDetailBean;
import com.melvora.ytky.bean.WorksIsDeleteBean;
import com.melvora.ytky.bean.WorksVoteBean;
import com.melvora.ytky.bean.WorksVoteDetailBean;
import com.melvora.ytky.retrofit.BaseObserver;
import com.app.util.ToastUtils;

import java.util.List;

import api.ApiRequests;

/**
 * 其他人-话题作品
 */
public class OthersTopicWorksViewModel extends BaseViewModel implements CommentView {

    /**
     * Posted from loadWorksDetail and likeWorks when the failure code is 3008; the detail path
     * copies both type and position, the like path only the position.
     */
    public MutableLiveData<WorksIsDeleteBean> deleteStatus = new MutableLiveData<>();
    //作品详情
    public MutableLiveData<WorksDetailBean> worksDetail = new MutableLiveData<>();
    private String topicId;
    public MutableLiveData<List<OthersTopicWorksListBean.RecordsBean>> topicWorks = new MutableLiveData<>();
    public MutableLiveData<WorksApplyUpBean> applyUp = new MutableLiveData<>();
    //投票
    public MutableLiveData<List<WorksVoteDetailBean>> voteDetails = new MutableLiveData<>();
    public MutableLiveData<WorksVoteBean> vote = new MutableLiveData<>();
    //作品点赞操作
    public MutableLiveData<UserLikeBean> userLike3 = new MutableLiveData<>();
    public MutableLiveData<FollowingBean> following = new MutableLiveData<>();
    public MutableLiveData<WorksDeleteBean> deleteResult = new MutableLiveData<>();

    public OthersTopicWorksViewModel(SavedStateHandle savedStateHandle) {
        super(savedStateHandle);
    }


    /**
     * 重新请求接口
     */
    @Override
    public void onRetry() {
        super.onRetry();
        loadingState.postValue(null);
        // Retry and refresh start at page 1, because this list treats page 1 as the one that
        // replaces its contents.
        loadTopicWorks(getTopicId(), 1);
    }

    /**
     * 刷新数据
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        loadingState.postValue(null);
        loadTopicWorks(getTopicId(), 1);
    }


    /**
     * 关注
     */
    public void follow(String targetId, int position) {
        // The loading indicator is shown before the request and hidden again in both callbacks.
        loadingVisible.postValue(true);
        ApiRequests.getFollowing(targetId, new BaseObserver<FollowingBean>() {
            @Override
            public void onFailure(Throwable ex, int code, String msg) {
                loadingVisible.postValue(false);
                ToastUtils.showCustomToast(msg);
            }

            @Override
            public void onSuccess(FollowingBean result, int code, String msg) {
                loadingVisible.postValue(false);
                if (result != null) {
                    result.setPosition(position);
                    // targetId must be a decimal integer string, since Integer.parseInt throws
                    // NumberFormatException otherwise, here inside the success callback.
                    result.setTargetId(Integer.parseInt(targetId));
                    following.postValue(result);
                }
            }
        });
    }


    /**
     * 设置话题id
     */
    public void setTopicId(String targetId) {
        // Null is ignored, keeping any stored topic id; a non-null one is saved under "topicId" so
        // getTopicId can read it back after recreation.
        if (targetId != null) {
            this.topicId = targetId;
            savedState.set("topicId", targetId);
        }
    }


    public void requestApplyUp(String worksId) {
        loadingVisible.postValue(true);
        ApiRequests.getWorksRank(worksId, new BaseObserver<WorksApplyUpBean>() {
            @Override
            public void onFailure(Throwable ex, int code, String msg) {
                loadingVisible.postValue(false);
                ToastUtils.showCustomToast(msg);
            }

            @Override
            public void onSuccess(WorksApplyUpBean result, int code, String msg) {
                loadingVisible.postValue(false);
                // The result is posted as received, null included; any failure shows the server
                // message as a toast.
                applyUp.postValue(result);
            }
        });
    }


    /**
     * 删除作品
     */
    public void deleteWorks(String worksId, int position) {
        loadingVisible.postValue(true);
        ApiRequests.deleteUserWorks(worksId, new BaseObserver<WorksDeleteBean>() {
            @Override
            public void onSuccess(WorksDeleteBean result, int code, String msg) {
                loadingVisible.postValue(false);
                // A null body is replaced by an empty WorksDeleteBean so the observer still
                // receives the row position to remove.
                if (result == null) {
                    result = new WorksDeleteBean();
                }
                result.setPosition(position);
                deleteResult.postValue(result);
            }

            @Override
            public void onFailure(Throwable ex, int code, String msg) {
                loadingVisible.postValue(false);
                ToastUtils.showCustomToast(msg);
            }
        });
    }

    /**
     * 作品ID 加载作品详情
     */
    public void loadWorksDetail(String worksId, int type, int position) {
        loadingVisible.postValue(true);
        ApiRequests.getWorksDetail(worksId, new BaseObserver<WorksDetailBean>() {
            @Override
            public void onSuccess(WorksDetailBean result, int code, String msg) {
                loadingVisible.postValue(false);
                // Type and position are copied onto the detail so the observer can match it back
                // to the caller's request and row; a null body posts nothing.
                if (result != null) {
                    result.setType(type);
                    result.setPosition(position);
                    worksDetail.postValue(result);
                }
            }

            @Override
            public void onFailure(Throwable ex, int code, String msg) {
                loadingVisible.postValue(false);
                //作品已删除
                if (code == 3008) {
                    WorksIsDeleteBean result = new WorksIsDeleteBean();
                    result.setType(type);
                    result.setPosition(position);
                    deleteStatus.postValue(result);

                    ToastUtils.showCustomToast(msg);
                }
            }
        });
    }

    /**
     * 点赞-取消点赞
     */
    public void likeWorks(String worksId, String targetUserId, int poistion) {
        ApiRequests.likeUser(worksId, targetUserId, new BaseObserver<UserLikeBean>() {

            @Override
            public void onSuccess(UserLikeBean result, int code, String msg) {
                loadingVisible.postValue(false);
                // A result is published on userLike3 with the row position; a null body posts
                // nothing.
                if (result != null) {
                    result.setPosition(poistion);
                    userLike3.postValue(result);
                }
            }

            @Override
            public void onFailure(Throwable ex, int code, String msg) {
                loadingVisible.postValue(false);
                //作品已删除
                if (code == 3008) {
                    ToastUtils.showCustomToast(msg);
                    WorksIsDeleteBean result = new WorksIsDeleteBean();
                    result.setPosition(poistion);
                    deleteStatus.postValue(result);
                }
            }
        });
    }


    @Override
    public void loadCommentRecord(String token, String cid, String type) {
        // Each comment loader passes this object and its arguments straight to a CommentRequests
        // method; this class keeps no comment state of its own.
        CommentRequests.fetchReplyRecord(this, token, cid, type);
    }

    @Override
    public void loadCommentList(String cid, String type, int pageNumber) {
        CommentRequests.fetchUserLike(this, cid, type, pageNumber);

    }

    @Override
    public void loadCommentListPage(String id, int pageNumber, int type) {
        CommentRequests.fetchCommentListPage(this, id, pageNumber, type);
    }

    @Override
    public MutableLiveData<WorksCommentListBean> getCommentList() {
        // The getters here all return fields of the CommentView interface, which are implicitly
        // static, so every CommentView implementation shares the same LiveData instances.
        return CommentView.commentList;
    }

    @Override
    public MutableLiveData<WorksCommentListBean.RecordsBean> getCommentRecord() {
        return CommentView.replyRecord;
    }

    @Override
    public void loadReplyRecord(String pid, String bizId, String token, int pageNumber) {
        CommentRequests.fetchCommentRecord(this, pid, bizId, token, pageNumber);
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
    public void loadFilteredCommentList(String cid, String type, int action, int size, int pageNumber) {
        CommentRequests.fetchCommentList(this, cid, type, action, size, pageNumber);
    }

    /**
     * 获取话题id
     */
    public String getTopicId() {
        // Reads the stored "topicId" on each call, so a value saved by setTopicId survives
        // recreation of the view model.
        topicId = savedState.get("topicId");
        return topicId;
    }


    /**
     * 加载话题作品列表
     */
    public void loadTopicWorks(String topicId, int page) {
        // The page size is fixed at 100 rather than the shared pageSize. page follows the
        // response's current value.
        ApiRequests.getTopicWorksList(topicId, page, 100, new BaseObserver<OthersTopicWorksListBean>() {
            @Override
            public void onSuccess(OthersTopicWorksListBean result, int code, String msg) {
                loading.postValue(true);
                if (result != null && result.getRecords() != null && result.getRecords().size() > 0) {
                    OthersTopicWorksViewModel.this.page = result.getCurrent();
                    dismissEvent.postValue(null);
                    // Here page is the requested page, not the field assigned just above. Page 1
                    // replaces the list and any other page appends, e.g. 100 rows shown plus a
                    // 40-row page 2 posts 140.
                    if (page == 1) {
                        topicWorks.postValue(result.getRecords());
                    } else {
                        List<OthersTopicWorksListBean.RecordsBean> oldBeans = topicWorks.getValue();
                        oldBeans.addAll(result.getRecords());
                        topicWorks.postValue(oldBeans);
                    }
                } else {
                    // A null or empty page is treated as a failure with code 200, which becomes
                    // the empty state only when no rows are shown.
                    onFailure(null, 200, "");
                }
            }

            @Override
            public void onFailure(Throwable ex, int code, String msg) {
                loading.postValue(true);
                // When rows exist, only dismiss is posted and the shown list stays in place.
                if (topicWorks.getValue() != null && topicWorks.getValue().size() > 0) {
                    dismissEvent.postValue(null);
                    return;
                }
                // With nothing shown, code 200 (the empty-page case) means empty and any other
                // code means error.
                if (code == 200) {
                    emptyState.postValue(null);
                } else {
                    errorState.postValue(null);
                }
            }
        });
    }


    /**
     * 作品投票
     */
    public void voteWorks(String worksId, String voteStr) {
        ApiRequests.voteWorks(worksId, voteStr, new BaseObserver<WorksVoteBean>() {
            @Override
            public void onSuccess(WorksVoteBean result, int code, String msg) {
                // The vote result is posted even when null; a failure shows the server message as
                // a toast.
                vote.postValue(result);
            }

            @Override
            public void onFailure(Throwable ex, int code, String msg) {
                ToastUtils.showCustomToast(msg);
            }
        });
    }

    /**
     * 获取投票详情
     */
    public void loadVoteDetails(String workId) {
        ApiRequests.getWorksVoteDetail(workId, new BaseObserver<List<WorksVoteDetailBean>>() {
            @Override
            public void onSuccess(List<WorksVoteDetailBean> result, int code, String msg) {
                // A null or empty detail list posts nothing, so observers keep any earlier
                // details.
                if (result != null && result.size() > 0) {
                    voteDetails.postValue(result);
                }
            }

            @Override
            public void onFailure(Throwable ex, int code, String msg) {
                ToastUtils.showCustomToast(msg);
            }
        });
    }
}
