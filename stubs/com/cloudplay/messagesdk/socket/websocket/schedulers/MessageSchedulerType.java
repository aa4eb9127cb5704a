/* Stand-in for the cloud message SDK: the thread a handler gets its messages on. */
package com.cloudplay.messagesdk.socket.websocket.schedulers;

public enum MessageSchedulerType {
    MAIN_THREAD
}
