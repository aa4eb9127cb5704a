package com.hihonor.gamecenter.gamesdk.sdk.cloudgame.callback;

import com.hihonor.gamecenter.cloudgame.CloudGame;

/** Turns a reply from the cloud side into the result of one SDK call. */
public interface MessageHandler2 extends CloudGame.Receiver {
    /**
     * Handlers get the raw text, which may not be a cloud message at all.
     */
    @Override
    void onMessage(String message);
}
