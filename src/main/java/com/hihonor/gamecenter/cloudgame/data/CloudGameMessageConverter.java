package com.hihonor.gamecenter.cloudgame.data;

import org.json.JSONException;
import org.json.JSONObject;

public final class CloudGameMessageConverter {
    /**
     * Reads {"state": int, "businessBody": object or JSON text}; null for text that is not a cloud
     * message.
     */
    public CloudGameMessage parseCloudGameMessage(String message) {
        try {
            JSONObject json = new JSONObject(message);
            // A missing or non-numeric state throws JSONException, so the text counts as not a
            // cloud message.
            return new CloudGameMessage(json.getInt("state"), json.optString("businessBody", null));
        } catch (JSONException e) {
            return null;
        }
    }
}
