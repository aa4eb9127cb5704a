/*
 * Writes init results as info lines under the tag StatReporter through SDKLog. CloudGameTest reads
 * these lines back from the log, so their wording is checked.
 */
package com.hihonor.gamecenter.gamesdk.sdk.cloudgame;

import com.hihonor.gamecenter.gamesdk.sdk.logger.SDKLog;

/** Reports how the cloud init went, as lines in the SDK log. */
public final class StatReporter {
    public static final StatReporter instance = new StatReporter();

    private static final String TAG = "StatReporter";

    public void report(long duration, int code, String message) {
        // With an empty message the line ends in "code:0, message:", which is the text the cloud
        // success test matches.
        SDKLog.INSTANCE.i(TAG, "init duration:" + duration + "ms, code:" + code + ", message:" + message);
    }

    public void reportServiceDisconnected(int code, String message) {
        SDKLog.INSTANCE.i(TAG, "service disconnected, code:" + code + ", message:" + message);
    }
}
