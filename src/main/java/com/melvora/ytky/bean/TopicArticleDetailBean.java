/*
 * Holds one article in full: the same header fields as the list entry (id, topic id, titles, read
 * and word counts), plus a guide link and an ordered list of content blocks. Each block carries
 * English and Chinese text, a type code, a word count, and two voice clips with their lengths,
 * under the gb and us prefixes. Blocks also carry two boolean flags beyond the content fields,
 * read and written through their own accessors. These flags start false on every new block.
 */
package com.melvora.ytky.bean;

import java.io.Serializable;
import java.util.List;

public class TopicArticleDetailBean implements Serializable {
    private String guideLink;
    private int id;
    private int readCount;
    private String titleEn;
    private String titleZh;
    private int topicId;
    /**
     * The outer wordCount is separate from each block's wordCount; no method here sums the blocks
     * or checks that the totals agree.
     */
    private int wordCount;
    /**
     * Held by reference with no copy, so callers that change a block's flags through
     * getContentList change the same objects held in this bean.
     */
    private List<ContentListBean> contentList;

    public List<ContentListBean> getContentList() {
        return contentList;
    }

    public String getGuideLink() {
        return guideLink;
    }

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

    public void setContentList(List<ContentListBean> contentList) {
        this.contentList = contentList;
    }

    public void setGuideLink(String guideLink) {
        this.guideLink = guideLink;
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

    public static class ContentListBean implements Serializable {
        private String contentEn;
        private int contentId;
        /**
         * Stored as an int code; this class never branches on it, so the meaning of its values
         * comes from whoever fills the bean.
         */
        private int contentType;
        private String contentZh;
        private int gbVoiceLen;
        private String gbVoiceUrl;
        private int usVoiceLen;
        private String usVoiceUrl;
        private int wordCount;

        public String getContentEn() {
            return contentEn;
        }

        public int getContentId() {
            return contentId;
        }

        public int getContentType() {
            return contentType;
        }

        public String getContentZh() {
            return contentZh;
        }

        public int getGbVoiceLen() {
            return gbVoiceLen;
        }

        public String getGbVoiceUrl() {
            return gbVoiceUrl;
        }

        public int getUsVoiceLen() {
            return usVoiceLen;
        }

        public String getUsVoiceUrl() {
            return usVoiceUrl;
        }

        public int getWordCount() {
            return wordCount;
        }

        public void setContentEn(String contentEn) {
            this.contentEn = contentEn;
        }

        public void setContentId(int contentId) {
            this.contentId = contentId;
        }

        public void setContentType(int contentType) {
            this.contentType = contentType;
        }

        public void setContentZh(String contentZh) {
            this.contentZh = contentZh;
        }

        public void setGbVoiceLen(int gbVoiceLen) {
            this.gbVoiceLen = gbVoiceLen;
        }

        public void setGbVoiceUrl(String gbVoiceUrl) {
            this.gbVoiceUrl = gbVoiceUrl;
        }

        public void setUsVoiceLen(int usVoiceLen) {
            this.usVoiceLen = usVoiceLen;
        }

        public void setUsVoiceUrl(String usVoiceUrl) {
            this.usVoiceUrl = usVoiceUrl;
        }

        public void setWordCount(int wordCount) {
            this.wordCount = wordCount;
        }

        /**
         * These two fields are not transient, so serializing a block also writes the current flag
         * values along with the content.
         */
        private boolean isShowZH; // 是否显示汉字文本
        private boolean isPlaying; // 是否正在播放音频

        /**
         * The accessors isShowZH/setShowZH and isPlaying/setPlaying make the bean properties
         * showZH and playing, not the field names isShowZH and isPlaying.
         */
        public boolean isShowZH() {
            return isShowZH;
        }

        public void setShowZH(boolean showZH) {
            isShowZH = showZH;
        }

        public boolean isPlaying() {
            return isPlaying;
        }

        public void setPlaying(boolean playing) {
            isPlaying = playing;
        }
    }
}
