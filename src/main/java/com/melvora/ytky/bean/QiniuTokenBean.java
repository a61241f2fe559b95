package com.melvora.ytky.bean;

import java.io.Serializable;

/**
 * Upload token and the domain uploaded files are served from (without a trailing slash).
 */
public class QiniuTokenBean implements Serializable {

    private String domain;
    private String token;

    public String getDomain() {
        return domain;
    }

    public String getToken() {
        return token;
    }
}
