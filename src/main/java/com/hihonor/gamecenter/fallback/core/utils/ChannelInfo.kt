package com.hihonor.gamecenter.fallback.core.utils

import com.hihonor.gamecenter.gamesdk.sdk.AppContextProvider

object ChannelInfo {
    /** The channel the game came through: the package that installed it, "" when unknown. */
    @Suppress("DEPRECATION")
    fun getChannel(): String {
        // Before setApplication has run there is no context, so the channel is empty.
        val context = AppContextProvider.sAppContext ?: return ""
        return context.packageManager.getInstallerPackageName(context.packageName) ?: ""
    }
}
