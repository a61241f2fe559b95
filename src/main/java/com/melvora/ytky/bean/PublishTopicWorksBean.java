/*
 * Holds a work's topic id and English and Chinese titles, the work's id, the topic's works count,
 * voice and practice lengths, and paired label/star ratings for fluency and wording. The class
 * only stores values: no rating or length is computed, bounded or cross-checked. Being
 * Serializable without a serialVersionUID ties the serialized form to this exact field set.
 */
package com.melvora.ytky.bean;

import java.io.Serializable;

public class PublishTopicWorksBean implements Serializable {

    private String fluencyLabel;
    /**
     * Each star count pairs with the label declared just above it. The two are stored
     * independently, so nothing keeps a label consistent with its star value.
     */
    private int fluencyStar;
    /**
     * These length ints carry no unit in this class; they read 0 until set.
     */
    private int practiceLen;
    private int topicId;
    private String topicTitle;
    private String topicTitleZh;
    private int voiceLen;
    private String wordLabel;
    private int wordStar;
    private int worksCount;
    private int worksId;

    public String getFluencyLabel() {
        return fluencyLabel;
    }

    public int getFluencyStar() {
        return fluencyStar;
    }

    public int getPracticeLen() {
        return practiceLen;
    }

    public int getTopicId() {
        return topicId;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public String getTopicTitleZh() {
        return topicTitleZh;
    }

    public int getVoiceLen() {
        return voiceLen;
    }

    public String getWordLabel() {
        return wordLabel;
    }

    public int getWordStar() {
        return wordStar;
    }

    public int getWorksCount() {
        return worksCount;
    }

    public int getWorksId() {
        return worksId;
    }

    public void setFluencyLabel(String fluencyLabel) {
        this.fluencyLabel = fluencyLabel;
    }

    public void setFluencyStar(int fluencyStar) {
        this.fluencyStar = fluencyStar;
    }

    public void setPracticeLen(int practiceLen) {
        this.practiceLen = practiceLen;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }

    public void setTopicTitleZh(String topicTitleZh) {
        this.topicTitleZh = topicTitleZh;
    }

    public void setVoiceLen(int voiceLen) {
        this.voiceLen = voiceLen;
    }

    public void setWordLabel(String wordLabel) {
        this.wordLabel = wordLabel;
    }

    public void setWordStar(int wordStar) {
        this.wordStar = wordStar;
    }

    public void setWorksCount(int worksCount) {
        this.worksCount = worksCount;
    }

    public void setWorksId(int worksId) {
        this.worksId = worksId;
    }
}
