// Stand-in for the Xiaomi push SDK's PushMessageReceiver; the vendor SDK and Xiaomi's push server
// can't be had here, so nothing broadcasts to it.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onNotificationMessageArrived(Context context, o message) {
    }

    public void onNotificationMessageClicked(Context context, o message) {
    }

    public void onReceivePassThroughMessage(Context context, o message) {
    }

    public void onCommandResult(Context context, n_2 message) {
    }

    public void onReceiveRegisterResult(Context context, n_2 message) {
    }
}
