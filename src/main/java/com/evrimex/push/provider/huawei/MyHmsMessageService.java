/*
 * Receives HMS push callbacks and forwards each new token to the provider held in
 * PushProviderImpl's static instance.
 */
package com.evrimex.push.provider.huawei;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

public class MyHmsMessageService extends HmsMessageService {
    private static final String TAG = "APP INFO:";
    // 接收消息器回调的消息接口
    @Override
    public void onMessageReceived(RemoteMessage message) {
        message.getMessageId();
    }
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        PushProviderImpl provider = PushProviderImpl.getInstance();
        // The instance is null until a provider has been constructed, so a token that arrives
        // earlier is dropped.
        if (provider != null) {
            provider.onNewToken(getApplicationContext(), token);
        }
    }
}
