package com.melvora.ytky.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of hot topics. records holds this page; current and total are not checked against it.
 */
public class HotTopicListBean implements Serializable {

    private int current;
    private List<RecordsBean> records;
    private int total;

    public int getCurrent() {
        return current;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }

    /**
     * isIsCollect and setIsCollect give the property isCollect.
     */
    public static class RecordsBean {

        private int categoryId;
        private String categoryImage;
        private String categoryName;
        private String categoryNameEn;
        private int id;
        private boolean isCollect;
        private String titleEn;
        private String titleZh;
        private int topping;
        private String voiceUrl;
        private int worksCount;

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

        public boolean isIsCollect() {
            return isCollect;
        }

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

        public int getWorksCount() {
            return worksCount;
        }
    }
}
