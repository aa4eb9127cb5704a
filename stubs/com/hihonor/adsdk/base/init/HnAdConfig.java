/* Stand-in for the Honor ads SDK: the config that HnAds.init takes. */
package com.hihonor.adsdk.base.init;

public class HnAdConfig {
    private final String appId;

    private HnAdConfig(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public static class Builder {
        private String appId;

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setAppKey(String appKey) {
            return this;
        }

        public Builder setSupportMultiProcess(boolean supportMultiProcess) {
            return this;
        }

        public Builder setWxOpenAppId(String wxOpenAppId) {
            return this;
        }

        public Builder setCustomController(HnCustomController controller) {
            return this;
        }

        public HnAdConfig build() {
            return new HnAdConfig(appId);
        }
    }
}
