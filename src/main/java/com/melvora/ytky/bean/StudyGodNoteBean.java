/*
 * A titled note made of entries, each entry holding a thoughtsEn and a thoughtsZh text. No field
 * has a setter.
 */
package com.melvora.ytky.bean;

import java.io.Serializable;
import java.util.List;

public class StudyGodNoteBean implements Serializable {

    /**
     * Null when the response carries no entries.
     */
    private List<ContentListBean> contentList;
    private String title;

    public List<ContentListBean> getContentList() {
        return contentList;
    }

    public String getTitle() {
        return title;
    }

    public static class ContentListBean implements Serializable {

        private String thoughtsEn;
        private String thoughtsZh;

        public String getThoughtsEn() {
            return thoughtsEn;
        }

        public String getThoughtsZh() {
            return thoughtsZh;
        }
    }
}
