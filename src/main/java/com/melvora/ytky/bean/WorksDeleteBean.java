package com.melvora.ytky.bean;

import java.io.Serializable;

/**
 * Result of deleting a work. position is set by the view model from the request.
 */
public class WorksDeleteBean implements Serializable {

    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
