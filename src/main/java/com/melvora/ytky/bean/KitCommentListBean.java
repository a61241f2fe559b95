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
     * One comment: its author's nickname and its text.
     */
    public static class RecordsBean implements Serializable {

        private String nickname;
        private String content;

        public String getNickname() {
            return nickname;
        }

        public String getContent() {
            return content;
        }
    }
}
