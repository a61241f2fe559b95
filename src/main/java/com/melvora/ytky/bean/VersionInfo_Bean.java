package com.melvora.ytky.bean;

import java.io.Serializable;

/**
 * The latest app version. versionCode is text the checker parses; isUpdate is passed on as the
 * force-update flag.
 */
public class VersionInfo_Bean implements Serializable {

    private String description;
    private String downloadUrl;
    private String isUpdate;
    private String versionCode;
    private String versionName;

    public String getDescription() {
        return description;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getIsUpdate() {
        return isUpdate;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }
}
