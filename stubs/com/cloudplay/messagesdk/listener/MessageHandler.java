/* Stand-in for the cloud message SDK: what the app gets from the cloud side. */
package com.cloudplay.messagesdk.listener;

import com.cloudplay.messagesdk.socket.websocket.schedulers.MessageSchedulerType;

public interface MessageHandler {
    void onTextMessage(String message);

    void onBinaryMessage(byte[] data);

    /** The thread onTextMessage is called on. */
    MessageSchedulerType getSchedulerMessageHandlerObserveOn();
}
