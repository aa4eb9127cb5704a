package com.unity3d.player;

import android.app.Application;

import com.hihonor.adsdk.base.HnAds;
import com.hihonor.adsdk.base.init.HnAdConfig;
import com.hihonor.adsdk.base.init.HnCustomController;
import com.hihonor.gamecenter.gcjointsdk.sdk.GCJointSdk;

public class HcxxApplition extends Application {
    /**
     * Assigned in onCreate before any SDK call and kept for the life of the process; it is null
     * until onCreate runs.
     */
    public static HcxxApplition act = null;
    @Override
    public void onCreate() {
        super.onCreate();
        act = this;
        // Honor joint login
        GCJointSdk.setApplication(this);
        HnAdConfig adConfig = new HnAdConfig.Builder()
                // Set the advertising ID assigned by Honor to the developer.
                .setAppId(Constant.Honor_AdID)
                .setAppKey(Constant.Honor_AppKey)
                // Set the multi-process adaptation flag.
                .setSupportMultiProcess(true)
                // Set the wechat openAppId
                .setWxOpenAppId("Your WeChat AppId")
                // Call this method to use an interface to control whether to obtain app list data.
                .setCustomController(new HnCustomController() {
                    @Override
                    public boolean isCanGetAllPackages() {
                        // Do not obtain the app list.
                        return false;
                    }
                })
                .build();
        // The ad SDK starts only after the joint login SDK has received the application. It runs
        // again in every process that creates this Application.
        HnAds hnAds = HnAds.get();
        hnAds.init(this, adConfig);
    }
}
