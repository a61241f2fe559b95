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

    /** A topic of the list: the fields of a sifted topic and its works count. */
    public static class RecordsBean extends TopicSiftBean {

        private int worksCount;

        public int getWorksCount() {
            return worksCount;
        }
    }
}
