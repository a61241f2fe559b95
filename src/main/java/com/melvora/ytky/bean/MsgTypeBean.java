/*
 * Unread count for one kind of message; it reads 0 when the response omits it.
 */
package com.melvora.ytky.bean;

import java.io.Serializable;

public class MsgTypeBean implements Serializable {

    private int unReadCount;

    public int getUnReadCount() {
        return unReadCount;
    }
}
