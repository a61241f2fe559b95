/*
 * A page of like messages: a cursor and rows. Each row names the user who liked, the work
 * (worksId), the kind of item (bizType) and the voteContent text. All of it is read-only once
 * filled.
 */
package com.melvora.ytky.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of like messages. lastId is the cursor the next page asks from.
 */
public class MsgLikeListBean implements Serializable {

    private int lastId;
    /**
     * Null when the response lacks the list.
     */
    private List<MsgListBean> msgList;

    public int getLastId() {
        return lastId;
    }

    public List<MsgListBean> getMsgList() {
        return msgList;
    }

    /**
     * isIsAureole gives the property isAureole.
     */
    public static class MsgListBean implements Serializable {

        private String action;
        private String avatar;
        private int bizType;
        private boolean isAureole;
        private int memberLevel;
        private String nickname;
        /**
         * Stays the server's text, unparsed here.
         */
        private String pushTime;
        private int userId;
        private String voteContent;
        /**
         * Reads 0 when the message names no work.
         */
        private int worksId;

        public String getAction() {
            return action;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getBizType() {
            return bizType;
        }

        public boolean isIsAureole() {
            return isAureole;
        }

        public int getMemberLevel() {
            return memberLevel;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPushTime() {
            return pushTime;
        }

        public int getUserId() {
            return userId;
        }

        public String getVoteContent() {
            return voteContent;
        }

        public int getWorksId() {
            return worksId;
        }
    }
}
