package com.jalroren.go.domain.error;

import com.google.gson.annotations.SerializedName;

/**
 * Base of replies that report a failure as "error": {"status", "desc"}; 404 means not found.
 */
public class RetailErrorModel {

    @SerializedName("error")
    private Error error;

    public Error getError() {
        return error;
    }

    public static class Error {

        @SerializedName("status")
        private int status;

        @SerializedName("desc")
        private String desc;

        public int getStatus() {
            return status;
        }

        public String getDesc() {
            return desc;
        }
    }
}
