/*
 * One note: id, title and content, with getters only. The id reads 0 and the strings null when
 * absent.
 */
package com.melvora.ytky.bean;

import java.io.Serializable;

public class TakeNoteBean implements Serializable {

    private String content;
    private int id;
    private String title;

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
