/*
 * Holds one user's profile: identity fields (userNo, nickname, avatar, birthday, age, gender),
 * social counts and follow status, language level id and label, membership level, expiry and
 * remaining trial, a self description and an aureole flag. It only stores values: no count, date
 * or level is derived or checked. Unset ints read 0, strings read null and the flag reads false.
 * Like the other beans it is Serializable without a serialVersionUID, so changing its fields
 * breaks reading older serialized copies.
 */
package com.melvora.ytky.bean;

import java.io.Serializable;

public class UserInfoBean implements Serializable {
    private int age;
    private String avatar;
    private String birthday;
    private int fansCount;
    private int followStatus;
    private int followingCount;
    private int gender;
    private boolean isAureole;
    private int langLevelId;
    private String langLevelLabel;
    private int likeCount;
    /**
     * Stored as the raw String with no parsing, so comparing it with the current time is left to
     * the caller.
     */
    private String memberExpireTime;
    private int memberLevel;
    private int memberTrialRemaining;
    private String nickname;
    private String selfDesc;
    private String userNo;

    public int getAge() {
        return age;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getFansCount() {
        return fansCount;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public int getFollowingCount() {
        return followingCount;
    }

    public int getGender() {
        return gender;
    }

    public int getLangLevelId() {
        return langLevelId;
    }

    public String getLangLevelLabel() {
        return langLevelLabel;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getMemberExpireTime() {
        return memberExpireTime;
    }

    public int getMemberLevel() {
        return memberLevel;
    }

    public int getMemberTrialRemaining() {
        return memberTrialRemaining;
    }
    
    /**
     * getNickName and getNickname both return the same field, so callers using either spelling see
     * one value. The class therefore has both nickName and nickname as bean properties.
     */
    public String getNickName() { return nickname; }

    public String getNickname() {
        return nickname;
    }

    public String getSelfDesc() {
        return selfDesc;
    }

    public String getUserNo() {
        return userNo;
    }

    /**
     * The boolean field isAureole is exposed as isAureole()/setAureole, so its bean property is
     * aureole. The record in OthersTopicWorksListBean exposes the same field name as the property
     * isAureole.
     */
    public boolean isAureole() {
        return isAureole;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAureole(boolean aureole) {
        isAureole = aureole;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public void setFollowingCount(int followingCount) {
        this.followingCount = followingCount;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setLangLevelId(int langLevelId) {
        this.langLevelId = langLevelId;
    }

    public void setLangLevelLabel(String langLevelLabel) {
        this.langLevelLabel = langLevelLabel;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setMemberExpireTime(String memberExpireTime) {
        this.memberExpireTime = memberExpireTime;
    }

    public void setMemberLevel(int memberLevel) {
        this.memberLevel = memberLevel;
    }

    public void setMemberTrialRemaining(int memberTrialRemaining) {
        this.memberTrialRemaining = memberTrialRemaining;
    }

    /**
     * Both setters write the one nickname field, so whichever runs last wins. For example,
     * setNickName("a") then setNickname("b") leaves both getters returning "b".
     */
    public void setNickName(String nickName) { this.nickname = nickName; }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSelfDesc(String selfDesc) {
        this.selfDesc = selfDesc;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }
}
