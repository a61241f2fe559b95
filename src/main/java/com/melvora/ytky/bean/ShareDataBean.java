/*
 * What a share needs: title, description, image and the link to open. All are strings, null when
 * the server sends none.
 */
package com.melvora.ytky.bean;

import java.io.Serializable;

public class ShareDataBean implements Serializable {

    private String describe;
    private String image;
    private String shareUrl;
    private String title;

    public String getDescribe() {
        return describe;
    }

    public String getImage() {
        return image;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getTitle() {
        return title;
    }
}
