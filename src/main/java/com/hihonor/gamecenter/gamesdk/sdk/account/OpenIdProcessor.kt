package com.hihonor.gamecenter.gamesdk.sdk.account

/** Turns an openid or token from the cloud side into the form the SDK stores: as it came. */
class OpenIdProcessor {
    fun process(value: String): String = value

    companion object {
        @JvmField
        val instance = OpenIdProcessor()
    }
}
