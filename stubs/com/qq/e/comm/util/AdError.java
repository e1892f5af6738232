// A stand-in for Tencent's ad SDK: the error an ad request reports.
package com.qq.e.comm.util;

import android.text.TextUtils;

public class AdError {

    /** The code of the error for a request whose app id or slot id is empty. */
    public static final int ERROR_EMPTY_ID = 1;

    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /** The error for a request whose app id or slot id is empty, or null when both are given. */
    public static AdError ofEmptyId(String appId, String posId) {
        if (TextUtils.isEmpty(appId)) {
            return new AdError(ERROR_EMPTY_ID, "appId is empty");
        }
        return TextUtils.isEmpty(posId) ? new AdError(ERROR_EMPTY_ID, "posId is empty") : null;
    }
}
