/*
 * Connects the CloudGame interface to MessageSDK's cloud channel. Construction sets up the SDK
 * with the app context and registers this object as its handler. Outgoing strings go through
 * sendMessage, and incoming text goes to the last receiver set.
 */
package com.hihonor.gamecenter.cloudgame.haima

import com.cloudplay.messagesdk.MessageSDK
import com.cloudplay.messagesdk.listener.MessageHandler
import com.cloudplay.messagesdk.listener.SendListener
import com.cloudplay.messagesdk.socket.websocket.schedulers.MessageSchedulerType
import com.hihonor.gamecenter.cloudgame.CloudGame
import com.hihonor.gamecenter.gamesdk.sdk.AppContextProvider
import com.hihonor.gamecenter.gamesdk.sdk.logger.SDKLog

class HonorCloudGame: CloudGame, MessageHandler {
    private val TAG = "HonorCloudGame"
    private var receiver: CloudGame.Receiver? = null

    /**
     * Runs for each new instance, so every construction re-initializes the shared SDK instance and
     * makes the newest object the handler.
     */
    init {
        MessageSDK.getInstance().init(AppContextProvider.sAppContext, AppContextProvider.sAppContext.packageName)
        MessageSDK.getInstance().setMessageHandler(this)
    }

    override fun isRunOnCloud(): Boolean {
        return MessageSDK.getInstance().isRunningCloud()
    }

    override fun sendMessage(message: String) {
        MessageSDK.getInstance().sendMessage(message, object : SendListener{
            override fun onResult(success: Boolean, mId: String?) {

            }
        })
    }

    override fun onTextMessage(message: String?) {
        SDKLog.d(TAG, "receive:$message")
        // A null message reaches the receiver as an empty string; with no receiver set, it is only
        // logged.
        receiver?.onMessage(message ?: "")
    }

    override fun onBinaryMessage(data: ByteArray?) {

    }

    override fun setReceiver(receiver: CloudGame.Receiver?) {
        this.receiver = receiver
    }

    /**
     * Asks the SDK to deliver handler callbacks on the main thread.
     */
    override fun getSchedulerMessageHandlerObserveOn(): MessageSchedulerType {
        return MessageSchedulerType.MAIN_THREAD
    }
}
