package com.melvora.ytky.bean;

import java.io.Serializable;

/**
 * One home banner. The list is also cached as JSON text and read back with fastjson, which needs
 * the setter.
 */
public class HomeBannerBean implements Serializable {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
