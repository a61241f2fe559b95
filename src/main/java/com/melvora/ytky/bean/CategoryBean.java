/*
 * Serializable data object for one category: id, image, labels in two languages, a weigh value and
 * a select flag, each with a plain getter and setter and no validation.
 */
package com.melvora.ytky.bean;

import java.io.Serializable;

public class CategoryBean implements Serializable {

    private int id;
    private String image;
    private String labelEn;
    private String labelZh;
    private int weigh;
    /**
     * Not derived from the other fields; it stays false until setSelect is called, and nothing
     * here resets it.
     */
    private boolean select;

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getLabelEn() {
        return labelEn;
    }

    public String getLabelZh() {
        return labelZh;
    }

    public int getWeigh() {
        return weigh;
    }

    public boolean isSelect() { return select; }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLabelEn(String labelEn) {
        this.labelEn = labelEn;
    }

    public void setLabelZh(String labelZh) {
        this.labelZh = labelZh;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setWeigh(int weigh) {
        this.weigh = weigh;
    }
}
