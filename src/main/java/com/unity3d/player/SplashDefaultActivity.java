/*
 * Shows an Honor splash ad and then moves on to LoadSoActivity. onCreate inflates the layout,
 * initView finds the ad container, and obtainAd requests the ad. When the ad loads, its view goes
 * into rootView with MyAdListener attached; when it fails, the login screen opens at once. onStop
 * sets mForceGoMain, so coming back to this screen later makes onResume move on to the login
 * screen. Skipping the ad also calls startHomeActivity.
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.hihonor.adsdk.base.AdSlot;
import com.hihonor.adsdk.base.api.splash.SplashAdLoadListener;
import com.hihonor.adsdk.base.api.splash.SplashExpressAd;
import com.hihonor.adsdk.base.callback.AdListener;
import com.hihonor.adsdk.splash.SplashAdLoad;
import com.unity3d.player.privacyview.AppUtil;

public class SplashDefaultActivity extends Activity {
    private static final String TAG = "SplashDefaultActivity";
    /* 广告位 ID */
    private final String slotId = Constant.Honor_SplanshID;
    /**
     * Container for the splash ad view, set in initView and emptied in startHomeActivity.
     */
    private FrameLayout rootView;
    /* 是否强制跳转到主页面 */
    private boolean mForceGoMain;

    private long timeOut = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setTheme(R.style.AppTheme_NoStatusBar);
        setContentView(R.layout.activity_splash_default);
        initView();
    }

    /**
     * 初始化控件
     */
    public void initView() {
        rootView = findViewById(R.id.root_view);
        obtainAd();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first onResume after onCreate sees false, so only a resume that follows onStop, such
        // as returning after the ad opened another screen, moves on.
        if (mForceGoMain) {
            startHomeActivity();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Marks that the activity has been fully hidden, so the next onResume leaves the splash
        // instead of showing the ad again.
        mForceGoMain = true;
    }

    /**
     * 获取广告
     */
    public void obtainAd() {
        AdSlot.Builder builder = new AdSlot.Builder();
        builder.setSlotId(slotId)
                .setLoadType(0);
        SplashAdLoad adLoader =
                new SplashAdLoad.Builder()
                        .setSplashAdLoadListener(new AdLoadListener())
                        .setAdSlot(builder.build())
                        .build();
        // Loading is asynchronous: the result arrives later through AdLoadListener, either
        // onLoadSuccess or onFailed.
        adLoader.loadAd();
    }

    /**
     * 跳转到登录页面
     */
    public void startHomeActivity() {
        Intent intent = new Intent(SplashDefaultActivity.this, LoadSoActivity.class);
        startActivity(intent);
        AppUtil.setAnimation(SplashDefaultActivity.this);

        // rootView is assigned in initView, so the check guards against a call before that;
        // removing the views detaches the ad view before the activity finishes.
        if (null != rootView) {
            rootView.removeAllViews();
        }
        finish();
    }

    /**
     * 自定义广告加载监听器
     */
    private class AdLoadListener implements SplashAdLoadListener {
        /**
         * 广告加载成功回调
         *
         * @param splashExpressAd 开屏广告对象
         */
        @Override
        public void onLoadSuccess(SplashExpressAd splashExpressAd) {
            // The listener is attached before the view is added, so impression and skip events
            // reach MyAdListener.
            splashExpressAd.setAdListener(new MyAdListener());
            rootView.addView(splashExpressAd.getExpressAdView());
        }

        /**
         * 广告加载失败回调
         *
         * @param errorCode 广告错误码
         * @param errorMsg  错误描述
         */
        @Override
        public void onFailed(String errorCode, String errorMsg) {
            Log.e(TAG, "开屏广告获取广告失败,onFailed: " + errorCode + ", errorMsg: " + errorMsg);
            // Same hand-off as startHomeActivity, but nothing is cleared here because no ad view
            // was added.
            Intent intent = new Intent(SplashDefaultActivity.this, LoadSoActivity.class);
            startActivity(intent);
            AppUtil.setAnimation(SplashDefaultActivity.this);
            finish();
        }
    }

    /**
     * 自定义广告事件监听器
     */
    private class MyAdListener extends AdListener {

        /**
         * 广告展示成功
         */
        @Override
        public void onAdImpression() {
            super.onAdImpression();
            Toast.makeText(SplashDefaultActivity.this, "展示成功", Toast.LENGTH_SHORT).show();
        }

        /**
         * 广告被点击
         */
        @Override
        public void onAdClicked() {
            super.onAdClicked();
            Toast.makeText(SplashDefaultActivity.this, "点击广告", Toast.LENGTH_SHORT).show();
        }

        /**
         * 广告关闭回调
         */
        @Override
        public void onAdClosed() {
            super.onAdClosed();
            Toast.makeText(SplashDefaultActivity.this, "关闭广告", Toast.LENGTH_SHORT).show();
        }

        /**
         * 广告被跳过
         *
         * @param type 跳过类型
         */
        @Override
        public void onAdSkip(int type) {
            super.onAdSkip(type);
            Toast.makeText(SplashDefaultActivity.this, "跳过广告", Toast.LENGTH_SHORT).show();
            // Of these callbacks, only a skip leaves the splash directly; the others only show a
            // toast.
            startHomeActivity();
        }

        @Override
        public void onMiniAppStarted() {
            super.onMiniAppStarted();
            // Nothing navigates here. If the mini app hides this activity, onStop sets
            // mForceGoMain, and the return passes through onResume to the login screen.
            Toast.makeText(SplashDefaultActivity.this, "跳转小程序", Toast.LENGTH_SHORT).show();

        }
    }
}
