/*
 * Serializable record of a desk number, an int status and a user id, set and read through plain
 * accessors; unset ints read as 0 and the desk number as null.
 */
package com.melvora.ytky.bean;

import java.io.Serializable;

public class DeskCompleteBean implements Serializable {

    private String deskNo;
    private int status;
    private int userId;

    public String getDeskNo() {
        return deskNo;
    }

    public int getStatus() {
        return status;
    }

    public int getUserId() {
        return userId;
    }

    public void setDeskNo(String deskNo) {
        this.deskNo = deskNo;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
