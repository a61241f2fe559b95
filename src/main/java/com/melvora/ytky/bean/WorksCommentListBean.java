/*
 * Carries one page of comment records tagged with bizId and bizType strings. The outer type holds
 * paging counters and flags, and a records list holds RecordsBean entries, each with one comment's
 * text, author values, counts and view flags. Every member only reads or overwrites a field, with
 * no checks. Ints therefore default to 0, booleans to false, and strings, lists and the
 * Object-typed fields to null. Both types implement Serializable, so a whole page, records
 * included, can go through Java serialization as long as the list and Object values it holds are
 * serializable too.
 */
package com.melvora.ytky.bean;

import java.io.Serializable;
import java.util.List;

public class WorksCommentListBean implements Serializable {

    private String bizId;
    private String bizType;
    /**
     * countId and maxLimit are typed Object, so any assigned value is kept as is, and callers must
     * check or cast its type when reading it.
     */
    private Object countId;
    private int current;
    private Object maxLimit;
    private boolean optimizeCountSql;
    private int pageNum;
    private int pages;
    /**
     * This page-level position is separate from each record's own position field; setting one
     * never changes the other.
     */
    private int position;
    private boolean searchCount;
    private int size;
    private int total;
    /**
     * orders is a wildcard list: elements read through getOrders come back only as Object, and
     * setOrders accepts a list of any element type.
     */
    private List<?> orders;
    private List<RecordsBean> records;

    public String getBizId() {
        return bizId;
    }

    public String getBizType() {
        return bizType;
    }

    public Object getCountId() {
        return countId;
    }

    public int getCurrent() {
        return current;
    }

    public Object getMaxLimit() {
        return maxLimit;
    }

    public List<?> getOrders() {
        return orders;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPages() {
        return pages;
    }

    public int getPosition() {
        return position;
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

    public boolean isSearchCount() {
        return searchCount;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public void setCountId(Object countId) {
        this.countId = countId;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setMaxLimit(Object maxLimit) {
        this.maxLimit = maxLimit;
    }

    public void setOptimizeCountSql(boolean optimizeCountSql) {
        this.optimizeCountSql = optimizeCountSql;
    }

    public void setOrders(List<?> orders) {
        this.orders = orders;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * setRecords keeps the caller's list reference, so entries added or removed on that list later
     * change what getRecords returns.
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
     * RecordsBean is a static nested class, so records can be created without an outer page
     * instance.
     */
    public static class RecordsBean implements Serializable {

        private String bizId;
        private String content;
        private String contentTime;

        private int id;

        private int likeCount;

        private int memberLevel;
        private String nickname;
        private int position;
        private String pronunciation;
        private int replyCount;
        private String replyUserNickname;
        private int userId;
        private String avatar;
        /**
         * isChild and isExpand use isChild()/setChild and isExpand()/setExpand, which gives
         * JavaBeans properties child and expand. isLike uses isIsLike()/setIsLike instead and is
         * exposed as a property named isLike.
         */
        private boolean isChild;
        private boolean isExpand;
        private boolean isLike;
        private String vocabulary;
        /**
         * replyUserId and replyUserNickname are set independently; nothing here keeps them
         * consistent with each other or with userId.
         */
        private int replyUserId;

        public int getReplyUserId() {
            return replyUserId;
        }

        public void setReplyUserId(int replyUserId) {
            this.replyUserId = replyUserId;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getVocabulary() {
            return vocabulary;
        }

        public void setVocabulary(String vocabulary) {
            this.vocabulary = vocabulary;
        }

        public String getBizId() {
            return bizId;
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

        public int getLikeCount() {
            return likeCount;
        }

        public int getMemberLevel() {
            return memberLevel;
        }

        public String getNickname() {
            return nickname;
        }

        public int getPosition() {
            return position;
        }

        public String getPronunciation() {
            return pronunciation;
        }

        public int getReplyCount() {
            return replyCount;
        }

        public String getReplyUserNickname() {
            return replyUserNickname;
        }


        public int getUserId() {
            return userId;
        }


        public boolean isChild() {
            return isChild;
        }

        public boolean isExpand() {
            return isExpand;
        }

        public boolean isIsLike() {
            return isLike;
        }

        public void setBizId(String bizId) {
            this.bizId = bizId;
        }


        public void setChild(boolean child) {
            isChild = child;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setContentTime(String contentTime) {
            this.contentTime = contentTime;
        }

        public void setExpand(boolean expand) {
            isExpand = expand;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsLike(boolean like) {
            isLike = like;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public void setMemberLevel(int memberLevel) {
            this.memberLevel = memberLevel;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setPronunciation(String pronunciation) {
            this.pronunciation = pronunciation;
        }

        public void setReplyCount(int replyCount) {
            this.replyCount = replyCount;
        }

        public void setReplyUserNickname(String replyUserNickname) {
            this.replyUserNickname = replyUserNickname;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }


    }
}
