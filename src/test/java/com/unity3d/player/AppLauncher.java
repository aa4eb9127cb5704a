/*
 * Plays the user through the app from its launcher activity to the game screen and prints what
 * happens. Each round follows the activity the current one started and tears the old one down only
 * if it is finishing. It then idles the main looper, reports, taps and advances the clock one
 * second, for at most 30 rounds. report and userTaps share toasts and shownDialog: report records
 * the newest showing dialog, and userTaps answers it.
 */
package com.unity3d.player;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cloudplay.messagesdk.MessageSDK;
import com.hihonor.account.HonorAccountService;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Starts the app as Android would: the Application from the manifest, then its launcher activity,
 * and each activity the app starts in turn, with the main looper running. It prints every screen,
 * toast and dialog, and taps what the user would tap. Input (system properties): account=adult
 * (default), minor or none, the account signed in on the phone; cloud=true runs the game on a cloud
 * phone, the launcher playing the cloud side.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    /**
     * How many toasts have been printed; report prints from here up to the count Robolectric has
     * seen.
     */
    private int toasts;

    /**
     * The last dialog printed, so each dialog is printed once and userTaps knows what to tap.
     */
    private AlertDialog shownDialog;

    @Test
    public void start() throws Exception {
        String account = System.getProperty("account", "adult");
        if (!account.equals("none")) {
            boolean adult = account.equals("adult");
            // addictionTime is 0 for an adult and 3600 for a minor; the ids carry the account
            // name, as in token-minor.
            HonorAccountService.signIn(new HonorAccountService.Account("token-" + account, "openid-" + account,
                    "union-" + account, account, "Player " + account, null, null, adult, true, adult ? 0 : 3600, 0));
        }
        System.out.println("phone: signed-in account: " + account);
        if (Boolean.getBoolean("cloud")) {
            System.setProperty(MessageSDK.RUNNING_CLOUD, "true");
            // Every message the app sends is answered at once with the same init success, passed
            // back through receive.
            MessageSDK.getInstance().setCloudSide(message -> {
                System.out.println("cloud side: got " + message + ", answers init success");
                MessageSDK.getInstance().receive(cloudReply());
            });
        }
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getSimpleName());
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> screen = null;
        // Thirty rounds of one simulated second each bound the run; falling out of the loop fails
        // it.
        for (int second = 0; second < 30; second++) {
            if (next != null) {
                // Only a finishing screen is torn down; one that stays open is left as it is.
                if (screen != null && screen.get().isFinishing()) {
                    screen.pause().stop().destroy();
                }
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                System.out.println("screen: " + type.getSimpleName());
                screen = Robolectric.buildActivity(type, next).setup();
                // Reaching the game activity ends the run without driving it further.
                if (screen.get() instanceof UnityPlayerActivity) {
                    return;
                }
            }
            // Runs what is posted, such as the ad load's answer, before looking at the screen.
            shadowOf(Looper.getMainLooper()).idle();
            report();
            userTaps(screen.get());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            report();
            // Null when nothing was started this round, so the same screen gets another round.
            next = shadowOf(screen.get()).getNextStartedActivity();
        }
        throw new AssertionError("the game screen was not reached");
    }

    /** The cloud side's init success: the player's JSON as LoadSoActivity reads it. */
    private static String cloudReply() {
        try {
            // The player's JSON travels as a string in businessBody.message, beside the token and
            // an apiException whose errorCode is 0.
            String player = new JSONObject().put("openid", "openid-cloud").put("unionId", "union-cloud")
                    .put("token", "token-cloud").put("isAdult", true).put("displayName", "")
                    .put("headPictureURL", "").toString();
            return new JSONObject().put("state", 0).put("businessBody", new JSONObject().put("message", player)
                    .put("token", "token-cloud").put("apiException", new JSONObject().put("errorCode", 0))).toString();
        } catch (JSONException e) {
            // JSONException is checked, so it is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    private void report() {
        for (; toasts < ShadowToast.shownToastCount(); toasts++) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A dialog is printed only while it shows and only the first time it is seen.
        if (dialog != null && dialog != shownDialog && dialog.isShowing()) {
            shownDialog = dialog;
            System.out.println("dialog: " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage());
        }
    }

    private void userTaps(Activity activity) {
        if (activity instanceof SplashDefaultActivity) {
            FrameLayout root = activity.findViewById(R.id.root_view);
            if (root.getChildCount() > 0) {
                // The ad view is the root's first child and its first child is the skip button, as
                // the ad stub builds them.
                TextView skip = (TextView) ((FrameLayout) root.getChildAt(0)).getChildAt(0);
                System.out.println("user taps: " + skip.getText());
                skip.performClick();
            }
        } else if (shownDialog != null && shownDialog.isShowing()) {
            System.out.println("user signs in on the phone, then taps: 重新登录");
            // Signing in before the tap lets the retry find an account.
            HonorAccountService.signIn(new HonorAccountService.Account("token-later", "openid-later", "union-later",
                    null, null, null, null, true, true, 0, 0));
            shownDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
    }
}
