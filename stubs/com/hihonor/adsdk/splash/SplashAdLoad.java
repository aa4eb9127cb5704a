/*
 * Stand-in for the Honor ads SDK's splash loader: nothing is fetched. A load answers on the main
 * thread: a placeholder ad once HnAds has been initialized with an app id and the slot id is not
 * empty, else onFailed with a code and a message.
 */
package com.hihonor.adsdk.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.hihonor.adsdk.base.AdSlot;
import com.hihonor.adsdk.base.HnAds;
import com.hihonor.adsdk.base.api.splash.SplashAdLoadListener;
import com.hihonor.adsdk.base.api.splash.SplashExpressAd;

public class SplashAdLoad {
    private final SplashAdLoadListener listener;

    private final AdSlot adSlot;

    private SplashAdLoad(SplashAdLoadListener listener, AdSlot adSlot) {
        this.listener = listener;
        this.adSlot = adSlot;
    }

    public void loadAd() {
        Context context = HnAds.get().getContext();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (context == null) {
                listener.onFailed("-1", "HnAds is not initialized with an app id");
            } else if (adSlot == null || TextUtils.isEmpty(adSlot.getSlotId())) {
                listener.onFailed("-2", "empty slot id");
            } else {
                listener.onLoadSuccess(new SplashExpressAd(context));
            }
        });
    }

    public static class Builder {
        private SplashAdLoadListener listener;

        private AdSlot adSlot;

        public Builder setSplashAdLoadListener(SplashAdLoadListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setAdSlot(AdSlot adSlot) {
            this.adSlot = adSlot;
            return this;
        }

        public SplashAdLoad build() {
            return new SplashAdLoad(listener, adSlot);
        }
    }
}
