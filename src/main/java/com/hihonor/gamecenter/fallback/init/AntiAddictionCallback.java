/*
 * The game's onExit hook, handed in through AppParams.Builder.
 */
package com.hihonor.gamecenter.fallback.init;

public interface AntiAddictionCallback {
    void onExit();
}
