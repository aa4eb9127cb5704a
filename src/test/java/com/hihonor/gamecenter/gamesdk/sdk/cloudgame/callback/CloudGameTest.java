/*
 * Robolectric tests that drive the cloud path through a MessageSDK stub. A system property turns
 * cloud mode on, and a cloud-side lambda records each outgoing text and answers with a fixed
 * reply. They check HonorCloudGame's text flow in both directions and its main-thread delivery,
 * and how cloud init replies land in SdkSettings, the StatReporter log and APICallback. They also
 * check how JumpCommunityCallback turns each reply into one result. SdkSettings.instance is shared
 * by the whole process, so each test first sets the fields it later reads.
 */
package com.hihonor.gamecenter.gamesdk.sdk.cloudgame.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cloudplay.messagesdk.MessageSDK;
import com.hihonor.gamecenter.cloudgame.haima.HonorCloudGame;
import com.hihonor.gamecenter.gamesdk.common.framework.ErrorCode;
import com.hihonor.gamecenter.gamesdk.sdk.account.SdkSettings;
import com.hihonor.gamecenter.gcjointsdk.APICallback;
import com.hihonor.gamecenter.gcjointsdk.sdk.AppParams;
import com.hihonor.gamecenter.gcjointsdk.sdk.GCJointSdk;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** The SDK on a cloud phone: HonorCloudGame, the cloud init and the jump to the community. */
@RunWith(RobolectricTestRunner.class)
public class CloudGameTest {
    /**
     * Each callback outcome is stored as one string, "success <msg>" or "<code> <msg>", so a whole
     * sequence compares in one assertEquals.
     */
    private final List<String> results = new ArrayList<>();

    private final List<String> sent = new ArrayList<>();

    private final APICallback callback = new APICallback() {
        @Override
        public void onSuccess(String responseMsg) {
            results.add("success " + responseMsg);
        }

        @Override
        public void onFailure(int resultCode, String responseMsg) {
            results.add(resultCode + " " + responseMsg);
        }
    };

    @After
    public void leaveTheCloud() {
        // Clearing the property and the stub keeps one test's cloud mode from reaching the next,
        // including the first isRunOnCloud check of the HonorCloudGame test.
        System.clearProperty(MessageSDK.RUNNING_CLOUD);
        MessageSDK.getInstance().setCloudSide(null);
    }

    private static String reply(int state, String body) throws Exception {
        // put stores the body as a string, so businessBody arrives as JSON text, which the
        // converter reads with optString.
        return new JSONObject().put("state", state).put("businessBody", body).toString();
    }

    /** The cloud side answers each message the app sends with the given reply. */
    private void cloudInit(String reply) {
        System.setProperty(MessageSDK.RUNNING_CLOUD, "true");
        MessageSDK.getInstance().setCloudSide(message -> {
            sent.add(message);
            // The reply is fed back from inside the send, and the idle below lets its main-thread
            // delivery run before the assertions.
            MessageSDK.getInstance().receive(reply);
        });
        GCJointSdk.init(new AppParams.Builder().setAppId("app-1").build(), callback);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String failure(ErrorCode code) {
        return code.getCode() + " " + code.getMessage();
    }

    @Test
    public void honorCloudGameFollowsTheSettingAndHandsTextBothWays() {
        HonorCloudGame game = new HonorCloudGame();
        assertFalse(game.isRunOnCloud());
        System.setProperty(MessageSDK.RUNNING_CLOUD, "true");
        assertTrue(game.isRunOnCloud());

        MessageSDK.getInstance().setCloudSide(sent::add);
        game.sendMessage("hello cloud");
        assertEquals(List.of("hello cloud"), sent);

        List<Looper> loopers = new ArrayList<>();
        game.setReceiver(message -> {
            results.add(message);
            loopers.add(Looper.myLooper());
        });
        MessageSDK.getInstance().receive("hello app");
        // Nothing arrives until the main looper idles, and a null text reaches the receiver as an
        // empty string, as the expected list shows.
        MessageSDK.getInstance().receive(null);
        assertTrue(results.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("hello app", ""), results);
        assertSame(Looper.getMainLooper(), loopers.get(0));
    }

    @Test
    public void cloudInitSuccessStoresTheSettingsAndReportsCodeZero() throws Exception {
        // unionId is set in advance because a reply without unionId leaves the stored value as it
        // was, as the later "union-old" assertion shows.
        SdkSettings.instance.setUnionId("union-old");
        SdkSettings.instance.setInitialized(false);
        String message = "{\"openid\":\"open-9\"}";
        // In a full success reply, openid open-9 is read out of the message JSON, while the game's
        // callback gets the message text unchanged.
        cloudInit(reply(0, new JSONObject().put("welComeHasFinished", true).put("message", message)
                .put("token", "token-9").put("cloudRealNameAuthMode", 2).put("mode2IsRealName", true)
                .put("apiException", new JSONObject().put("errorCode", 0)).toString()));

        assertEquals("app-1", new JSONObject(sent.get(0)).getString("appId"));
        assertEquals(List.of("success " + message), results);
        SdkSettings settings = SdkSettings.instance;
        assertTrue(settings.getWelcomeHasFinished());
        assertEquals("open-9", settings.getOpenId());
        assertEquals("token-9", settings.getToken());
        assertEquals("union-old", settings.getUnionId());
        assertEquals(2, settings.getCloudRealNameAuthMode());
        assertTrue(settings.getMode2IsRealName());
        assertTrue(settings.getInitialized());
        // errorCode 0 with no message gives an empty message, so the first StatReporter line ends
        // with "code:0, message:".
        assertTrue(ShadowLog.getLogsForTag("StatReporter").get(0).msg.endsWith("code:0, message:"));

        results.clear();
        // A message that isn't JSON sets openid and token back to empty but still succeeds with
        // the raw text, and unionId is taken when the reply has one.
        cloudInit(reply(0, new JSONObject().put("message", "not json").put("unionId", "union-new")
                .put("apiException", new JSONObject().put("errorCode", 0)).toString()));
        assertEquals("", settings.getOpenId());
        assertEquals("", settings.getToken());
        assertEquals("union-new", settings.getUnionId());
        assertEquals(List.of("success not json"), results);
    }

    @Test
    public void cloudInitFailuresReportTheirCodeAndResetTheRealNameMode() throws Exception {
        String apiError = new JSONObject().put("errorCode", 2003).put("message", "disconnected").toString();
        // Set to 2 first, so each failure below can show it reset to 0.
        SdkSettings.instance.setCloudRealNameAuthMode(2);
        // State 0 with an apiException of 2003 counts as a failure and is expected as a disconnect
        // line, the second StatReporter entry.
        cloudInit(reply(0, new JSONObject().put("apiException", new JSONObject(apiError)).toString()));
        assertEquals(0, SdkSettings.instance.getCloudRealNameAuthMode());
        assertTrue(ShadowLog.getLogsForTag("StatReporter").get(1).msg.startsWith("service disconnected"));

        SdkSettings.instance.setCloudRealNameAuthMode(2);
        // State 1 with the same error as the body gives the same code and message.
        cloudInit(reply(1, apiError));
        assertEquals(0, SdkSettings.instance.getCloudRealNameAuthMode());

        // Unreadable text, an unknown state 7, and a body that is a JSON array instead of an
        // object each end as GAME_STATE_FAILED.
        cloudInit("not a cloud message");
        cloudInit(reply(7, "{}"));
        cloudInit(reply(0, "[]"));
        String failed = failure(ErrorCode.GAME_STATE_FAILED);
        assertEquals(List.of("2003 disconnected", "2003 disconnected", failed, failed, failed), results);
    }

    @Test
    public void jumpCommunityRepliesBecomeOneResultEach() throws Exception {
        JumpCommunityCallback jump = new JumpCommunityCallback(callback);
        // errorCode 0 gives success with a fixed text, and 1004 passes through as
        // NO_GAME_COMMUNITY_CONFIGURED. Any other code, unreadable text, an array body or an
        // unknown state becomes NOT_SUPPORT_JUMPING_TO_GAME_COMMUNITY. State 1 reports the body's
        // own code and message.
        jump.onMessage(reply(0, "{\"errorCode\":0}"));
        jump.onMessage(reply(0, "{\"errorCode\":" + ErrorCode.NO_GAME_COMMUNITY_CONFIGURED.getCode() + "}"));
        jump.onMessage(reply(0, "{\"errorCode\":5}"));
        jump.onMessage("unreadable");
        jump.onMessage(reply(0, "[]"));
        jump.onMessage(reply(3, "{}"));
        jump.onMessage(reply(1, "{\"errorCode\":77,\"message\":\"remote says no\"}"));
        String notSupported = failure(ErrorCode.NOT_SUPPORT_JUMPING_TO_GAME_COMMUNITY);
        assertEquals(List.of("success jump to community success", failure(ErrorCode.NO_GAME_COMMUNITY_CONFIGURED),
                notSupported, notSupported, notSupported, notSupported, "77 remote says no"), results);
    }
}
