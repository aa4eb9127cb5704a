package com.unity3d.player.privacyview;

import android.app.Activity;

public class AppUtil {
    /**
     * The screen change animation, called right after startActivity: the new screen fades in over
     * the old one.
     */
    public static void setAnimation(Activity activity) {
        // Called any later than right after startActivity or finish, this has no effect.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
