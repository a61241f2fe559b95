/*
 * Holds one ranking entry for a work, with author, topic, voice and counter fields like
 * WorksDetailBean's. It adds an isVote flag and a progress value, and has no position, releaseTime
 * or type field. Each method reads or writes one field with no checks or side effects, so defaults
 * are 0, false and null. Unlike WorksDetailBean, it does not implement Serializable. An instance
 * therefore cannot go through Java object serialization or be passed where a Serializable value is
 * required.
 */
package com.melvora.ytky.bean;

public class WorksRankBean{

    private int age;
    private String avatar;
    private int commentCount;
    private int followStatus;
    private int gender;
    private boolean isAureole;
    private boolean isLike;
    /**
     * isVote uses isVote()/setVote, giving a JavaBeans property named vote. isAureole and isLike
     * use isIs-prefixed getters and setIs-prefixed setters, so they stay isAureole and isLike.
     */
    private boolean isVote;
    private String langLevelLabel;
    private int likeCount;
    private int memberLevel;
    private String nickname;
    /**
     * progress accepts any int; nothing here limits it to a range or relates it to voteCount.
     */
    private int progress;
    private int rankBtn;
    private int rankStatus;
    private int reviewCount;
    private int topicId;
    private String topicTitle;
    private int userId;
    private int voiceLen;
    private String voiceUrl;
    private int voteCount;
    private int worksId;
    private String worksTitle;
    /**
     * shareData is held by reference, so changes made to the ShareDataBean returned by
     * getShareData change what this entry holds.
     */
    private ShareDataBean shareData;
    /**
     * voteBtn sits beside the isVote flag and voteCount, but no method ties the three together;
     * setting one leaves the others as they were.
     */
    private int voteBtn;

    public int getVoteBtn() {
        return voteBtn;
    }

    public void setVoteBtn(int voteBtn) {
        this.voteBtn = voteBtn;
    }

    public ShareDataBean getShareData() {
        return shareData;
    }

    public void setShareData(ShareDataBean shareData) {
        this.shareData = shareData;
    }

    public int getAge() {
        return age;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public int getGender() {
        return gender;
    }

    public String getLangLevelLabel() {
        return langLevelLabel;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getMemberLevel() {
        return memberLevel;
    }

    public String getNickname() {
        return nickname;
    }

    public int getProgress() {
        return progress;
    }

    public int getRankBtn() {
        return rankBtn;
    }

    public int getRankStatus() {
        return rankStatus;
    }

    public int getReviewCount() {
        return reviewCount;
    }


    public int getTopicId() {
        return topicId;
    }

    public String getTopicTitle() {
        return topicTitle;
    }


    public int getUserId() {
        return userId;
    }

    public int getVoiceLen() {
        return voiceLen;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public int getVoteCount() {
        return voteCount;
    }

    public int getWorksId() {
        return worksId;
    }

    public String getWorksTitle() {
        return worksTitle;
    }

    public boolean isIsAureole() {
        return isAureole;
    }

    public boolean isIsLike() {
        return isLike;
    }

    public boolean isVote() {
        return isVote;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setIsAureole(boolean aureole) {
        isAureole = aureole;
    }

    public void setIsLike(boolean like) {
        isLike = like;
    }

    public void setLangLevelLabel(String langLevelLabel) {
        this.langLevelLabel = langLevelLabel;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setMemberLevel(int memberLevel) {
        this.memberLevel = memberLevel;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setRankBtn(int rankBtn) {
        this.rankBtn = rankBtn;
    }

    public void setRankStatus(int rankStatus) {
        this.rankStatus = rankStatus;
    }

    public void setReviewCount(int reviewCount) {
        this.reviewCount = reviewCount;
    }


    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }


    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setVoiceLen(int voiceLen) {
        this.voiceLen = voiceLen;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public void setVote(boolean vote) {
        isVote = vote;
    }

    public void setVoteCount(int voteCount) {
        this.voteCount = voteCount;
    }

    public void setWorksId(int worksId) {
        this.worksId = worksId;
    }

    public void setWorksTitle(String worksTitle) {
        this.worksTitle = worksTitle;
    }
}
