/*
 * Fixed failure codes with English messages for APICallback.onFailure. The tests build expected
 * results as the code and the message joined by a space.
 */
package com.hihonor.gamecenter.gamesdk.common.framework;

public enum ErrorCode {
    SDK_TOKEN_LOGIN_INVALID(1001, "token login invalid"),
    GAME_STATE_FAILED(1002, "game state failed"),
    NOT_SUPPORT_JUMPING_TO_GAME_COMMUNITY(1003, "jumping to the game community is not supported"),
    NO_GAME_COMMUNITY_CONFIGURED(1004, "no game community configured");

    private final int code;

    private final String message;

    ErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
