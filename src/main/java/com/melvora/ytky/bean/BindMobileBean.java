/*
 * Plain Serializable holder for an access token, a registered flag and a user id; setters store
 * values unchecked, and unset fields stay null, false or 0.
 */
package com.melvora.ytky.bean;

import java.io.Serializable;

public class BindMobileBean implements Serializable {

    private String accessToken;
    private boolean isRegistered;
    private int userId;

    public String getAccessToken() {
        return accessToken;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * Under JavaBeans naming, this getter and setIsRegistered expose a property called
     * isRegistered, the same as the field.
     */
    public boolean isIsRegistered() {
        return isRegistered;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setIsRegistered(boolean isRegistered) {
        this.isRegistered = isRegistered;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
