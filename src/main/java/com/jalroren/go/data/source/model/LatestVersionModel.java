/*
 * Gson-mapped model holding a content string and a version code, read from the JSON keys content
 * and version_code, with plain getters and setters.
 */
package com.jalroren.go.data.source.model;

import com.google.gson.annotations.SerializedName;
import com.jalroren.go.view.base.model.BaseModel;

public class LatestVersionModel extends BaseModel {
    @SerializedName("content")
    private String content;

    /**
     * Boxed Long, so it stays null when the key is absent.
     */
    @SerializedName("version_code")
    private Long versionCode;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(Long versionCode) {
        this.versionCode = versionCode;
    }
}
