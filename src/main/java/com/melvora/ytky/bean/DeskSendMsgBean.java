/*
 * Serializable holder for a desk message: sender avatar and nickname, content, time string, id,
 * reply count and user id. It has the same fields as DeskDetailBean.LatestDeskMsgBean but is a
 * separate type, so one cannot be assigned to the other without copying each field.
 */
package com.melvora.ytky.bean;

import java.io.Serializable;

public class DeskSendMsgBean implements Serializable {

    private String avatar;
    private String content;
    /**
     * Kept as text; no date parsing happens here.
     */
    private String contentTime;
    private int id;
    private String nickname;
    private int replyCount;
    private int userId;

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getContentTime() {
        return contentTime;
    }

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Returns 0 until setReplyCount is called.
     */
    public int getReplyCount() {
        return replyCount;
    }

    public int getUserId() {
        return userId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentTime(String contentTime) {
        this.contentTime = contentTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
