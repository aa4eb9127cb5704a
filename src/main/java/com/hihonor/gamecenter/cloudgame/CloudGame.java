package com.hihonor.gamecenter.cloudgame;

/** The link to the cloud side when the game runs on a cloud phone. */
public interface CloudGame {
    boolean isRunOnCloud();

    void sendMessage(String message);

    void setReceiver(Receiver receiver);

    /** Gets each text the cloud side sends. */
    interface Receiver {
        /**
         * HonorCloudGame calls this on the main looper, and a null text arrives as "".
         */
        void onMessage(String message);
    }
}
