/*
 * The joint SDK's entry point, which picks one of two init paths. setApplication must run first:
 * it stores the context and registers the DialogManager that the fallback path passes into
 * UserSession. init either sends a JSON init request to the cloud side and lets InitCallback
 * answer the APICallback, or builds a UserSession and runs the step chain on this phone. On local
 * success it marks the first success time and passes the bean's JSON to the game.
 */
package com.hihonor.gamecenter.gcjointsdk.sdk;

import android.app.Application;

import com.hihonor.gamecenter.cloudgame.haima.HonorCloudGame;
import com.hihonor.gamecenter.fallback.core.dialog.DialogManager;
import com.hihonor.gamecenter.fallback.core.init.LoginCallback;
import com.hihonor.gamecenter.fallback.core.init.intercept.InterceptorRegistry;
import com.hihonor.gamecenter.fallback.core.init.intercept.StepChain;
import com.hihonor.gamecenter.fallback.core.session.UserSession;
import com.hihonor.gamecenter.gamesdk.common.framework.data.CallbackSuccessBean;
import com.hihonor.gamecenter.gamesdk.sdk.AppContextProvider;
import com.hihonor.gamecenter.gamesdk.sdk.cloudgame.callback.InitCallback;
import com.hihonor.gamecenter.gamesdk.sdk.logger.SDKLog;
import com.hihonor.gamecenter.gcjointsdk.APICallback;

import org.json.JSONObject;

/**
 * The joint SDK's entry point. On a cloud phone the init goes to the cloud side; otherwise the
 * fallback login runs on this phone.
 */
public final class GCJointSdk {
    private static final String TAG = "GCJointSdk";

    /**
     * Null until setApplication has run. Each later call to setApplication creates and registers
     * another instance.
     */
    private static DialogManager dialogManager;

    private GCJointSdk() {
    }

    public static void setApplication(Application application) {
        AppContextProvider.sAppContext = application;
        dialogManager = new DialogManager();
        application.registerActivityLifecycleCallbacks(dialogManager);
    }

    public static void init(AppParams params, APICallback callback) {
        HonorCloudGame cloudGame = new HonorCloudGame();
        if (cloudGame.isRunOnCloud()) {
            // The receiver is set before the request is sent, so the reply already has a handler
            // when it comes back.
            cloudGame.setReceiver(new InitCallback(callback));
            // JSONObject.quote escapes the id, so quotes or backslashes in it still give valid
            // JSON. For example, app-1 gives {"method":"init","appId":"app-1"}.
            cloudGame.sendMessage("{\"method\":\"init\",\"appId\":" + JSONObject.quote(params.getAppId()) + "}");
            return;
        }
        UserSession session = new UserSession(AppContextProvider.sAppContext, dialogManager, new LoginCallback() {
            @Override
            public void onSuccess(CallbackSuccessBean bean) {
                // This runs before the game's callback, so UserSession.initSuccessTime already
                // sees the time. markInitSuccess keeps only the first success in the process.
                UserSession.markInitSuccess();
                SDKLog.INSTANCE.i(TAG, "login success, remainTime:" + bean.getRemainTime());
                callback.onSuccess(bean.getJson());
            }

            @Override
            public void onFailure(int code, String message) {
                callback.onFailure(code, message);
            }
        });
        // StepChain raises the index before it reads it, so -1 starts at the first step.
        new StepChain(new InterceptorRegistry(session, params), -1, session).proceed();
    }
}
