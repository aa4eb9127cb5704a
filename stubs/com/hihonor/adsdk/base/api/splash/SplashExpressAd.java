/*
 * Stand-in for the Honor ads SDK's splash ad: no ad is fetched or drawn. Its view is a solid
 * placeholder with a skip button. Shown, it reports an impression and starts its countdown; a tap
 * on it is a click; the skip button (type 1) or the end of the countdown (type 2) skips it.
 */
package com.hihonor.adsdk.base.api.splash;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.hihonor.adsdk.base.callback.AdListener;

public class SplashExpressAd {
    private static final long COUNTDOWN_MS = 5000;

    private final FrameLayout adView;

    private AdListener listener = new AdListener();

    private boolean skipped;

    private final Runnable countdownEnd = () -> skip(2);

    public SplashExpressAd(Context context) {
        adView = new FrameLayout(context) {
            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                listener.onAdImpression();
                postDelayed(countdownEnd, COUNTDOWN_MS);
            }

            @Override
            protected void onDetachedFromWindow() {
                removeCallbacks(countdownEnd);
                super.onDetachedFromWindow();
            }
        };
        adView.setBackgroundColor(0xFFF2B33D);
        adView.setOnClickListener(v -> listener.onAdClicked());
        Button skipButton = new Button(context);
        skipButton.setText("跳过");
        skipButton.setOnClickListener(v -> skip(1));
        adView.addView(skipButton, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public FrameLayout getExpressAdView() {
        return adView;
    }

    private void skip(int type) {
        if (!skipped) {
            skipped = true;
            adView.removeCallbacks(countdownEnd);
            listener.onAdSkip(type);
        }
    }
}
