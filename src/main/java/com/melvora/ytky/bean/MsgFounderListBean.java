package com.melvora.ytky.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of messages from the founder. lastId is the cursor the next page asks from.
 */
public class MsgFounderListBean implements Serializable {

    private int lastId;
    private List<MsgListBean> msgList;

    public int getLastId() {
        return lastId;
    }

    public List<MsgListBean> getMsgList() {
        return msgList;
    }

    /**
     * isAureole() reads the field isAureole, so the JSON name is isAureole as in the other message
     * lists.
     */
    public static class MsgListBean implements Serializable {

        private String action;
        private String avatar;
        private int bizType;
        private String content;
        private boolean isAureole;
        private int memberLevel;
        private String nickname;
        private String pushTime;
        private int userId;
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

        public String getContent() {
            return content;
        }

        public boolean isAureole() {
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

        public int getWorksId() {
            return worksId;
        }
    }
}
