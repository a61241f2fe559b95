/*
 * Declares the contract for a comment data source: five MutableLiveData streams that
 * CommentRequests writes into, load methods that start requests, and getters that expose the
 * streams. Interface fields are implicitly static and final, so every implementation shares one
 * instance of each stream.
 */
package com.melvora.ytky.activity.impl;

import androidx.lifecycle.MutableLiveData;

import com.melvora.ytky.bean.UserLikeBean;
import com.melvora.ytky.bean.WorksCommentListBean;

//结果
public interface CommentView {

    /**
     * commentRecord and replyRecord carry single records, while commentList and commentListPage
     * carry whole pages.
     */
    MutableLiveData<WorksCommentListBean.RecordsBean> commentRecord = new MutableLiveData<>();
    MutableLiveData<UserLikeBean> userLike = new MutableLiveData<>();
    MutableLiveData<WorksCommentListBean> commentList = new MutableLiveData<>();
    MutableLiveData<WorksCommentListBean.RecordsBean> replyRecord = new MutableLiveData<>();
    MutableLiveData<WorksCommentListBean> commentListPage = new MutableLiveData<>();

    void loadCommentRecord(String bizId, String bizType, String content);

    void loadCommentList(String bizId, String bizType, int position);

    void loadCommentListPage(String targetId, int pageNum, int pageSize);

    MutableLiveData<WorksCommentListBean> getCommentList();

    MutableLiveData<WorksCommentListBean.RecordsBean> getCommentRecord();

    void loadReplyRecord(String reviewId, String reviewStatus, String reviewReason, int position);

    MutableLiveData<UserLikeBean> getUserLike();

    MutableLiveData<WorksCommentListBean> getCommentListPage();

    MutableLiveData<WorksCommentListBean.RecordsBean> getReplyRecord();

    /**
     * Takes explicit paging, unlike loadCommentList, matching the pageNum and pageSize arguments
     * of CommentRequests.fetchCommentList.
     */
    void loadFilteredCommentList(String bizId, String bizType, int position, int pageNum, int pageSize);
}
