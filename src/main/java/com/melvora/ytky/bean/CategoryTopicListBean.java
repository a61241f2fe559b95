/*
 * Holds one page of topic records together with the paging data that came with it: current page,
 * page size, page count, total, sort orders and count options. Callers read the records list and
 * the numbers side by side, and nothing here computes one from another, so pages, total and
 * records.size() agree only if they were set that way. OrdersBean and RecordsBean are nested
 * Serializable types, so the whole page can be serialized as one object graph.
 */
package com.melvora.ytky.bean;

import java.io.Serializable;
import java.util.List;

public class CategoryTopicListBean implements Serializable {

    private String countId;
    private int current;
    private int maxLimit;
    private boolean optimizeCountSql;
    private boolean optimizeJoinOfCountSql;
    private int pages;
    private boolean searchCount;
    private int size;
    /**
     * total and pages are stored separately; for example, total 25 with size 10 does not set pages
     * to 3 here.
     */
    private int total;
    /**
     * Both lists are null until set, not empty, so check them before iterating.
     */
    private List<OrdersBean> orders;
    private List<RecordsBean> records;

    public String getCountId() {
        return countId;
    }

    public int getCurrent() {
        return current;
    }

    public int getMaxLimit() {
        return maxLimit;
    }

    public List<OrdersBean> getOrders() {
        return orders;
    }

    public int getPages() {
        return pages;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public boolean isOptimizeCountSql() {
        return optimizeCountSql;
    }

    public boolean isOptimizeJoinOfCountSql() {
        return optimizeJoinOfCountSql;
    }

    public boolean isSearchCount() {
        return searchCount;
    }

    public void setCountId(String countId) {
        this.countId = countId;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setMaxLimit(int maxLimit) {
        this.maxLimit = maxLimit;
    }

    public void setOptimizeCountSql(boolean optimizeCountSql) {
        this.optimizeCountSql = optimizeCountSql;
    }

    public void setOptimizeJoinOfCountSql(boolean optimizeJoinOfCountSql) {
        this.optimizeJoinOfCountSql = optimizeJoinOfCountSql;
    }

    public void setOrders(List<OrdersBean> orders) {
        this.orders = orders;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    /**
     * Keeps the given list reference, so later changes to that list appear through getRecords.
     */
    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public void setSearchCount(boolean searchCount) {
        this.searchCount = searchCount;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One sort rule, made of a column name and whether it sorts ascending; asc reads false until
     * set.
     */
    public static class OrdersBean implements Serializable {

        private boolean asc;
        private String column;

        public String getColumn() {
            return column;
        }

        public boolean isAsc() {
            return asc;
        }

        public void setAsc(boolean asc) {
            this.asc = asc;
        }

        public void setColumn(String column) {
            this.column = column;
        }
    }

    /**
     * One topic entry: id, two titles, an audio URL with its length, and a collect flag.
     */
    public static class RecordsBean implements Serializable {

        private int id;
        private String titleEn;
        private String titleZh;
        private String voiceUrl;
        private int voiceLen;
        private boolean isCollect;

        public int getId() {
            return id;
        }

        public String getTitleEn() {
            return titleEn;
        }

        public String getTitleZh() {
            return titleZh;
        }

        public int getVoiceLen() {
            return voiceLen;
        }

        public String getVoiceUrl() {
            return voiceUrl;
        }

        /**
         * JavaBeans reads isIsCollect and setIsCollect as a property named isCollect, matching the
         * field.
         */
        public boolean isIsCollect() {
            return isCollect;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsCollect(boolean isCollect) {
            this.isCollect = isCollect;
        }

        public void setTitleEn(String titleEn) {
            this.titleEn = titleEn;
        }

        public void setTitleZh(String titleZh) {
            this.titleZh = titleZh;
        }

        public void setVoiceLen(int voiceLen) {
            this.voiceLen = voiceLen;
        }

        public void setVoiceUrl(String voiceUrl) {
            this.voiceUrl = voiceUrl;
        }
    }
}
