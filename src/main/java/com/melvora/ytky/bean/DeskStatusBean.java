/*
 * Serializable snapshot of a desk's status: an int code with its ready-made label, an unread count
 * and two flags, each stored as set with no checks.
 */
package com.melvora.ytky.bean;

import java.io.Serializable;

public class DeskStatusBean implements Serializable {

    private boolean click;
    private boolean isDeskPunishment;
    /**
     * status and statusLabel are set separately, so nothing here keeps the label matching the
     * code.
     */
    private int status;
    private String statusLabel;
    private int unReadMsgCount;

    public int getStatus() {
        return status;
    }

    public String getStatusLabel() {
        return statusLabel;
    }

    public int getUnReadMsgCount() {
        return unReadMsgCount;
    }

    public boolean isClick() {
        return click;
    }

    /**
     * JavaBeans maps isIsDeskPunishment and setIsDeskPunishment to a property named
     * isDeskPunishment.
     */
    public boolean isIsDeskPunishment() {
        return isDeskPunishment;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public void setIsDeskPunishment(boolean isDeskPunishment) {
        this.isDeskPunishment = isDeskPunishment;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusLabel(String statusLabel) {
        this.statusLabel = statusLabel;
    }

    public void setUnReadMsgCount(int unReadMsgCount) {
        this.unReadMsgCount = unReadMsgCount;
    }
}
