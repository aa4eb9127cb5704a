/*
 * Turns the cloud-game reply to a jump-to-community request into a single onSuccess or onFailure
 * call on the wrapped APICallback. The raw message is parsed into a state and a body; state 0
 * carries a JumpCommunityResultBean and state 1 an ApiException. Unlike the init handler, nothing
 * is stored in settings or reported to statistics, and every unparseable or unexpected input falls
 * back to NOT_SUPPORT_JUMPING_TO_GAME_COMMUNITY.
 */
package com.hihonor.gamecenter.gamesdk.sdk.cloudgame.callback;

import com.hihonor.gamecenter.cloudgame.data.CloudGameMessage;
import com.hihonor.gamecenter.cloudgame.data.CloudGameMessageConverter;
import com.hihonor.gamecenter.gamesdk.common.framework.ErrorCode;
import com.hihonor.gamecenter.gamesdk.common.framework.data.ApiException;
import com.hihonor.gamecenter.gamesdk.common.framework.data.JumpCommunityResultBean;
import com.hihonor.gamecenter.gamesdk.common.framework.utils.JsonUtil;
import com.hihonor.gamecenter.gamesdk.sdk.logger.SDKLog;
import com.hihonor.gamecenter.gcjointsdk.APICallback;

public final class JumpCommunityCallback implements MessageHandler2 {
    private final APICallback callback;

    private final CloudGameMessageConverter messageConverter = new CloudGameMessageConverter();

    public JumpCommunityCallback(APICallback apiCallback) {
        this.callback = apiCallback;
    }


    @Override
    public void onMessage(String message) {
        CloudGameMessage cloudMessage = messageConverter.parseCloudGameMessage(message);
        // An unparseable message is reported with the generic not-supported code.
        if (cloudMessage == null) {
            callback.onFailure(ErrorCode.NOT_SUPPORT_JUMPING_TO_GAME_COMMUNITY.getCode(),
                    ErrorCode.NOT_SUPPORT_JUMPING_TO_GAME_COMMUNITY.getMessage());
            return;
        }
        switch (cloudMessage.getState()) {
            case 0:
                SDKLog.INSTANCE.d("ProxyApi", "jump to community success result:" + message);
                String successBody = cloudMessage.getBusinessBody();
                JumpCommunityResultBean bean = JsonUtil.INSTANCE.parse(successBody, JumpCommunityResultBean.class);
                SDKLog.INSTANCE.d("ProxyApi", "jump to community result bean:" + bean);
                // Only two result codes survive: 0 becomes success with a fixed text, and
                // NO_GAME_COMMUNITY_CONFIGURED is passed on; any other code, e.g. a bean holding
                // 5, is collapsed into NOT_SUPPORT_JUMPING_TO_GAME_COMMUNITY, so the caller never
                // sees the original value.
                if (bean != null) {
                    int errorCode = bean.getErrorCode();
                    if (errorCode == 0) {
                        // The callback runs before the log line, so a callback that throws skips
                        // that log.
                        callback.onSuccess("jump to community success");
                        SDKLog.INSTANCE.d("ProxyApi", "jump to community success");
                    } else if (errorCode == ErrorCode.NO_GAME_COMMUNITY_CONFIGURED.getCode()) {
                        SDKLog.INSTANCE.d("ProxyApi", "community not configured");
                        callback.onFailure(ErrorCode.NO_GAME_COMMUNITY_CONFIGURED.getCode(),
                                ErrorCode.NO_GAME_COMMUNITY_CONFIGURED.getMessage());
                    } else {
                        callback.onFailure(ErrorCode.NOT_SUPPORT_JUMPING_TO_GAME_COMMUNITY.getCode(),
                                ErrorCode.NOT_SUPPORT_JUMPING_TO_GAME_COMMUNITY.getMessage());
                    }
                } else {
                    // A body that fails to parse as a bean is treated as not supported rather than
                    // as success.
                    callback.onFailure(ErrorCode.NOT_SUPPORT_JUMPING_TO_GAME_COMMUNITY.getCode(),
                            ErrorCode.NOT_SUPPORT_JUMPING_TO_GAME_COMMUNITY.getMessage());
                }
                break;
            case 1:
                SDKLog.INSTANCE.d("ProxyApi", "jump to community failure result:" + message);
                String failureBody = cloudMessage.getBusinessBody();
                ApiException apiException = JsonUtil.INSTANCE.parse(failureBody, ApiException.class);
                SDKLog.INSTANCE.d("ProxyApi", "jump to community bean:" + apiException);
                if (apiException != null) {
                    // Unlike state 0, here the reply's own error code and message reach the caller
                    // unchanged.
                    callback.onFailure(apiException.getErrorCode(), apiException.getMessage());
                } else {
                    callback.onFailure(ErrorCode.NOT_SUPPORT_JUMPING_TO_GAME_COMMUNITY.getCode(),
                            ErrorCode.NOT_SUPPORT_JUMPING_TO_GAME_COMMUNITY.getMessage());
                }
                break;
            default:
                // States other than 0 and 1 get the generic not-supported failure, and the state
                // value is not logged.
                callback.onFailure(ErrorCode.NOT_SUPPORT_JUMPING_TO_GAME_COMMUNITY.getCode(),
                        ErrorCode.NOT_SUPPORT_JUMPING_TO_GAME_COMMUNITY.getMessage());
                break;

        }
    }
}
