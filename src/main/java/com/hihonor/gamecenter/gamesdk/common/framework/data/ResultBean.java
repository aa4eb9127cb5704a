package com.hihonor.gamecenter.gamesdk.common.framework.data;

import java.util.Map;

/** The cloud side's answer to the init request. */
public final class ResultBean {
    /**
     * The reply's JSON keys match these names, welComeHasFinished's spelling included; renaming a
     * field stops it being filled.
     */
    public boolean welComeHasFinished;

    public boolean isFirstInit;

    public boolean hasNotifyFinished;

    public boolean isGameUpdateCanceled;

    public ApiException apiException;

    /** JSON text with the player's openid. */
    public String message;

    public String token;

    public String unionId;

    public Map<String, Object> extendedJsonDataBean;

    public int cloudRealNameAuthMode;

    public boolean mode2IsRealName;
}
