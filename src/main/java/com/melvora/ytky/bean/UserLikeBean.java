package com.melvora.ytky.bean;

import java.io.Serializable;

/**
 * Result of a like. status is the new like state; position is set by the view model.
 */
public class UserLikeBean implements Serializable {

    private int position;
    private boolean status;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isStatus() {
        return status;
    }
}
