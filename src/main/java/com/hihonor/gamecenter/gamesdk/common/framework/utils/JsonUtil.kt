package com.hihonor.gamecenter.gamesdk.common.framework.utils

import com.google.gson.Gson
import com.google.gson.JsonParseException

object JsonUtil {
    private val gson = Gson()

    /** The object the JSON text holds, or null when it can't be read as one. */
    fun <T> parse(json: String?, type: Class<T>): T? {
        return try {
            // Null or empty text gives null; malformed text, or an array where an object is
            // expected, throws and gives null.
            gson.fromJson(json, type)
        } catch (e: JsonParseException) {
            null
        }
    }
}
