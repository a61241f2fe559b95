/*
 * A page of comment messages: a cursor and a list of rows. Each row names the user who acted, what
 * the message concerns (bizType with bizId and worksId), the comment text, and vocabulary and
 * pronunciation strings. Only isLike can change after loading, through setIsLike; every other
 * field is fixed once filled.
 */
package com.melvora.ytky.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of comment messages. lastId is the cursor the next page asks from.
 */
public class MsgCommentListBean implements Serializable {

    private int lastId;
    /**
     * Null when the response has no list, which is a different case from an empty page.
     */
    private List<MsgListBean> msgList;

    public int getLastId() {
        return lastId;
    }

    public List<MsgListBean> getMsgList() {
        return msgList;
    }

    /**
     * isIsAureole and isIsLike give the properties isAureole and isLike. bizType tells what the
     * message is about (1 to 4).
     */
    public static class MsgListBean implements Serializable {

        private String action;
        private String avatar;
        private int bizId;
        private int bizType;
        private String content;
        private boolean isAureole;
        private boolean isLike;
        private int memberLevel;
        private String nickname;
        /**
         * Kept as the server's text; nothing here parses it as a time.
         */
        private String notifyTime;
        /**
         * Pronunciation and vocabulary are plain strings, null when the response omits them.
         */
        private String pronunciation;
        private int userId;
        private String vocabulary;
        private int worksId;

        public String getAction() {
            return action;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getBizId() {
            return bizId;
        }

        public int getBizType() {
            return bizType;
        }

        public String getContent() {
            return content;
        }

        public boolean isIsAureole() {
            return isAureole;
        }

        public boolean isIsLike() {
            return isLike;
        }

        /**
         * Updates the like state in place, for example from false to true once a like succeeds.
         */
        public void setIsLike(boolean isLike) {
            this.isLike = isLike;
        }

        public int getMemberLevel() {
            return memberLevel;
        }

        public String getNickname() {
            return nickname;
        }

        public String getNotifyTime() {
            return notifyTime;
        }

        public String getPronunciation() {
            return pronunciation;
        }

        public int getUserId() {
            return userId;
        }

        public String getVocabulary() {
            return vocabulary;
        }

        public int getWorksId() {
            return worksId;
        }
    }
}
