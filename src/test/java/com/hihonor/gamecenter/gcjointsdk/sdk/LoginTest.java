/*
 * Runs GCJointSdk.init as the fallback login against the account the HonorAccountService stub
 * holds, and checks what reaches the APICallback. Each callback appends one string to results, so
 * a test can assert both how many callbacks came and their text. A success string also carries the
 * first-login flag, read from the SDK's SharedPreferences at that moment. The minor's test
 * advances the main looper's clock until the remaining play time runs out, then checks the
 * anti-addiction dialog, the stored status and the tracker log.
 */
package com.hihonor.gamecenter.gcjointsdk.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;

import com.hihonor.account.HonorAccountService;
import com.hihonor.gamecenter.fallback.core.session.SpStore;
import com.hihonor.gamecenter.gamesdk.common.framework.ErrorCode;
import com.hihonor.gamecenter.gcjointsdk.APICallback;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The fallback login through GCJointSdk.init, as LoadSoActivity calls it. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * One entry per callback, in call order: "flag json" for a success, "code message" for a
     * failure.
     */
    private final List<String> results = new ArrayList<>();

    /**
     * The preferences file named by SpStore; the tests read the first-login flag and the status
     * that login leaves there.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences(SpStore.NAME, Context.MODE_PRIVATE);

    @After
    public void signOut() {
        // The stub keeps the account in a static field, so it is cleared after each test to keep
        // one test's sign-in out of the next.
        HonorAccountService.signIn(null);
    }

    private static HonorAccountService.Account account(String token, String openId, boolean adult, long addictionTime) {
        // Fixes unionId to union-1, leaves names and picture fields null, and marks the account as
        // real-name verified with addiction status 0.
        return new HonorAccountService.Account(token, openId, "union-1", null, null, null, null, adult, true,
                addictionTime, 0);
    }

    private void login() {
        GCJointSdk.init(new AppParams.Builder().setAppId("app").setNeedProfile(true).build(), new APICallback() {
            @Override
            public void onSuccess(String responseMsg) {
                // Reading the flag inside onSuccess proves it was already written when the
                // callback ran.
                results.add(prefs.getBoolean("sp_key_account_first_login_out", false) + " " + responseMsg);
            }

            @Override
            public void onFailure(int resultCode, String responseMsg) {
                results.add(resultCode + " " + responseMsg);
            }
        });
    }

    @Test
    public void signedInAdultGetsTheJsonAfterTheFlagIsStored() throws Exception {
        HonorAccountService.signIn(account("token-1", "open-1", true, 0));
        login();
        assertEquals(1, results.size());
        assertTrue(results.get(0).startsWith("true "));
        // The prefix "true " is five characters, so substring(5) leaves the JSON.
        JSONObject json = new JSONObject(results.get(0).substring(5));
        assertEquals("token-1", json.getString("token"));
        assertEquals("open-1", json.getString("openid"));
        assertEquals("union-1", json.getString("unionId"));
        assertTrue(json.getBoolean("isAdult"));
        assertTrue(json.getBoolean("hasRealName"));
        // The account's null display name and picture URL come back as empty strings.
        assertEquals("", json.getString("displayName"));
        assertEquals("", json.getString("headPictureURL"));
    }

    @Test
    public void noAccountOrNoTokenOrOpenIdFails() {
        String invalid = ErrorCode.SDK_TOKEN_LOGIN_INVALID.getCode() + " " + ErrorCode.SDK_TOKEN_LOGIN_INVALID.getMessage();
        // First no account is signed in, then one with an empty token, then one with a null
        // openId; each of the three logins fails the same way.
        login();
        HonorAccountService.signIn(account("", "open-1", true, 0));
        login();
        HonorAccountService.signIn(account("token-1", null, true, 0));
        login();
        assertEquals(List.of(invalid, invalid, invalid), results);
    }

    @Test
    public void minorPlaysUntilTheTimeRunsOutThenGetsTheAntiAddictionDialog() {
        Robolectric.buildActivity(Activity.class).setup();
        HonorAccountService.signIn(account("token-1", "open-1", false, 120));
        login();
        assertEquals(1, results.size());
        // remainTime matches the account's addictionTime of 120.
        assertTrue(ShadowLog.getLogsForTag("GCJointSdk").get(0).msg.endsWith("remainTime:120"));

        // 125 seconds pass the 120 left, so the next login gets no callback and shows the dialog
        // instead.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(125));
        login();
        assertEquals(1, results.size());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals("0", prefs.getString(SpStore.KEY_STATUS, null));
        assertEquals("track value:1", ShadowLog.getLogsForTag("Tracker").get(0).msg);

        // Clearing the file removes the stored status, so the negative button's own effect can be
        // seen.
        prefs.edit().clear().commit();
        login();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(prefs.getString(SpStore.KEY_STATUS, null));
        // The negative button stores status 0 only after a delay: absent at once, present 500 ms
        // later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("0", prefs.getString(SpStore.KEY_STATUS, null));
        assertEquals(1, results.size());
    }
}
