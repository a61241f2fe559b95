package com.melvora.ytky.bean;

import java.io.Serializable;

/**
 * A kit article as KitArticleDetailActivity shows it.
 */
public class KitArticleDetailBean implements Serializable {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
