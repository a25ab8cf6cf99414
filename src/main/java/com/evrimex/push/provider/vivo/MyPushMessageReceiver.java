/*
 * Receiver for vivo push events. Its notification-click and register-id callbacks are left empty,
 * so it yields no device info; PushProviderImpl polls the register id instead.
 */
package com.evrimex.push.provider.vivo;

import android.content.Context;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

public class MyPushMessageReceiver extends OpenClientPushMessageReceiver {
    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {
    }

    /**
     * vivo 推送注册后回调 regId，此处不做处理
     * @param context
     * @param regId
     */
    @Override
    public void onReceiveRegId(Context context, String regId) {

    }
}
