/*
 * Each method hands the tag and text straight to android.util.Log at the matching level, with no
 * filtering.
 */
package com.hihonor.gamecenter.gamesdk.sdk.logger

import android.util.Log

/** The SDK's log, written to android.util.Log. */
object SDKLog {
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun i(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
