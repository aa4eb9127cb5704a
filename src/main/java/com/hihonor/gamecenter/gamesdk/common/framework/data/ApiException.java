package com.hihonor.gamecenter.gamesdk.common.framework.data;

/** An error the cloud side reports: its code and message. */
public final class ApiException {
    /**
     * A cloud init that fails with this code logs a service disconnected line in StatReporter.
     */
    public static final int SERVICE_ERROR_SERVICE_DISCONNECTED = 2003;

    /**
     * Gson fills this from the reply; it stays 0 when the JSON leaves it out.
     */
    private int errorCode;

    private String message;

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "ApiException{errorCode=" + errorCode + ", message=" + message + "}";
    }
}
