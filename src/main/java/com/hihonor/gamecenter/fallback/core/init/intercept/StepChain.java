/*
 * Runs the interceptors from InterceptorRegistry one at a time. Each proceed call moves the index
 * forward and hands a fresh StepChain holding that index to the next interceptor, which calls
 * proceed to continue. After the last interceptor, the session's token and open ID decide between
 * onFailure and a JSON result passed to onSuccess. Every link shares one UserSession, so the final
 * step reads whatever the interceptors stored there. A session not marked adult whose remaining
 * time has run out stops before success and registers a dialog listener instead.
 */
package com.hihonor.gamecenter.fallback.core.init.intercept;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.hihonor.gamecenter.fallback.core.dialog.business.base.BaseDialog;
import com.hihonor.gamecenter.fallback.core.dialog.listener.DialogActionListener;
import com.hihonor.gamecenter.fallback.core.init.LoginCallback;
import com.hihonor.gamecenter.fallback.core.session.UserSession;
import com.hihonor.gamecenter.fallback.core.utils.ChannelInfo;
import com.hihonor.gamecenter.gamesdk.common.framework.ErrorCode;
import com.hihonor.gamecenter.gamesdk.common.framework.data.CallbackSuccessBean;
import com.hihonor.gamecenter.gamesdk.sdk.logger.SDKLog;

import org.json.JSONObject;

import sgcgc2.sgc2.shngc.s_c_gcgc95;

public final class StepChain implements Interceptor.Callback {
    
    public static final Companion COMPANION = new Companion(null);
    
    private final InterceptorRegistry registry;
    
    /**
     * Incremented at the start of each proceed, so a link built with index 0 next runs interceptor
     * 1; it is reset to 0 after the last interceptor.
     */
    private int index;
    
    private final UserSession session;
    
    public StepChain(InterceptorRegistry registry, int index, UserSession session) {
        this.registry = registry;
        this.index = index;
        this.session = session;
    }
    
    @Override
    public void proceed() {
        try {
            int interceptorCount = this.registry.getInterceptors().size();
            // With no interceptors only an error is logged, and neither login callback fires.
            if (interceptorCount < 1) {
                SDKLog.INSTANCE.e("sdkInit", "init failure");
            } else {
                ++this.index;
                SDKLog.INSTANCE.i("sdkInit", "StepChain " + this.index);
                if (this.index < interceptorCount) {
                    // Each step gets its own StepChain carrying a copy of the new index. With 3
                    // interceptors, a link holding index 2 moves to 3 and goes to the completion
                    // branch.
                    this.registry.getInterceptors().get(this.index).intercept(new StepChain(this.registry, this.index, this.session));
                } else {
                    SDKLog.INSTANCE.i("sdkInit", "StepChain init success");
                    this.index = 0;
                    // Both token and open ID must be non-empty; otherwise onFailure reports
                    // SDK_TOKEN_LOGIN_INVALID.
                    if (!TextUtils.isEmpty(this.session.getToken()) && !TextUtils.isEmpty(this.session.getOpenId())) {
                        JSONObject result = new JSONObject();
                        result.put("token", this.session.getToken());
                        result.put("openid", this.session.getOpenId());
                        result.put("isAdult", this.session.isAdult());
                        result.put("hasRealName", this.session.hasRealName());
                        // Optional fields become "" when their checked source is empty.
                        // displayName is checked through the nickname but filled from
                        // getDisplayName, and headPictureURL is checked through the picture ID but
                        // filled from getHeadPictureUrl.
                        String unionId = this.session.getUnionId();
                        result.put("unionId", unionId == null || unionId.length() == 0 ? "" : this.session.getUnionId());
                        String nickName = this.session.getNickName();
                        result.put("displayName", nickName == null || nickName.length() == 0 ? "" : this.session.getDisplayName());
                        String headPictureId = this.session.getHeadPictureId();
                        result.put("headPictureURL", headPictureId == null || headPictureId.length() == 0 ? "" : this.session.getHeadPictureUrl());
                        long remainTime = 0L;
                        // Remaining time is computed only when an addiction time is set, the
                        // session is not adult and the status is 0; otherwise remainTime stays 0.
                        // Example: addiction time 600, init at 100000 ms and now at 400000 ms give
                        // 300 s elapsed and 300 remaining.
                        if (this.session.getAddictionTime() != 0L && !this.session.isAdult()) {
                            if (this.session.getAddictionStatus() == 0) {
                                long now = SystemClock.uptimeMillis();
                                long elapsedSeconds = (now - this.session.getInitSuccessTime()) / 1000;
                                long remaining = this.session.getAddictionTime() - elapsedSeconds;
                                SDKLog.INSTANCE.i("sdkInit", "remainTime:" + remaining + ",getAddictionTime2InitSuccessTime " + elapsedSeconds);
                                remainTime = remaining;
                                // At zero or below the chain stops here; neither callback is
                                // called.
                                if (remaining <= 0L) {
                                    this.showAddictionDialog();
                                    return;
                                }
                            }
                        }
                        
                        // These flags are written before onSuccess, so code run by the callback
                        // sees the updated values.
                        this.session.getSpStore().put("sp_key_account_first_login_out", true);
                        this.session.setFirstLogin(false);
                        LoginCallback loginCallback = this.session.getLoginCallback();
                        loginCallback.onSuccess(new CallbackSuccessBean(result.toString(), remainTime, this.session.getLoginType(), this.session.getToken(), this.session.isNewUser(), this.session.isLoginStateFlag(), this.session.isAccountStateFlag(), this.session.isSessionStateFlag(), this.session.getAddictionStatus(), this.session.isAddictionStateFlag(), this.session.getUnionId(), this.session.getExtraStateFlag(), ChannelInfo.INSTANCE.getChannel()));
                    } else {
                        this.session.getLoginCallback().onFailure(ErrorCode.SDK_TOKEN_LOGIN_INVALID.getCode(), ErrorCode.SDK_TOKEN_LOGIN_INVALID.getMessage());
                    }
                }
                
            }
        } catch (Throwable thrown) {
            // JSONObject.put can throw the checked JSONException. sneakyThrow rethrows that, or
            // any other throwable, unchanged and never returns.
            throw sneakyThrow(thrown);
        }
    }
    
    /**
     * Registers a listener on the session's dialog manager. Confirm and cancel both end by setting
     * the store status to "0"; cancel does so 500 ms later on the main thread.
     */
    private final void showAddictionDialog() {
        this.session.getDialogManager().addListener(new DialogActionListener() {
            @Override
            public void onConfirm(BaseDialog dialog) {
                session.getTracker().setTrackValue("1");
                // The tracker value is set before dismissing, and the status is reset only after
                // the dialog is gone.
                dialog.dismissImmediately();
                session.getSpStore().setStatus("0");
            }
            
            @Override
            public void onCancel() {
                (new Handler(Looper.getMainLooper())).postDelayed(() -> notifySession(StepChain.this), 500L);
            }
            
            private static final void notifySession(StepChain chain) {
                chain.session.getSpStore().setStatus("0");
            }
            
            @Override
            public void onDismiss() {
            }
        });
    }
    
    // Rethrows checked exceptions (e.g. from JSONObject) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    

    public static final class Companion {
        private Companion() {
        }
        
        public Companion(s_c_gcgc95 marker) {
            this();
        }
    }
}
