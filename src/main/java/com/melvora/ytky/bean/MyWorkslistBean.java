/*
 * Holds one batch of published works: an int lastId plus a list of per-work records, exposed only
 * through getters and setters. Each record carries the author avatar and nickname, category id and
 * labels, topic, progress, publish time, and voice clip length and URL. Neither class declares a
 * serialVersionUID, so the runtime computes one from the field layout, and any field change makes
 * earlier serialized copies unreadable.
 */
package com.melvora.ytky.bean;

import java.io.Serializable;
import java.util.List;

public class MyWorkslistBean implements Serializable {
    /**
     * Plain int, 0 by default; no method here derives, validates or updates it.
     */
    private int lastId;
    /**
     * Null until setWorksList runs. The getter and setter pass the same list object through, with
     * no copy and no null check.
     */
    private List<WorksListBean> worksList;

    public int getLastId() {
        return lastId;
    }

    public List<WorksListBean> getWorksList() {
        return worksList;
    }

    public void setLastId(int lastId) {
        this.lastId = lastId;
    }

    public void setWorksList(List<WorksListBean> worksList) {
        this.worksList = worksList;
    }

    /**
     * Serializable is needed here as well, since writing the outer bean writes each list element.
     * A non-serializable element type would make that fail with NotSerializableException.
     */
    public static class WorksListBean implements Serializable {
        private String avatar;
        private int categoryId;
        private String categoryLabel;
        private String categoryLabelEn;
        private String categoryLabelImage;
        private String nickname;
        private int progress;
        private int topicId;
        private String topicTitle;
        private int worksId;
        /**
         * Kept as the raw String given to the setter; no parsing or format check happens here.
         */
        private String worksPublishTime;
        private int worksVoiceLen;
        private String worksVoiceUrl;

        public String getAvatar() {
            return avatar;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public String getCategoryLabel() {
            return categoryLabel;
        }

        public String getCategoryLabelEn() {
            return categoryLabelEn;
        }

        public String getCategoryLabelImage() {
            return categoryLabelImage;
        }

        /**
         * The field is nickname but the accessors say NickName, so the JavaBeans property name is
         * nickName. Keep both spellings in mind when renaming either one.
         */
        public String getNickName() {
            return nickname;
        }

        public int getProgress() {
            return progress;
        }

        public int getTopicId() {
            return topicId;
        }

        public String getTopicTitle() {
            return topicTitle;
        }

        public int getWorksId() {
            return worksId;
        }

        public String getWorksPublishTime() {
            return worksPublishTime;
        }

        public int getWorksVoiceLen() {
            return worksVoiceLen;
        }

        public String getWorksVoiceUrl() {
            return worksVoiceUrl;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public void setCategoryLabel(String categoryLabel) {
            this.categoryLabel = categoryLabel;
        }

        public void setCategoryLabelEn(String categoryLabelEn) {
            this.categoryLabelEn = categoryLabelEn;
        }

        public void setCategoryLabelImage(String categoryLabelImage) {
            this.categoryLabelImage = categoryLabelImage;
        }

        public void setNickName(String nickName) {
            this.nickname = nickName;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }

        public void setTopicId(int topicId) {
            this.topicId = topicId;
        }

        public void setTopicTitle(String topicTitle) {
            this.topicTitle = topicTitle;
        }

        public void setWorksId(int worksId) {
            this.worksId = worksId;
        }

        public void setWorksPublishTime(String worksPublishTime) {
            this.worksPublishTime = worksPublishTime;
        }

        public void setWorksVoiceLen(int worksVoiceLen) {
            this.worksVoiceLen = worksVoiceLen;
        }

        public void setWorksVoiceUrl(String worksVoiceUrl) {
            this.worksVoiceUrl = worksVoiceUrl;
        }
    }
}
