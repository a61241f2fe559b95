package com.melvora.ytky.bean;

import java.io.Serializable;

/**
 * A membership order. selectType is the pay type the view model chose ("2" for WeChat, else
 * Alipay), set on the result, not read from it. orderStr is the signed order for Alipay;
 * partnerId, prepayId, nonceStr, timeStamp and sign are the WeChat pay request's fields.
 */
public class OrderNoInfoCallback implements Serializable {

    private String nonceStr;
    private String orderNo;
    private String orderStr;
    private String partnerId;
    private String prepayId;
    private String selectType;
    private String sign;
    private String timeStamp;

    public String getNonceStr() {
        return nonceStr;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderStr() {
        return orderStr;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getSelectType() {
        return selectType;
    }

    public void setSelectType(String selectType) {
        this.selectType = selectType;
    }

    public String getSign() {
        return sign;
    }

    public String getTimeStamp() {
        return timeStamp;
    }
}
