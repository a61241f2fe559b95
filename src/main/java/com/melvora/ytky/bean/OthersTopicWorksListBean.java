/*
 * Holds one page of works posted under a topic: paging counters (current, size, total, pages),
 * count-query flags, a list of sort orders and a list of work records. The outer class only stores
 * these values. It never checks that total, size and pages agree, or that the records list fits
 * size. Each record bundles the author's profile fields, the work's voice clip, title and release
 * time, counters for likes, comments, reviews and votes, and a share-data object. All three
 * classes are Serializable without a serialVersionUID, so field changes alter the computed id and
 * break reading older serialized copies.
 */
package com.melvora.ytky.bean;

import java.io.Serializable;
import java.util.List;

public class OthersTopicWorksListBean implements Serializable {

    /**
     * Typed as a String, unlike the int counters; it is null unless set.
     */
    private String countId;
    /**
     * Stored as received; nothing here bounds it against pages or ties it to the records list.
     */
    private int current;
    private int maxLimit;
    /**
     * Booleans default to false when never set. The is-accessors give the bean properties
     * optimizeCountSql, optimizeJoinOfCountSql and searchCount.
     */
    private boolean optimizeCountSql;
    private boolean optimizeJoinOfCountSql;
    private int pages;
    private boolean searchCount;
    private int size;
    private int total;
    /**
     * Both lists are held by reference: getters hand back the stored list and setters keep the
     * caller's list, so later changes on either side are shared.
     */
    private List<OrdersBean> orders;
    private List<RecordsBean> records;

    public String getCountId() {
        return countId;
    }

    public void setCountId(String countId) {
        this.countId = countId;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getMaxLimit() {
        return maxLimit;
    }

    public void setMaxLimit(int maxLimit) {
        this.maxLimit = maxLimit;
    }

    public boolean isOptimizeCountSql() {
        return optimizeCountSql;
    }

    public void setOptimizeCountSql(boolean optimizeCountSql) {
        this.optimizeCountSql = optimizeCountSql;
    }

    public boolean isOptimizeJoinOfCountSql() {
        return optimizeJoinOfCountSql;
    }

    public void setOptimizeJoinOfCountSql(boolean optimizeJoinOfCountSql) {
        this.optimizeJoinOfCountSql = optimizeJoinOfCountSql;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public boolean isSearchCount() {
        return searchCount;
    }

    public void setSearchCount(boolean searchCount) {
        this.searchCount = searchCount;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<OrdersBean> getOrders() {
        return orders;
    }

    public void setOrders(List<OrdersBean> orders) {
        this.orders = orders;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * Serializable because the outer bean holds a list of these; a non-serializable element would
     * make serializing the outer bean throw NotSerializableException.
     */
    public static class OrdersBean implements Serializable {

        private String column;

        /**
         * False when unset, so an order built without calling setAsc reads as not ascending.
         */
        private boolean asc;

        public String getColumn() {
            return column;
        }

        public void setColumn(String column) {
            this.column = column;
        }

        public boolean isAsc() {
            return asc;
        }

        public void setAsc(boolean asc) {
            this.asc = asc;
        }
    }

    /**
     * Several int fields here (followStatus, gender, memberLevel, voteBtn, rankStatus, rankBtn)
     * are codes that this class never interprets. It only stores them, and each reads 0 until set.
     */
    public static class RecordsBean implements Serializable {
        private int age;
        private String avatar;
        private int commentCount;
        private int followStatus;
        private int gender;
        /**
         * Because these field names start with "is", the accessors become isIsAureole/setIsAureole
         * and isIsLike/setIsLike. That gives the bean properties isAureole and isLike rather than
         * aureole and like.
         */
        private boolean isAureole;
        private boolean isLike;
        private String langLevelLabel;
        private int likeCount;
        private int memberLevel;
        private String nickname;
        /**
         * Kept as the String given; no date parsing occurs here.
         */
        private String releaseTime;
        private int reviewCount;
        /**
         * Held by reference and null until set. When it is set, serializing this record also
         * serializes this object, so its type must be Serializable for that to succeed.
         */
        private ShareDataBean shareData;
        private int topicId;
        private String topicTitle;
        private int userId;
        /**
         * A bare int whose unit this class does not fix; it is stored and returned unchanged.
         */
        private int voiceLen;
        private String voiceUrl;
        private int voteBtn;
        private int voteCount;
        private int worksId;
        private String worksTitle;
        private int rankStatus;
        private int rankBtn;

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public int getFollowStatus() {
            return followStatus;
        }

        public void setFollowStatus(int followStatus) {
            this.followStatus = followStatus;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public boolean isIsAureole() {
            return isAureole;
        }

        public void setIsAureole(boolean isAureole) {
            this.isAureole = isAureole;
        }

        public boolean isIsLike() {
            return isLike;
        }

        public void setIsLike(boolean isLike) {
            this.isLike = isLike;
        }

        public String getLangLevelLabel() {
            return langLevelLabel;
        }

        public void setLangLevelLabel(String langLevelLabel) {
            this.langLevelLabel = langLevelLabel;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public int getMemberLevel() {
            return memberLevel;
        }

        public void setMemberLevel(int memberLevel) {
            this.memberLevel = memberLevel;
        }

        public String getNickname() {
            return nickname;
        }

        /**
         * Unlike the NickName accessors in the two list beans, this pair is spelled
         * getNickname/setNickname, so the bean property here is nickname.
         */
        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getReleaseTime() {
            return releaseTime;
        }

        public void setReleaseTime(String releaseTime) {
            this.releaseTime = releaseTime;
        }

        public int getReviewCount() {
            return reviewCount;
        }

        public void setReviewCount(int reviewCount) {
            this.reviewCount = reviewCount;
        }

        public ShareDataBean getShareData() {
            return shareData;
        }

        public void setShareData(ShareDataBean shareData) {
            this.shareData = shareData;
        }

        public int getTopicId() {
            return topicId;
        }

        public void setTopicId(int topicId) {
            this.topicId = topicId;
        }

        public String getTopicTitle() {
            return topicTitle;
        }

        public void setTopicTitle(String topicTitle) {
            this.topicTitle = topicTitle;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getVoiceLen() {
            return voiceLen;
        }

        public void setVoiceLen(int voiceLen) {
            this.voiceLen = voiceLen;
        }

        public String getVoiceUrl() {
            return voiceUrl;
        }

        public void setVoiceUrl(String voiceUrl) {
            this.voiceUrl = voiceUrl;
        }

        public int getVoteBtn() {
            return voteBtn;
        }

        public void setVoteBtn(int voteBtn) {
            this.voteBtn = voteBtn;
        }

        public int getVoteCount() {
            return voteCount;
        }

        public void setVoteCount(int voteCount) {
            this.voteCount = voteCount;
        }

        public int getWorksId() {
            return worksId;
        }

        public void setWorksId(int worksId) {
            this.worksId = worksId;
        }

        public String getWorksTitle() {
            return worksTitle;
        }

        public void setWorksTitle(String worksTitle) {
            this.worksTitle = worksTitle;
        }

        public int getRankStatus() {
            return rankStatus;
        }

        public void setRankStatus(int rankStatus) {
            this.rankStatus = rankStatus;
        }

        public int getRankBtn() {
            return rankBtn;
        }

        public void setRankBtn(int rankBtn) {
            this.rankBtn = rankBtn;
        }
    }
}
