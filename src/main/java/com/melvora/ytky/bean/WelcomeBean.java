/*
 * The user count the welcome data carries; it is 0 when the response omits it.
 */
package com.melvora.ytky.bean;

import java.io.Serializable;

public class WelcomeBean implements Serializable {

    private int userCount;

    public int getUserCount() {
        return userCount;
    }
}
