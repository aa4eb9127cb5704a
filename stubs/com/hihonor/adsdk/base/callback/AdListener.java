/* Stand-in for the Honor ads SDK: the events of a shown ad; each does nothing unless overridden. */
package com.hihonor.adsdk.base.callback;

public class AdListener {
    public void onAdImpression() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdSkip(int type) {
    }

    public void onMiniAppStarted() {
    }
}
