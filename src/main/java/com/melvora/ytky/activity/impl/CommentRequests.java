/*
 * Static helpers that send comment-related API calls and post their outcomes to the shared
 * LiveData fields declared on CommentView instead of returning values. Each method hands a
 * BaseObserver to ApiRequests. Its onSuccess copies request context (position, bizId, page number)
 * onto the returned bean before posting, so an observer can match a result to the list item or
 * page that asked for it. Because those LiveData fields are interface constants, every caller and
 * every observer shares the same five streams. postValue lets the callbacks publish from any
 * thread.
 */
package com.melvora.ytky.activity.impl;

import com.app.util.ToastUtils;
import com.melvora.ytky.bean.UserLikeBean;
import com.melvora.ytky.bean.WorksCommentListBean;
import com.melvora.ytky.retrofit.BaseObserver;

import api.ApiRequests;

//网络请求
public final class CommentRequests {

    /**
     * A null response and a failure both post nothing, so userLike only ever carries a bean
     * stamped with the caller's position.
     */
    public static void fetchUserLike(CommentView commentView, String bizId, String bizType, int position) {
        ApiRequests.likeUser(bizId, bizType, new BaseObserver<UserLikeBean>() {
            @Override
            public void onSuccess(UserLikeBean userLikeBean, int i, String s) {
                if (userLikeBean != null) {
                    userLikeBean.setPosition(position);
                    CommentView.userLike.postValue(userLikeBean);
                }
            }

            @Override
            public void onFailure(Throwable throwable, int i, String s) {
            }
        });
    }

    /**
     * On success the posted record gets the request's bizId and position. On failure only a toast
     * with the server message is shown, and commentRecord keeps its previous value.
     */
    public static void fetchCommentRecord(CommentView commentView, String bizId, String bizType, String content, int position) {
        ApiRequests.postWorksComment(bizId, bizType, content, new BaseObserver<WorksCommentListBean.RecordsBean>() {
            @Override
            public void onSuccess(WorksCommentListBean.RecordsBean recordsBean, int i, String s) {
                if (recordsBean != null) {
                    recordsBean.setBizId(bizId);
                    recordsBean.setPosition(position);
                    CommentView.commentRecord.postValue(recordsBean);
                }
            }

            @Override
            public void onFailure(Throwable throwable, int i, String s) {
                ToastUtils.showCustomToast(s);
            }
        });
    }

    /**
     * Both callbacks post exactly one bean to commentList, so an observer waiting on a page always
     * gets an answer. A null or failed response becomes an empty bean that carries only bizId,
     * bizType, pageNum and position.
     */
    public static void fetchCommentList(CommentView commentView, String bizId, String bizType, final int position, final int pageNum, int pageSize) {
        ApiRequests.getWorksCommentList(bizId, bizType, pageNum, pageSize, new BaseObserver<WorksCommentListBean>() {
            @Override
            public void onSuccess(WorksCommentListBean worksCommentListBean, int i, String s) {
                // A null body is replaced by an empty bean so the context fields below can still
                // be set and posted.
                if (worksCommentListBean == null) {
                    worksCommentListBean = new WorksCommentListBean();
                }
                worksCommentListBean.setBizId(bizId);
                worksCommentListBean.setBizType(bizType);
                worksCommentListBean.setPageNum(pageNum);
                worksCommentListBean.setPosition(position);
                CommentView.commentList.postValue(worksCommentListBean);
            }

            // Failure posts the same shape as the null-body case, so observers cannot tell an
            // empty page from a failed request by the bean alone.
            @Override
            public void onFailure(Throwable throwable, int i, String s) {
                WorksCommentListBean worksCommentListBean = new WorksCommentListBean();
                worksCommentListBean.setBizId(bizId);
                worksCommentListBean.setBizType(bizType);
                worksCommentListBean.setPageNum(pageNum);
                worksCommentListBean.setPosition(position);
                CommentView.commentList.postValue(worksCommentListBean);
            }
        });
    }

    /**
     * Only a non-null record reaches replyRecord. Unlike fetchCommentRecord, no bizId or position
     * is stamped onto it.
     */
    public static void fetchReplyRecord(CommentView commentView, String reviewId, String reviewStatus, String reviewReason) {
        ApiRequests.reviewWorks(reviewId, reviewStatus, reviewReason, new BaseObserver<WorksCommentListBean.RecordsBean>() {
            @Override
            public void onSuccess(WorksCommentListBean.RecordsBean recordsBean, int i, String s) {
                if (recordsBean != null) {
                    CommentView.replyRecord.postValue(recordsBean);
                }
            }

            @Override
            public void onFailure(Throwable throwable, int i, String s) {
                ToastUtils.showCustomToast(s);
            }
        });
    }

    /**
     * Both callbacks post to commentListPage tagged only with pageNum. For example, a failed
     * request for page 3 yields an empty bean whose page number is 3.
     */
    public static void fetchCommentListPage(CommentView commentView, String reviewId, final int pageNum, int pageSize) {
        ApiRequests.getWorksReviewList(reviewId, pageNum, pageSize, new BaseObserver<WorksCommentListBean>() {
            @Override
            public void onSuccess(WorksCommentListBean worksCommentListBean, int i, String s) {
                if (worksCommentListBean == null) {
                    worksCommentListBean = new WorksCommentListBean();
                }
                worksCommentListBean.setPageNum(pageNum);
                CommentView.commentListPage.postValue(worksCommentListBean);
            }

            @Override
            public void onFailure(Throwable throwable, int i, String s) {
                WorksCommentListBean worksCommentListBean = new WorksCommentListBean();
                worksCommentListBean.setPageNum(pageNum);
                CommentView.commentListPage.postValue(worksCommentListBean);
            }
        });
    }


}
