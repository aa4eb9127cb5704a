package com.hihonor.gamecenter.gamesdk.common.framework.data;

/** The cloud side's answer to a jump to the game community; error code 0 is success. */
public final class JumpCommunityResultBean {
    /**
     * A nonzero code other than NO_GAME_COMMUNITY_CONFIGURED reaches the game as
     * NOT_SUPPORT_JUMPING_TO_GAME_COMMUNITY.
     */
    private int errorCode;

    public int getErrorCode() {
        return errorCode;
    }
}
