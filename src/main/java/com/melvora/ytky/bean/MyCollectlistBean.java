/*
 * Holds one batch of collected items: a list of per-item records plus an int lastId, with plain
 * getters and setters and no logic. The nested record type carries each item's author avatar and
 * nickname, category id and labels, topic, collect time, progress and voice clip fields. Both
 * classes implement Serializable without an explicit serialVersionUID, so the runtime derives one
 * from the class shape, and adding, removing or retyping a field makes instances serialized before
 * the change unreadable.
 */
package com.melvora.ytky.bean;

import java.io.Serializable;
import java.util.List;

public class MyCollectlistBean implements Serializable {
    /**
     * Held and returned by reference: the getter hands back the same list object the setter
     * stored, so changes made through it show up in this bean. It is null until set.
     */
    private List<CollectListBean> collectList;
    /**
     * Stored and returned unchanged; nothing here computes or checks it, and it reads 0 when never
     * set.
     */
    private int lastId;

    public List<CollectListBean> getCollectList() {
        return collectList;
    }

    public int getLastId() {
        return lastId;
    }

    public void setCollectList(List<CollectListBean> collectList) {
        this.collectList = collectList;
    }

    public void setLastId(int lastId) {
        this.lastId = lastId;
    }

    /**
     * Static nested, so it can be built and serialized without an outer instance. It has to stay
     * Serializable, because serializing the outer bean also serializes every element of the list,
     * and a non-serializable element throws NotSerializableException.
     */
    public static class CollectListBean implements Serializable {
        private String avatar;
        private int categoryId;
        private String categoryLabel;
        private String categoryLabelEn;
        private String categoryLabelImage;
        private String collectTime;
        private String nickname;
        private int progress;
        private int topicId;
        private String topicTitle;
        private int worksId;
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

        public String getCollectTime() {
            return collectTime;
        }

        /**
         * The accessor pair is spelled getNickName/setNickName while the field is nickname.
         * Accessor-based binding therefore sees a property called nickName, and field-based
         * binding sees nickname.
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

        public void setCollectTime(String collectTime) {
            this.collectTime = collectTime;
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

        public void setWorksVoiceLen(int worksVoiceLen) {
            this.worksVoiceLen = worksVoiceLen;
        }

        public void setWorksVoiceUrl(String worksVoiceUrl) {
            this.worksVoiceUrl = worksVoiceUrl;
        }
    }
}
