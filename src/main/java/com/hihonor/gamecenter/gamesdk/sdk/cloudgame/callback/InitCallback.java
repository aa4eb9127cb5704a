/*
 * Handles the cloud-game reply to an init request: it parses the raw message into a state and a
 * business body, updates the shared SdkSettings singleton, reports elapsed time and outcome to
 * StatReporter, and ends in one onSuccess or onFailure call on the wrapped APICallback. State 0
 * carries a ResultBean whose embedded ApiException decides success or failure. State 1 carries an
 * ApiException. Any other state, or a message that does not parse, becomes GAME_STATE_FAILED.
 * Timing is measured from construction, so an instance reused for a later reply would report time
 * since its creation, not since that reply's request.
 */
package com.hihonor.gamecenter.gamesdk.sdk.cloudgame.callback;

import android.os.SystemClock;

import com.hihonor.gamecenter.cloudgame.data.CloudGameMessage;
import com.hihonor.gamecenter.cloudgame.data.CloudGameMessageConverter;
import com.hihonor.gamecenter.gamesdk.common.framework.ErrorCode;
import com.hihonor.gamecenter.gamesdk.common.framework.data.ApiException;
import com.hihonor.gamecenter.gamesdk.common.framework.data.ResultBean;
import com.hihonor.gamecenter.gamesdk.common.framework.utils.JsonUtil;
import com.hihonor.gamecenter.gamesdk.sdk.logger.SDKLog;
import com.hihonor.gamecenter.gamesdk.sdk.account.OpenIdProcessor;
import com.hihonor.gamecenter.gamesdk.sdk.account.SdkSettings;
import com.hihonor.gamecenter.gamesdk.sdk.cloudgame.StatReporter;
import com.hihonor.gamecenter.gcjointsdk.APICallback;

import org.json.JSONObject;

public final class InitCallback implements MessageHandler2 {
    private final APICallback callback;

    private final CloudGameMessageConverter messageConverter = new CloudGameMessageConverter();

    public InitCallback(APICallback apiCallback) {
        this.callback = apiCallback;
    }

    /**
     * Instance field initializers run before the constructor body, so this captures the creation
     * time even though it is declared after the constructor; every report subtracts it from the
     * current elapsedRealtime, e.g. created at 10000 ms and answered at 10350 ms gives 350.
     */
    private long startTime = SystemClock.elapsedRealtime();

    @Override
    public void onMessage(String message) {
        CloudGameMessage cloudMessage = messageConverter.parseCloudGameMessage(message);
        // A message the converter cannot turn into a CloudGameMessage yields null here and is
        // reported and failed as GAME_STATE_FAILED without touching SdkSettings.
        if (cloudMessage == null) {
            StatReporter.instance.report(SystemClock.elapsedRealtime() - startTime, ErrorCode.GAME_STATE_FAILED.getCode(),
                    "cloudGameMessage is null ");
            callback.onFailure(ErrorCode.GAME_STATE_FAILED.getCode(),
                    ErrorCode.GAME_STATE_FAILED.getMessage());
            return;
        }
        switch (cloudMessage.getState()) {
            case 0:
                SDKLog.INSTANCE.d("ProxyApi", "init success result received");
                String successBody = cloudMessage.getBusinessBody();
                ResultBean bean = JsonUtil.INSTANCE.parse(successBody, ResultBean.class);
                SDKLog.INSTANCE.d("ProxyApi", "init result bean:" + bean);
                if (bean == null) {
                    StatReporter.instance.report(SystemClock.elapsedRealtime() - startTime, ErrorCode.GAME_STATE_FAILED.getCode(),
                            "resultBean is null");
                    callback.onFailure(ErrorCode.GAME_STATE_FAILED.getCode(),
                            ErrorCode.GAME_STATE_FAILED.getMessage());
                    return;
                }
                // These four flags are stored before the error check, so they are updated even
                // when the bean reports a failure below.
                SdkSettings.instance.setWelcomeHasFinished(bean.welComeHasFinished);
                SdkSettings.instance.setFirstInit(bean.isFirstInit);
                SdkSettings.instance.setNotifyFinished(bean.hasNotifyFinished);
                SdkSettings.instance.setGameUpdateCanceled(bean.isGameUpdateCanceled);
                // A parsed bean can still carry a failure: any non-zero code in its ApiException
                // is forwarded to the caller unchanged, and the real-name settings are reset to
                // mode 0 and not-real-name.
                if (bean.apiException.getErrorCode() != 0) {
                    SDKLog.INSTANCE.d("ProxyApi", bean + "startInit is onFailure");
                    StatReporter.instance.report(SystemClock.elapsedRealtime() - startTime, bean.apiException.getErrorCode(),
                            bean.message);
                    callback.onFailure(bean.apiException.getErrorCode(), bean.apiException.getMessage());
                    SdkSettings.instance.setCloudRealNameAuthMode(0);
                    SdkSettings.instance.setMode2IsRealName(false);
                    // A disconnection gets a second, dedicated report in addition to the generic
                    // one above.
                    if (bean.apiException.getErrorCode() == ApiException.SERVICE_ERROR_SERVICE_DISCONNECTED) {
                        StatReporter.instance.reportServiceDisconnected(bean.apiException.getErrorCode(), bean.message);
                    }
                } else {
                    try {
                        // A null message becomes an empty string, which org.json rejects with a
                        // JSONException; that case and a missing openid key both land in the catch
                        // and clear the stored open id rather than keeping an old one.
                        JSONObject messageJson = new JSONObject(bean.message == null ? "" : bean.message);
                        String openId = messageJson.getString("openid");
                        if (!(openId == null || openId.length() == 0)) {
                            SdkSettings.instance.setOpenId(OpenIdProcessor.instance.process(openId));
                        } else {
                            SdkSettings.instance.setOpenId("");
                        }
                    } catch (Throwable th) {
                        SdkSettings.instance.setOpenId("");
                    }
                    // The token follows the same rule as the open id: a non-empty value is passed
                    // through OpenIdProcessor before it is stored, and an empty or null one clears
                    // the setting.
                    if (!(bean.token == null || bean.token.length() == 0)) {
                        SdkSettings.instance.setToken(OpenIdProcessor.instance.process(bean.token));
                    } else {
                        SdkSettings.instance.setToken("");
                    }
                    // Unlike the open id and token, a null union id leaves the previously stored
                    // value in place.
                    if (bean.unionId != null) {
                        SdkSettings.instance.setUnionId(bean.unionId);
                    }
                    SdkSettings.instance.setExtendedJsonData(bean.extendedJsonDataBean);
                    SdkSettings.instance.setCloudRealNameAuthMode(bean.cloudRealNameAuthMode);
                    SdkSettings.instance.setMode2IsRealName(bean.mode2IsRealName);

                    // Marked initialized before onSuccess so that code run from the callback
                    // already sees the new state.
                    SdkSettings.instance.setInitialized(true);
                    // This reports the elapsed time with error code 0 and an empty message.
                    StatReporter.instance.report(SystemClock.elapsedRealtime() - startTime, 0, "");
                    callback.onSuccess(bean.message);
                }

                break;
            case 1:
                // A failure reply logs the whole raw message and reads its body as an
                // ApiException, whose code and message reach the caller unchanged; as with a
                // failed bean, the real-name settings are reset and a disconnection is reported
                // separately.
                SDKLog.INSTANCE.d("ProxyApi", "init failure result:" + message);
                String failureBody = cloudMessage.getBusinessBody();
                ApiException apiException = JsonUtil.INSTANCE.parse(failureBody, ApiException.class);
                SDKLog.INSTANCE.d("ProxyApi", "init bean:" + apiException);
                if (apiException != null) {
                    StatReporter.instance.report(SystemClock.elapsedRealtime() - startTime, apiException.getErrorCode(),
                            apiException.getMessage());
                    callback.onFailure(apiException.getErrorCode(), apiException.getMessage());
                    SdkSettings.instance.setCloudRealNameAuthMode(0);
                    SdkSettings.instance.setMode2IsRealName(false);
                    if (apiException.getErrorCode() == ApiException.SERVICE_ERROR_SERVICE_DISCONNECTED) {
                        StatReporter.instance.reportServiceDisconnected(apiException.getErrorCode(), apiException.getMessage());
                    }
                } else {
                    // If the body does not parse, the caller gets GAME_STATE_FAILED instead of a
                    // code taken from the reply.
                    StatReporter.instance.report(SystemClock.elapsedRealtime() - startTime, ErrorCode.GAME_STATE_FAILED.getCode(),
                            "apiException is null");
                    callback.onFailure(ErrorCode.GAME_STATE_FAILED.getCode(),
                            ErrorCode.GAME_STATE_FAILED.getMessage());
                }
                break;
            default:
                // Any state other than 0 or 1 is treated as malformed; the unexpected state value
                // goes only into the stat message, and the caller sees GAME_STATE_FAILED.
                StatReporter.instance.report(SystemClock.elapsedRealtime() - startTime, ErrorCode.GAME_STATE_FAILED.getCode(),
                        "cloudGameMessage.state is error : " + cloudMessage.getState());
                callback.onFailure(ErrorCode.GAME_STATE_FAILED.getCode(),
                        ErrorCode.GAME_STATE_FAILED.getMessage());
                break;

        }
    }
}
