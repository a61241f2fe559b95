package com.melvora.ytky.bean;

import java.io.Serializable;

/**
 * Result of collecting a topic. status is the new collect state; position and topicId are set by
 * the view model from the request.
 */
public class TopicCollectBean implements Serializable {

    private int position;
    private boolean status;
    private Integer topicId;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isStatus() {
        return status;
    }

    public Integer getTopicId() {
        return topicId;
    }

    public void setTopicId(Integer topicId) {
        this.topicId = topicId;
    }
}
