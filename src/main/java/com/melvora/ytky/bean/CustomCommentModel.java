/*
 * Wraps a list of comments, each with its replies, in types that extend a_2, b_2 and d_2, and the
 * overridden getComments and getReplies hand back the stored lists. Each CustomComment can also
 * carry a WorksCommentListBean.RecordsBean.
 */
package com.melvora.ytky.bean;

import java.util.List;

import y1.a_2;
import y1.b_2;
import y1.d_2;

public class CustomCommentModel extends a_2<CustomCommentModel.CustomComment> {

    private List<CustomComment> comments;

    /**
     * Returns the stored list, or null if setComments was never called.
     */
    @Override
    public List<CustomComment> getComments() {
        return comments;
    }

    public void setComments(List<CustomComment> comments) {
        this.comments = comments;
    }

    /**
     * The fields are public, so code can write them directly and skip the setters; both paths
     * reach the same storage.
     */
    public static class CustomComment extends b_2 {
        public String posterName; //留言人的名字
        public String data; //留言内容
        public List<CustomReply> replies; //回复
        /**
         * Package-private, so only code in this package or the accessors below can reach it.
         */
        WorksCommentListBean.RecordsBean commmentBean;

        public WorksCommentListBean.RecordsBean getCommmentBean() {
            return commmentBean;
        }

        public void setCommmentBean(WorksCommentListBean.RecordsBean commmentBean) {
            this.commmentBean = commmentBean;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public String getPosterName() {
            return posterName;
        }

        public void setPosterName(String posterName) {
            this.posterName = posterName;
        }

        /**
         * Returns null until the replies are set; callers must not assume an empty list.
         */
        @Override
        public List<CustomReply> getReplies() {
            return replies;
        }

        public void setReplies(List<CustomReply> replies) {
            this.replies = replies;
        }

        public static class CustomReply extends d_2 {
            public String replierName; //回复人的名字
            public String data; //回复内容

            public String getData() {
                return data;
            }

            public void setData(String data) {
                this.data = data;
            }

            public String getReplierName() {
                return replierName;
            }

            public void setReplierName(String replierName) {
                this.replierName = replierName;
            }
        }

    }
}
