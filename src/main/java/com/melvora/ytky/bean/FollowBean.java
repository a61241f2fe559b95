/*
 * Holds a paged follow list as plain data: the outer object carries the rows and the cursor, and
 * each row is one user. A row's follow state is its only field that can change after loading;
 * every other field has a getter only.
 */
package com.melvora.ytky.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a follow or fans list. lastId is the cursor the next page asks from.
 */
public class FollowBean implements Serializable {

    /**
     * Null when the response carries no list, so callers check before iterating.
     */
    private List<FollowListBean> followList;
    private int lastId;

    public List<FollowListBean> getFollowList() {
        return followList;
    }

    public int getLastId() {
        return lastId;
    }

    /**
     * followStatus 0 is not followed, 1 followed, 2 mutual.
     */
    public static class FollowListBean implements Serializable {

        private String avatar;
        private int followStatus;
        private String langLevelLabel;
        private int memberLevel;
        private String nickname;
        private int userId;
        private int worksCount;

        public String getAvatar() {
            return avatar;
        }

        public int getFollowStatus() {
            return followStatus;
        }

        /**
         * Changes a row's state in place, for example from 0 to 1 after a follow, while the rest
         * of the row stays as loaded.
         */
        public void setFollowStatus(int followStatus) {
            this.followStatus = followStatus;
        }

        public String getLangLevelLabel() {
            return langLevelLabel;
        }

        public int getMemberLevel() {
            return memberLevel;
        }

        /**
         * The getter is getNickName while the field is nickname, so getter-based mapping sees the
         * property as nickName.
         */
        public String getNickName() {
            return nickname;
        }

        public int getUserId() {
            return userId;
        }

        public int getWorksCount() {
            return worksCount;
        }
    }
}
