package com.hihonor.gamecenter.gamesdk.sdk.account

/** What the SDK's init learned, kept for the life of the process. */
class SdkSettings {
    var welcomeHasFinished = false
    var firstInit = false
    var notifyFinished = false
    var gameUpdateCanceled = false
    var cloudRealNameAuthMode = 0
    var mode2IsRealName = false
    /**
     * A cloud init whose message has no readable openid sets this back to empty.
     */
    var openId = ""
    var token = ""
    /**
     * Kept from before when an init reply carries no unionId.
     */
    var unionId = ""
    var extendedJsonData: Map<String, Any>? = null
    var initialized = false

    companion object {
        @JvmField
        val instance = SdkSettings()
    }
}
