/*
 * Stand-in for the Honor ads SDK's entry point: the ad service is not rebuilt here. It keeps the
 * config from init; splash ads load only after init with an app id.
 */
package com.hihonor.adsdk.base;

import android.content.Context;
import android.text.TextUtils;

import com.hihonor.adsdk.base.init.HnAdConfig;

public class HnAds {
    private static final HnAds INSTANCE = new HnAds();

    private Context context;

    public static HnAds get() {
        return INSTANCE;
    }

    public void init(Context context, HnAdConfig config) {
        this.context = TextUtils.isEmpty(config.getAppId()) ? null : context.getApplicationContext();
    }

    /** The app's context once init has had an app id, else null. */
    public Context getContext() {
        return context;
    }
}
