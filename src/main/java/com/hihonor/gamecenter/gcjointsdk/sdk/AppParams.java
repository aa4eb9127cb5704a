/*
 * Settings built through Builder, whose setters return the builder so calls can be chained. build
 * reads appId and needProfile as they are at that moment, so later setter calls don't change an
 * AppParams already built. GCJointSdk.init uses the app id for the cloud path, and
 * InterceptorRegistry uses needProfile for the fallback path.
 */
package com.hihonor.gamecenter.gcjointsdk.sdk;

import com.hihonor.gamecenter.fallback.init.AntiAddictionCallback;

/** What the game hands to GCJointSdk.init. */
public final class AppParams {
    /**
     * Sent as the appId of the cloud init message; for example, "app-1" in the tests.
     */
    private final String appId;

    /**
     * False unless setNeedProfile(true) was called, in which case SignInInterceptor skips the
     * nick, display name and picture fields.
     */
    private final boolean needProfile;

    private AppParams(Builder builder) {
        this.appId = builder.appId;
        this.needProfile = builder.needProfile;
    }

    public String getAppId() {
        return appId;
    }

    /** Whether the login fills the player's nick, display name and head picture. */
    public boolean isNeedProfile() {
        return needProfile;
    }

    public static final class Builder {
        private String appId;

        private String cpId;

        private boolean needProfile;

        private String sanBoxToken;

        private AntiAddictionCallback antiAddictionCallback;

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setCpId(String cpId) {
            this.cpId = cpId;
            return this;
        }

        public Builder setNeedProfile(boolean needProfile) {
            this.needProfile = needProfile;
            return this;
        }

        public Builder setSanBoxToken(String sanBoxToken) {
            this.sanBoxToken = sanBoxToken;
            return this;
        }

        public Builder setAntiAddictionCallback(AntiAddictionCallback antiAddictionCallback) {
            this.antiAddictionCallback = antiAddictionCallback;
            return this;
        }

        public AppParams build() {
            return new AppParams(this);
        }
    }
}
