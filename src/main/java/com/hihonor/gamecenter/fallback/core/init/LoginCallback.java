/*
 * Receives the fallback login's outcome: a CallbackSuccessBean on success, or an error code and
 * message.
 */
package com.hihonor.gamecenter.fallback.core.init;

import com.hihonor.gamecenter.gamesdk.common.framework.data.CallbackSuccessBean;

public interface LoginCallback {
    void onSuccess(CallbackSuccessBean bean);

    void onFailure(int code, String message);
}
