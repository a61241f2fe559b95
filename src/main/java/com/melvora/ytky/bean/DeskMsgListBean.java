/*
 * Carries one page of desk messages with its paging data: page number, page size, page count,
 * total, sort orders and count options. The records list holds the messages of this page, each
 * with its sender's display data, a message count and a reply count. All values are stored as set;
 * nothing derives pages from total and size or checks records against size, and both lists stay
 * null until assigned. Its shape matches CategoryTopicListBean except for the record type, yet the
 * two share no code.
 */
package com.melvora.ytky.bean;

import java.io.Serializable;
import java.util.List;

public class DeskMsgListBean implements Serializable {

    private String countId;
    private int current;
    private int maxLimit;
    private boolean optimizeCountSql;
    private boolean optimizeJoinOfCountSql;
    private int pages;
    private boolean searchCount;
    private int size;
    /**
     * For example, total 42 with size 20 would span 3 pages, but setting total leaves pages
     * untouched, so each must be set.
     */
    private int total;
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
     * Keeps the caller's list object itself, so later changes to it show through getRecords.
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
     * Sort rule made of a column name and an ascending flag, which is false by default.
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
     * One message row: sender avatar, nickname and member level, the text and its time string,
     * plus message and reply counts.
     */
    public static class RecordsBean implements Serializable {

        private String avatar;
        private String content;
        /**
         * A String, so this class neither parses nor checks the time format.
         */
        private String contentTime;
        private int id;
        /**
         * Exposed through isAureole and setAureole, so the JavaBeans property is aureole while the
         * field keeps the is prefix.
         */
        private boolean isAureole;
        private int memberLevel;
        /**
         * msgCount and replyCount are independent ints as received; neither is computed from the
         * other or from the page.
         */
        private int msgCount;
        private String nickname;
        private int replyCount;
        private int userId;

        public String getAvatar() {
            return avatar;
        }

        public String getContent() {
            return content;
        }

        public String getContentTime() {
            return contentTime;
        }

        public int getId() {
            return id;
        }

        public int getMemberLevel() {
            return memberLevel;
        }

        public int getMsgCount() {
            return msgCount;
        }

        /**
         * The accessors spell the property nickName, while the field is nickname.
         */
        public String getNickName() {
            return nickname;
        }

        public int getReplyCount() {
            return replyCount;
        }

        public int getUserId() {
            return userId;
        }

        public boolean isAureole() {
            return isAureole;
        }

        /**
         * No this. is needed, because the parameter aureole does not shadow the field.
         */
        public void setAureole(boolean aureole) {
            isAureole = aureole;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setContentTime(String contentTime) {
            this.contentTime = contentTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMemberLevel(int memberLevel) {
            this.memberLevel = memberLevel;
        }

        public void setMsgCount(int msgCount) {
            this.msgCount = msgCount;
        }

        public void setNickName(String nickname) {
            this.nickname = nickname;
        }

        public void setReplyCount(int replyCount) {
            this.replyCount = replyCount;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
