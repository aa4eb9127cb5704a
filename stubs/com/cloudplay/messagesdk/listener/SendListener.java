/* Stand-in for the cloud message SDK: the result of one send. */
package com.cloudplay.messagesdk.listener;

public interface SendListener {
    void onResult(boolean success, String mId);
}
