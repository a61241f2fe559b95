/*
 * Carries the result of a vote call as a status flag and a description string; the flag reads
 * false until setStatus is called.
 */
package com.melvora.ytky.bean;

import java.io.Serializable;

public class WorksVoteBean implements Serializable {

    private boolean status;
    private String statusDesc;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }
}
