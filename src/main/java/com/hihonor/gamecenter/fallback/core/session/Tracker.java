package com.hihonor.gamecenter.fallback.core.session;

import com.hihonor.gamecenter.gamesdk.sdk.logger.SDKLog;

/** Records the login's tracking events in the SDK log. */
public final class Tracker {
    public void setTrackValue(String value) {
        // Logs at info level only; nothing is sent or stored.
        SDKLog.INSTANCE.i("Tracker", "track value:" + value);
    }
}
