/*
 * Stand-in for the cloud platform's message SDK: the cloud platform can't be had here. The cloud
 * side is the host (the launcher or a test): it attaches as the CloudSide, gets what the app sends
 * and answers through receive. Whether the app runs on a cloud phone is the system property
 * RUNNING_CLOUD, false unless the run sets it.
 */
package com.cloudplay.messagesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cloudplay.messagesdk.listener.MessageHandler;
import com.cloudplay.messagesdk.listener.SendListener;
import com.cloudplay.messagesdk.socket.websocket.schedulers.MessageSchedulerType;

public final class MessageSDK {
    public static final String RUNNING_CLOUD = "messagesdk.running_cloud";

    private static final MessageSDK INSTANCE = new MessageSDK();

    private Context context;

    private MessageHandler handler;

    private CloudSide cloudSide;

    private int sentCount;

    public static MessageSDK getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String packageName) {
        this.context = context;
    }

    public void setMessageHandler(MessageHandler handler) {
        this.handler = handler;
    }

    public boolean isRunningCloud() {
        return Boolean.getBoolean(RUNNING_CLOUD);
    }

    /** Hands the text to the cloud side; false before init or with no cloud side attached. */
    public void sendMessage(String message, SendListener listener) {
        boolean sent = context != null && cloudSide != null;
        if (sent) {
            cloudSide.onMessage(message);
        }
        listener.onResult(sent, sent ? String.valueOf(++sentCount) : null);
    }

    /** The host's end of the link. */
    public interface CloudSide {
        void onMessage(String message);
    }

    public void setCloudSide(CloudSide cloudSide) {
        this.cloudSide = cloudSide;
    }

    /** A text from the cloud side: it reaches the handler on the thread the handler names. */
    public void receive(String text) {
        MessageHandler target = handler;
        if (target.getSchedulerMessageHandlerObserveOn() == MessageSchedulerType.MAIN_THREAD) {
            new Handler(Looper.getMainLooper()).post(() -> target.onTextMessage(text));
        } else {
            target.onTextMessage(text);
        }
    }
}
