package com.jalroren.go.view.base.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Error fields a reply can carry next to its data. Room keeps them as the columns errorCode and
 * error of the tables of subclasses. An absent key leaves both null.
 */
public class BaseModel implements Serializable {

    @SerializedName("ErrorCode")
    private String errorCode;

    @SerializedName("Error")
    private String error;

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
