// Stand-in for the HMS SDK's RemoteMessage; the vendor SDK can't be had here.
package com.huawei.hms.push;

public class RemoteMessage {
    private final String messageId;

    public RemoteMessage(String messageId) {
        this.messageId = messageId;
    }

    public String getMessageId() {
        return messageId;
    }
}
