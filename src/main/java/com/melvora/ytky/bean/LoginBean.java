/*
 * The signed-in user's account as plain data. Avatar, gender, mobile, nickname, token and userId
 * have setters and can be changed after loading; isRegistered, unionId and verifyToken have
 * getters only.
 */
package com.melvora.ytky.bean;

import java.io.Serializable;

/**
 * The signed-in user. isRegistered is false for a new number or WeChat account, which then
 * goes on to registration with verifyToken (and unionId for WeChat). userId reads 0 when absent.
 */
public class LoginBean implements Serializable {

    private String avatar;
    private int gender;
    private boolean isRegistered;
    private String mobile;
    private String nickname;
    private String token;
    private String unionId;
    private int userId;
    private String verifyToken;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    /**
     * The field already starts with is, so the getter is isIsRegistered and bean-style mapping
     * reads the property as isRegistered.
     */
    public boolean isIsRegistered() {
        return isRegistered;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getToken() {
        return token;
    }

    /**
     * Replaces the token in place; nothing here checks the new value.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public String getUnionId() {
        return unionId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getVerifyToken() {
        return verifyToken;
    }
}
