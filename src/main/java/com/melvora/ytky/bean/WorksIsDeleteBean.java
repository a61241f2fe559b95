package com.melvora.ytky.bean;

import java.io.Serializable;

/**
 * Built by the view models, not read from the server: which row (position) a delete or
 * moderation check (type) applies to.
 */
public class WorksIsDeleteBean implements Serializable {

    private int position;
    private int type;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setType(int type) {
        this.type = type;
    }
}
