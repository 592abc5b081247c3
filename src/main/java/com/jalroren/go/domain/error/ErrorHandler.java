package com.jalroren.go.domain.error;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.jalroren.go.MyBaseApplication;
import com.jalroren.go.R;
import com.jalroren.go.utils.NetworkConnectionUtil;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * Turns failed calls into an ErrorModel or a message for the user.
 */
public class ErrorHandler {

    private static final String TAG = "ErrorHandler";

    /**
     * Logs the failure and tells the user: no internet when the device has no network, a timeout
     * when it has one but got no answer, and an unknown error otherwise.
     */
    public static void handleError(Throwable t) {
        Log.e(TAG, "request failed", t);
        ErrorModel errorModel = toErrorModel(t);
        int message;
        if (errorModel.getErrorType() != 0) {
            message = R.string.error_msg_unknown;
        } else if (NetworkConnectionUtil.isNetworkAvailable(MyBaseApplication.getInstance())) {
            message = R.string.error_msg_timeout;
        } else {
            message = R.string.error_msg_no_internet;
        }
        showMessage(MyBaseApplication.getInstance().getString(message));
    }

    /**
     * I/O failures (no connection, timeout) are type 0; an HTTP error status is type 1 with that
     * status as its code; anything else is type 2.
     */
    public static ErrorModel toErrorModel(Throwable t) {
        if (t instanceof IOException) {
            return new ErrorModel(0, null, t.getMessage());
        }
        if (t instanceof HttpException) {
            return new ErrorModel(1, String.valueOf(((HttpException) t).code()), t.getMessage());
        }
        return new ErrorModel(2, null, t == null ? null : t.getMessage());
    }

    /**
     * Shows a short toast from any thread.
     */
    public static void showMessage(String message) {
        new Handler(Looper.getMainLooper()).post(() ->
                Toast.makeText(MyBaseApplication.getInstance(), message, Toast.LENGTH_SHORT).show());
    }
}
