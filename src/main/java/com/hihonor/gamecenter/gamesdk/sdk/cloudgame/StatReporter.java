package com.hihonor.gamecenter.gamesdk.sdk.cloudgame;

import com.hihonor.gamecenter.gamesdk.sdk.logger.SDKLog;

/** Reports how the cloud init went, as lines in the SDK log. */
public final class StatReporter {
    public static final StatReporter instance = new StatReporter();

    private static final String TAG = "StatReporter";

    public void report(long duration, int code, String message) {
        SDKLog.INSTANCE.i(TAG, "init duration:" + duration + "ms, code:" + code + ", message:" + message);
    }

    public void reportServiceDisconnected(int code, String message) {
        SDKLog.INSTANCE.i(TAG, "service disconnected, code:" + code + ", message:" + message);
    }

    /**
     * report with default arguments, as Kotlin callers pass them: each argument whose bit is set in
     * mask takes its default (code, bit 2: 0; message, bit 4: "").
     */
    public static void report$default(StatReporter reporter, long duration, int code, String message, int mask,
                                      Object marker) {
        if ((mask & 2) != 0) {
            code = 0;
        }
        if ((mask & 4) != 0) {
            message = "";
        }
        reporter.report(duration, code, message);
    }
}
