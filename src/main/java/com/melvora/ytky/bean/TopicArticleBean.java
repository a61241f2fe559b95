/*
 * Holds one article entry under a topic: its id, the owning topic id, English and Chinese titles,
 * read count and word count, each only stored and returned. The counts are plain ints that read 0
 * until set. Nothing here ties wordCount to any text, because this class holds no body.
 */
package com.melvora.ytky.bean;

import java.io.Serializable;

public class TopicArticleBean implements Serializable {
    private int id;
    private int readCount;
    private String titleEn;
    private String titleZh;
    private int topicId;
    private int wordCount;

    public int getId() {
        return id;
    }

    public int getReadCount() {
        return readCount;
    }

    public String getTitleEn() {
        return titleEn;
    }

    public String getTitleZh() {
        return titleZh;
    }

    public int getTopicId() {
        return topicId;
    }

    public int getWordCount() {
        return wordCount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public void setTitleEn(String titleEn) {
        this.titleEn = titleEn;
    }

    public void setTitleZh(String titleZh) {
        this.titleZh = titleZh;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public void setWordCount(int wordCount) {
        this.wordCount = wordCount;
    }
}
