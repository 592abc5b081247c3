package com.jalroren.go.domain.error;

/**
 * A failure as the screens show it. errorType 0: no answer (network, timeout); 1: the server
 * answered with an error, errorCode is its numeric status as text (420: terminal must
 * authenticate again); anything else: unknown.
 */
public class ErrorModel {

    private final int errorType;
    private final String errorCode;
    private final String errorDes;

    public ErrorModel(int errorType, String errorCode, String errorDes) {
        this.errorType = errorType;
        this.errorCode = errorCode;
        this.errorDes = errorDes;
    }

    public int getErrorType() {
        return errorType;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorDes() {
        return errorDes;
    }
}
