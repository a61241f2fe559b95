/*
 * Stores a phone string and an int limitTime through getters and setters; limitTime is 0 and phone
 * is null until set.
 */
package com.melvora.ytky.bean;

import java.io.Serializable;

public class SmsSendBean implements Serializable {
    private int limitTime;
    private String phone;

    public int getLimitTime() {
        return limitTime;
    }

    public String getPhone() {
        return phone;
    }

    public void setLimitTime(int limitTime) {
        this.limitTime = limitTime;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
