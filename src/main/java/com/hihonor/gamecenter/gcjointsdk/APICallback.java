package com.hihonor.gamecenter.gcjointsdk;

/** The result of a joint SDK call: a JSON text on success, a code and message on failure. */
public interface APICallback {
    /**
     * After a cloud init this is the reply's message text, even when it isn't JSON.
     */
    void onSuccess(String responseMsg);

    void onFailure(int resultCode, String responseMsg);
}
