/*
 * Drives a works ranking screen and the interactions on its rows. onCreate, onRefresh and onRetry
 * each post a loading state and reload rank page "0"; loadRank appends any later page to the
 * existing rankList. The follow, detail, like and vote-detail requests pass the caller's position
 * to the response bean or result list (sometimes also a type or target id) before posting it. The
 * detail and like requests post a WorksIsDeleteBean instead when the server returns code 3008. The
 * comment methods required by CommentView delegate to CommentRequests, passing this view model,
 * and the getters return LiveData fields that are not declared in this class.
 */
package com.melvora.ytky.fragment.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.melvora.ytky.activity.impl.CommentRequests;
import com.melvora.ytky.activity.impl.CommentView;
import com.melvora.ytky.base.BaseViewModel;
import com.melvora.ytky.base.PageState;
import com.melvora.ytky.bean.FollowingBean;
import com.melvora.ytky.bean.UserLikeBean;
import com.melvora.ytky.bean.WorksCommentListBean;
import com.melvora.ytky.bean.WorksDetailBean;
import com.melvora.ytky.bean.WorksIsDeleteBean;
import com.melvora.ytky.bean.WorksRankBean;
import com.melvora.ytky.bean.WorksVoteBean;
import com.melvora.ytky.bean.WorksVoteDetailBean;
import com.melvora.ytky.retrofit.BaseObserver;
import com.app.util.ToastUtils;

import java.util.List;

import api.ApiRequests;

public class Fragment3ViewModel extends BaseViewModel implements CommentView {
    public MutableLiveData<List<WorksRankBean>> rankList = new MutableLiveData<>();
    public MutableLiveData<List<WorksVoteDetailBean>> voteDetailList = new MutableLiveData<>();
    public MutableLiveData<WorksVoteBean> voteResult = new MutableLiveData<>();
    public MutableLiveData<UserLikeBean> userLike2 = new MutableLiveData<>();
    public MutableLiveData<FollowingBean> followResult = new MutableLiveData<>();
    public MutableLiveData<WorksDetailBean> worksDetail = new MutableLiveData<>();
    public MutableLiveData<WorksIsDeleteBean> deleteStatus = new MutableLiveData<>();


    public Fragment3ViewModel(SavedStateHandle savedStateHandle) {
        super(savedStateHandle);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        loadingState.postValue(null);
        loadRank("0");
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadingState.postValue(null);
        loadRank("0");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        loadingState.postValue(null);
        loadRank("0");
    }

    public void followUser(String targetId, int position) {
        // The overlay shown here is turned off again on both the success path and the failure
        // path.
        loadingVisible.postValue(true);
        ApiRequests.getFollowing(targetId, new BaseObserver<FollowingBean>() {
            @Override
            public void onFailure(Throwable e, int errCode, String msg) {
                loadingVisible.postValue(false);
                ToastUtils.showCustomToast(msg);
            }

            @Override
            public void onSuccess(FollowingBean data, int errCode, String msg) {
                loadingVisible.postValue(false);
                if (data != null) {
                    data.setPosition(position);
                    // targetId arrives as a String but is stored as an int. A non-numeric id
                    // throws NumberFormatException inside this callback, so nothing is posted.
                    data.setTargetId(Integer.parseInt(targetId));
                    followResult.postValue(data);
                }
            }
        });
    }

    public void loadWorksDetail(String id, int type, int position) {
        loadingVisible.postValue(true);
        ApiRequests.getWorksDetail(id, new BaseObserver<WorksDetailBean>() {
            @Override
            public void onFailure(Throwable e, int errCode, String msg) {
                loadingVisible.postValue(false);
                // 3008: the work has been deleted
                if (errCode == 3008) {
                    // Only code 3008 posts a delete-status event, carrying the caller's type and
                    // position. Any other failure just hides the overlay.
                    WorksIsDeleteBean data = new WorksIsDeleteBean();
                    data.setType(type);
                    data.setPosition(position);
                    deleteStatus.postValue(data);
                    ToastUtils.showCustomToast(msg);
                }
            }

            @Override
            public void onSuccess(WorksDetailBean data, int errCode, String msg) {
                loadingVisible.postValue(false);
                if (data != null) {
                    // type and position are copied from the arguments so the observer can match
                    // this detail to the request that asked for it.
                    data.setType(type);
                    data.setPosition(position);
                    worksDetail.postValue(data);
                }
            }
        });
    }

    @Override
    public void loadCommentRecord(String replyTargetId, String targetType, String replyTargetUserId) {
        // Passes this view model as the CommentView, so CommentRequests can reach its LiveData
        // getters.
        CommentRequests.fetchReplyRecord(this, replyTargetId, targetType, replyTargetUserId);
    }

    @Override
    public void loadCommentList(String current, String targetId, int targetType) {
        // Delegates to CommentRequests.fetchUserLike with the page, target id and target type.
        CommentRequests.fetchUserLike(this, current, targetId, targetType);
    }

    @Override
    public void loadCommentListPage(String replyTargetId, int current, int targetType) {
        CommentRequests.fetchCommentListPage(this, replyTargetId, current, targetType);
    }

    @Override
    public MutableLiveData<WorksCommentListBean> getCommentList() {
        return commentList;
    }

    @Override
    public MutableLiveData<WorksCommentListBean.RecordsBean> getCommentRecord() {
        // Returns the replyRecord field, while getReplyRecord below returns commentRecord; each
        // getter returns the field with the other name.
        return replyRecord;
    }

    @Override
    public void loadReplyRecord(String id, String type, String current, int position) {
        CommentRequests.fetchCommentRecord(this, id, type, current, position);
    }

    @Override
    public MutableLiveData<UserLikeBean> getUserLike() {
        return userLike;
    }

    @Override
    public MutableLiveData<WorksCommentListBean> getCommentListPage() {
        return commentListPage;
    }

    @Override
    public MutableLiveData<WorksCommentListBean.RecordsBean> getReplyRecord() {
        return commentRecord;
    }

    @Override
    public void loadFilteredCommentList(String id, String targetId, int page, int pageSize, int type) {
        CommentRequests.fetchCommentList(this, id, targetId, page, pageSize, type);
    }

    /**
     * A request page of "0" replaces the list; any other page string appends to the current
     * rankList value. Null or empty data goes through onFailure with code 200, so it shares the
     * empty and error handling.
     */
    public void loadRank(String requestPage) {
        ApiRequests.getWorksRankList(requestPage, new BaseObserver<List<WorksRankBean>>() {
            @Override
            public void onFailure(Throwable e, int errCode, String msg) {
                PageState state = new PageState();
                state.setErrorText("刷新");
                // loading is set to true on every completion, success or failure, before any page
                // state event is posted.
                loading.postValue(true);
                // If rows are already listed, a failed or empty page only dismisses the state view
                // and keeps the rows. With no rows, code 200 posts the empty state and any other
                // code posts the error state. Both carry the fixed error text. For example, an
                // empty first page gives the empty state, while an empty page "2" after 20 rows
                // just dismisses.
                if (rankList.getValue() != null && rankList.getValue().size() > 0) {
                    dismissEvent.postValue(null);
                } else {
                    if (errCode == 200)
                        emptyState.postValue(state);
                    else
                        errorState.postValue(state);
                }
            }

            @Override
            public void onSuccess(List<WorksRankBean> data, int errCode, String msg) {
                loading.postValue(true);
                if (data != null && data.size() > 0) {
                    dismissEvent.postValue(null);
                    // Compares the string exactly. For example, loadRank("0") after 40 rows
                    // replaces them, while loadRank("1") adds the new rows to those 40.
                    if (requestPage.equals("0")) {
                        rankList.postValue(data);
                    } else {
                        List<WorksRankBean> old = rankList.getValue();
                        // Changes the list object already held by rankList in place, then posts it
                        // again.
                        old.addAll(data);
                        rankList.postValue(old);
                    }
                } else {
                    // Reuses the failure handler with code 200, so an empty page is told apart
                    // from a real server error.
                    onFailure(null, 200, "");
                }
            }
        });
    }

    public void voteWorks(String worksId, String voteType) {
        ApiRequests.voteWorks(worksId, voteType, new BaseObserver<WorksVoteBean>() {
            @Override
            public void onFailure(Throwable e, int errCode, String msg) {
                // A failure only shows the server message; voteResult is not updated.
                ToastUtils.showCustomToast(msg);
            }

            @Override
            public void onSuccess(WorksVoteBean data, int errCode, String msg) {
                // Posted even when data is null.
                voteResult.postValue(data);
            }
        });
    }

    public void loadVoteDetails(String worksId) {
        ApiRequests.getWorksVoteDetail(worksId, new BaseObserver<List<WorksVoteDetailBean>>() {
            @Override
            public void onFailure(Throwable e, int errCode, String msg) {
                ToastUtils.showCustomToast(msg);
            }

            @Override
            public void onSuccess(List<WorksVoteDetailBean> data, int errCode, String msg) {
                if (data != null && data.size() > 0) {
                    voteDetailList.postValue(data);
                }
            }
        });
    }

    public void likeWorks(String id, String type, int position) {
        ApiRequests.likeUser(id, type, new BaseObserver<UserLikeBean>() {
            @Override
            public void onFailure(Throwable e, int errCode, String msg) {
                // Like failures other than 3008 are ignored. The delete bean here gets only the
                // position, so its type is never set.
                if (errCode == 3008) {
                    ToastUtils.showCustomToast(msg);
                    WorksIsDeleteBean data = new WorksIsDeleteBean();
                    data.setPosition(position);
                    deleteStatus.postValue(data);
                }
            }

            @Override
            public void onSuccess(UserLikeBean data, int errCode, String msg) {
                if (data != null) {
                    data.setPosition(position);
                    // Results go to userLike2, which is separate from the userLike field that
                    // getUserLike returns.
                    userLike2.postValue(data);
                }
            }
        });
    }

}
