package com.melvora.ytky.bean;

import java.io.Serializable;

/**
 * One membership plan. code is the price id an order is created with; price stays the server's text.
 */
public class MemberPriceBean implements Serializable {

    private String code;
    private String label;
    private String price;
    private String remark;

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    public String getPrice() {
        return price;
    }

    public String getRemark() {
        return remark;
    }
}
