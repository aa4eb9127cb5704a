package com.unity3d.player;

/**
 * The ids the Honor console gives this app. Replace each placeholder with the value from the
 * console before release.
 */
public class Constant {
    // Ads SDK app id and key
    public static final String Honor_AdID = "Your Honor AdID";
    public static final String Honor_AppKey = "Your Honor AppKey";
    // Joint login app id
    public static final String Honor_AppID = "Your Honor AppID";
    // Splash ad slot id
    public static final String Honor_SplanshID = "Your Honor SplashID";
}
