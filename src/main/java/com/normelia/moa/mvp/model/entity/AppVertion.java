/*
 * Serializable details of a newer build: version code, version name, download URL and description,
 * read through getters or the public fields; there are no setters.
 */
package com.normelia.moa.mvp.model.entity;

import java.io.Serializable;

/**
 * 新版本信息
 */

public class AppVertion implements Serializable {
    public int versionCode;
    public String versionName;
    public String downloadUrl;
    public String description;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getDescription() {
        return description;
    }
}
