/*
 * One article row: its id, title, cover image, read count and detail page URL. Every field has a
 * getter only.
 */
package com.melvora.ytky.bean;

import java.io.Serializable;

public class KitArticcleBean implements Serializable {

    private String detailUrl;
    /**
     * Reads 0 when the response omits the id.
     */
    private int id;
    private String image;
    private int readCount;
    private String title;

    public String getDetailUrl() {
        return detailUrl;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getReadCount() {
        return readCount;
    }

    public String getTitle() {
        return title;
    }
}
