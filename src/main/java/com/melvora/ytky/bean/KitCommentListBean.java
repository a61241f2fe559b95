package com.melvora.ytky.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of comments on a kit article.
 */
public class KitCommentListBean implements Serializable {

    private int current;
    private List<RecordsBean> records;

    public int getCurrent() {
        return current;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * Declares no fields: nothing reads a comment's contents yet.
     */
    public static class RecordsBean {
    }
}
