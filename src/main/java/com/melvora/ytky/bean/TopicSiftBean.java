/*
 * A topic as plain fields: its category (id, image, names), its two titles and a voice URL. Only
 * id and isCollect have setters, so only those two can change after loading.
 * HotTopicListBean.RecordsBean extends this class and adds a works count.
 */
package com.melvora.ytky.bean;

import java.io.Serializable;

/**
 * A topic as lists and the exercise screen show it. isIsCollect and setIsCollect give the
 * property isCollect. topping above 0 marks a pinned topic.
 */
public class TopicSiftBean implements Serializable {

    private int categoryId;
    private String categoryImage;
    private String categoryName;
    private String categoryNameEn;
    private int id;
    private boolean isCollect;
    private String titleEn;
    private String titleZh;
    private int topping;
    /**
     * Null when the response omits it.
     */
    private String voiceUrl;

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryImage() {
        return categoryImage;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryNameEn() {
        return categoryNameEn;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isIsCollect() {
        return isCollect;
    }

    /**
     * Flips the collect state in place, for example to true after a TopicCollectBean comes back
     * with status true.
     */
    public void setIsCollect(boolean isCollect) {
        this.isCollect = isCollect;
    }

    public String getTitleEn() {
        return titleEn;
    }

    public String getTitleZh() {
        return titleZh;
    }

    public int getTopping() {
        return topping;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }
}
