/*
 * Starts each of the app's screens under Robolectric with the stubbed account, ads and cloud
 * message services, and checks where each one leads. The splash tests look at the ad placed in
 * root_view, its toasts and the hand-off to LoadSoActivity. The login tests check the toast, the
 * three-second delay before UnityPlayerActivity, and the failure dialog whose positive button
 * retries. signOut resets the account, the cloud property and the cloud side after each test,
 * since the stubs keep them in static fields or system properties.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.FrameLayout;

import com.cloudplay.messagesdk.MessageSDK;
import com.hihonor.account.HonorAccountService;
import com.hihonor.adsdk.base.HnAds;
import com.hihonor.adsdk.base.init.HnAdConfig;
import com.hihonor.gamecenter.gamesdk.sdk.AppContextProvider;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The app's jobs, each from the screen the manifest starts. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Has every profile field set, unlike the account in the missing-keys test.
     */
    static final HonorAccountService.Account ADULT = new HonorAccountService.Account("token-1", "open-1",
            "union-1", "nick", "Player One", "pic-1", "https://example.invalid/p.png", true, true, 0, 0);

    @After
    public void signOut() {
        HonorAccountService.signIn(null);
        System.clearProperty(MessageSDK.RUNNING_CLOUD);
        MessageSDK.getInstance().setCloudSide(null);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The class name of the activity the given one started; with none started,
     * getNextStartedActivity gives null and the call throws, failing the test.
     */
    private static String nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void appStartHandsTheAppToTheJointSdk() {
        // The Application built from the manifest is the same object the joint SDK was given.
        assertSame(RuntimeEnvironment.getApplication(), AppContextProvider.sAppContext);
        assertTrue(RuntimeEnvironment.getApplication() instanceof HcxxApplition);
    }

    @Test
    public void splashShowsTheAdAndSkipGoesToLogin() {
        SplashDefaultActivity splash = Robolectric.buildActivity(SplashDefaultActivity.class).setup().get();
        // The ad load answers through a post to the main looper, so nothing is shown until the
        // looper is idled.
        idle();
        FrameLayout root = splash.findViewById(R.id.root_view);
        assertEquals(1, root.getChildCount());
        // The ad stub reports its impression when its view is attached, which raises this toast.
        assertEquals("展示成功", ShadowToast.getTextOfLatestToast());
        FrameLayout ad = (FrameLayout) root.getChildAt(0);
        ad.performClick();
        assertEquals("点击广告", ShadowToast.getTextOfLatestToast());
        // The ad's first child is the skip button; skipping starts login, finishes the splash and
        // removes the ad.
        ad.getChildAt(0).performClick();
        assertEquals("跳过广告", ShadowToast.getTextOfLatestToast());
        assertEquals(LoadSoActivity.class.getName(), nextStarted(splash));
        assertTrue(splash.isFinishing());
        assertEquals(0, root.getChildCount());
    }

    @Test
    public void comingBackAfterLeavingTheSplashGoesToLogin() {
        ActivityController<SplashDefaultActivity> controller = Robolectric.buildActivity(SplashDefaultActivity.class).setup();
        idle();
        FrameLayout root = controller.get().findViewById(R.id.root_view);
        // A click on the ad itself, not on skip, followed by leaving and coming back, is what
        // sends this screen to login.
        root.getChildAt(0).performClick();
        controller.pause().stop().restart().resume();
        assertEquals(LoadSoActivity.class.getName(), nextStarted(controller.get()));
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void adLoadFailureGoesToLoginAtOnce() {
        // Init without an app id leaves the ads stub's context null, so the splash load fails.
        HnAds.get().init(RuntimeEnvironment.getApplication(), new HnAdConfig.Builder().build());
        SplashDefaultActivity splash = Robolectric.buildActivity(SplashDefaultActivity.class).setup().get();
        idle();
        assertEquals(LoadSoActivity.class.getName(), nextStarted(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void loginSuccessOpensTheGameAfterThreeSeconds() {
        HonorAccountService.signIn(ADULT);
        LoadSoActivity login = Robolectric.buildActivity(LoadSoActivity.class).setup().get();
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // At 2.9 seconds the screen is still open; the next 100 ms make 3 seconds and start the
        // game.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertFalse(login.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(UnityPlayerActivity.class.getName(), nextStarted(login));
        assertTrue(login.isFinishing());
    }

    @Test
    public void loginSuccessWithoutSomeKeysStillOpensTheGame() throws Exception {
        // No head picture URL this time.
        HonorAccountService.signIn(new HonorAccountService.Account("token-2", "open-2", "union-2", "nick",
                "Player Two", "pic-2", null, true, true, 0, 0));
        LoadSoActivity login = Robolectric.buildActivity(LoadSoActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(UnityPlayerActivity.class.getName(), nextStarted(login));

        // On a cloud phone: the first init fails, and the retry's success carries no JSON.
        String failure = new JSONObject().put("state", 1).put("businessBody", "{\"errorCode\":2003}").toString();
        // This success's message is plain text, not the player JSON.
        String success = new JSONObject().put("state", 0).put("businessBody", new JSONObject().put("message", "ok")
                .put("apiException", new JSONObject().put("errorCode", 0))).toString();
        System.setProperty(MessageSDK.RUNNING_CLOUD, "true");
        // The cloud side answers with the failure; after idling, the retry dialog is up.
        MessageSDK.getInstance().setCloudSide(message -> MessageSDK.getInstance().receive(failure));
        login = Robolectric.buildActivity(LoadSoActivity.class).setup().get();
        idle();
        // The reply is swapped before the tap, so the retry gets the success.
        MessageSDK.getInstance().setCloudSide(message -> MessageSDK.getInstance().receive(success));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(UnityPlayerActivity.class.getName(), nextStarted(login));
    }

    @Test
    public void loginFailureShowsADialogWhoseRetryLogsInAgain() {
        // No account is signed in, so the dialog is already up when setup returns.
        LoadSoActivity login = Robolectric.buildActivity(LoadSoActivity.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Only its buttons close it; cancelling does not.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("退出", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // Signing in before the tap lets the retry find an account.
        HonorAccountService.signIn(ADULT);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(UnityPlayerActivity.class.getName(), nextStarted(login));
    }
}
