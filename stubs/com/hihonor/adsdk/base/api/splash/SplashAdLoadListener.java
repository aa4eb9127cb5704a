/* Stand-in for the Honor ads SDK: the result of a splash ad load. */
package com.hihonor.adsdk.base.api.splash;

public interface SplashAdLoadListener {
    void onLoadSuccess(SplashExpressAd splashExpressAd);

    void onFailed(String errorCode, String errorMsg);
}
