package com.hihonor.gamecenter.gamesdk.sdk;

import android.content.Context;

/** The application's context, set by GCJointSdk.setApplication. */
public final class AppContextProvider {
    /**
     * Null until setApplication runs; ChannelInfo then reports an empty channel.
     */
    public static Context sAppContext;

    private AppContextProvider() {
    }
}
