/*
 * Serializable entry of code, label, sort and value, each stored and returned unchanged with no
 * checks.
 */
package com.melvora.ytky.bean;

import java.io.Serializable;

public class DictBean implements Serializable {

    private String code;
    private String label;
    /**
     * Held as an int; this class does not order anything by it.
     */
    private int sort;
    private String value;

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    public int getSort() {
        return sort;
    }

    public String getValue() {
        return value;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
