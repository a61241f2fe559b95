/*
 * Carries the outcome of one payment: an id, an order number, the paying user's id and an int
 * status, as plain getter/setter fields with no logic.
 */
package com.melvora.ytky.bean;

import java.io.Serializable;

public class PayResultBean implements Serializable {
    private int id;
    private String orderNo;
    private int userId;
    /**
     * Status codes are stored as given and never checked here; an unset status reads 0.
     */
    private int payStatus;

    public int getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public int getUserId() {
        return userId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
