/*
 * Keeps a reference to the activity most recently created or resumed, and shows a fixed,
 * non-cancelable anti-addiction dialog over it when addListener is called.
 * GCJointSdk.setApplication registers an instance with the application, so these lifecycle
 * callbacks keep currentActivity up to date. UserSession carries the same instance to the login
 * code. The dialog's confirm, cancel and dismiss events are forwarded to the given
 * DialogActionListener.
 */
package com.hihonor.gamecenter.fallback.core.dialog;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Bundle;

import com.hihonor.gamecenter.fallback.core.dialog.business.base.BaseDialog;
import com.hihonor.gamecenter.fallback.core.dialog.listener.DialogActionListener;

/**
 * Shows the SDK's dialogs over the game's current screen, which it follows through the
 * application's activity lifecycle.
 */
public final class DialogManager implements Application.ActivityLifecycleCallbacks {
    /**
     * Null before any activity is created, and null again after the tracked activity is destroyed.
     */
    private Activity currentActivity;

    /** Shows the anti-addiction dialog, with the listener on its buttons. */
    public void addListener(DialogActionListener listener) {
        // The dialog is bound to whatever activity is current at the time of the call, so it
        // appears over the screen in front.
        BaseDialog dialog = new BaseDialog(currentActivity);
        dialog.setTitle("防沉迷提示");
        dialog.setMessage("您今日的游戏时间已用完");
        // Back presses and outside taps don't close it. A button press dismisses the dialog the
        // usual AlertDialog way, so onConfirm or onCancel is followed by onDismiss.
        dialog.setCancelable(false);
        // The confirm handler receives the dialog itself, so the listener can act on it, for
        // example through dismissImmediately.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", (d, which) -> listener.onConfirm(dialog));
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", (d, which) -> listener.onCancel());
        dialog.setOnDismissListener(d -> listener.onDismiss());
        dialog.show();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The field is cleared only when the destroyed activity is the tracked one, so a
        // background activity being destroyed doesn't drop the screen in front.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
