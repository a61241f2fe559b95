package com.melvora.ytky.bean;

import java.io.Serializable;

/**
 * Result of a follow or unfollow. status is the new follow state; position and targetId are set
 * by the view model from the request, not read from the response.
 */
public class FollowingBean implements Serializable {

    private int position;
    private int status;
    private int targetId;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getStatus() {
        return status;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }
}
