/*
 * Holds the detail values for one work as a Serializable object of plain fields. These cover ids
 * and titles, voice URLs and length, author profile values, counters, and state flags and codes.
 * Every method only reads or overwrites a single field, with no derived value, validation or
 * required call order. Ints therefore read 0, booleans false, and strings or shareData null until
 * set. isAureole is the one field reachable through two accessor pairs.
 */
package com.melvora.ytky.bean;

import java.io.Serializable;

public class WorksDetailBean implements Serializable {

    private int age;
    private String avatar;
    private int commentCount;
    private int followStatus;
    private int gender;
    /**
     * isAureole is read by both isAureole() and isIsAureole() and written by both setAureole and
     * setIsAureole. A mapper following JavaBeans naming therefore sees two properties, aureole and
     * isAureole, backed by this one field, and a write through either pair shows through both.
     */
    private boolean isAureole;
    /**
     * isCollect has isCollect()/setCollect, so its JavaBeans property is collect. isLike, by
     * contrast, uses isIsLike()/setIsLike, which exposes a property named isLike.
     */
    private boolean isCollect;
    private boolean isLike;
    private String langLevelLabel;
    private int likeCount;
    private int memberLevel;
    private String nickname;
    private int position;
    private int rankBtn;
    private int rankStatus;
    private String releaseTime;
    private int reviewCount;
    private int topicId;
    private String topicTitle;
    private String topicTitleZh;
    private String topicVoiceUrl;
    private int type;
    private int userId;
    /**
     * voiceLen is stored as given, with no unit conversion or lower bound; 0 is also what it reads
     * when never set.
     */
    private int voiceLen;
    private String voiceUrl;
    private int voteCount;
    private int worksId;
    private String worksTitle;
    /**
     * shareData is kept by reference. When it is non-null, its object must itself be Serializable
     * for Java serialization of this bean to succeed.
     */
    private ShareDataBean shareData;
    /**
     * voteBtn, rankBtn, rankStatus and followStatus are raw ints with no range check, so any value
     * a caller or parser supplies is stored unchanged.
     */
    private int voteBtn;

    public boolean isAureole() {
        return isAureole;
    }

    public void setAureole(boolean aureole) {
        isAureole = aureole;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }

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

    public int getPosition() {
        return position;
    }

    public int getRankBtn() {
        return rankBtn;
    }

    public int getRankStatus() {
        return rankStatus;
    }

    public String getReleaseTime() {
        return releaseTime;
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

    public String getTopicTitleZh() {
        return topicTitleZh;
    }

    public String getTopicVoiceUrl() {
        return topicVoiceUrl;
    }

    public int getType() {
        return type;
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

    public void setPosition(int position) {
        this.position = position;
    }

    public void setRankBtn(int rankBtn) {
        this.rankBtn = rankBtn;
    }

    public void setRankStatus(int rankStatus) {
        this.rankStatus = rankStatus;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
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

    public void setTopicTitleZh(String topicTitleZh) {
        this.topicTitleZh = topicTitleZh;
    }

    public void setTopicVoiceUrl(String topicVoiceUrl) {
        this.topicVoiceUrl = topicVoiceUrl;
    }

    public void setType(int type) {
        this.type = type;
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
