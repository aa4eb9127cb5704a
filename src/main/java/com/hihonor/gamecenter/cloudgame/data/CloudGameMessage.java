package com.hihonor.gamecenter.cloudgame.data;

/** A reply from the cloud side: its state (0 success, 1 failure) and the business body's JSON. */
public final class CloudGameMessage {
    /**
     * Only 0 and 1 have a meaning here; CloudGameTest shows a state of 7 failing the init.
     */
    private final int state;

    /**
     * Null when the reply has no businessBody key.
     */
    private final String businessBody;

    public CloudGameMessage(int state, String businessBody) {
        this.state = state;
        this.businessBody = businessBody;
    }

    public int getState() {
        return state;
    }

    public String getBusinessBody() {
        return businessBody;
    }
}
