/*
 * Initializes the "xiaomi" provider from manifest meta-data and delivers its register id as device
 * info. init reads an app id and key, strips "X_" from each, and passes them with the context to
 * l_2.H. It then starts a thread that polls l_2.B every 100 ms, and the first non-empty result is
 * wrapped in DeviceInfo and posted to a Handler that calls the listener. With no support check,
 * init returns true whenever the config is read.
 */
package com.evrimex.push.provider.xiaomi;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.evrimex.push.DeviceInfo;
import com.evrimex.push.MixedPushException;
import com.evrimex.push.ProviderInitCallback;
import com.evrimex.push.provider.BasePushProvider;
import com.evrimex.push.provider.IPushProvider;
import com.xiaomi.mipush.sdk.l_2;

import java.util.Map;

public class PushProviderImpl extends BasePushProvider implements IPushProvider {

    private static String PROVIDER_NAME = "xiaomi";

    @Override
    public String getProviderName() {
        return PROVIDER_NAME;
    }

    /**
     * Built during construction without a Looper argument, so it runs the listener on the
     * constructing thread's Looper, which that thread must have.
     */
    private Handler deviceIdGetterHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (listener != null) {
                DeviceInfo deviceInfo = (DeviceInfo)msg.obj;
                listener.onDeviceInfo(deviceInfo);
            }
            return true;
        }
    });

    @Override
    public boolean init(Context context, Map<String, Map<String, String>> config, ProviderInitCallback initCallback) throws MixedPushException {
        String appId;
        String appKey;
        try {
            ApplicationInfo applicationInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = applicationInfo.metaData;
            // Missing meta-data or a missing key throws a NullPointerException, reported below as
            // missing config; the prefix lets numeric-looking values be stored as strings, e.g.
            // "X_123" becomes "123".
            appId = metaData.getString("mix_push_xiaomi_app_id").replace("X_", "");
            // replace removes every occurrence, not only a leading one: "X_12X_3" becomes "123".
            appKey = metaData.getString("mix_push_xiaomi_app_key").replace("X_", "");
        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
            e.printStackTrace();
            // This is thrown before l_2.H or the polling thread run, so a config error starts
            // nothing.
            throw new MixedPushException(MixedPushException.ERROR_INIT_CONFIG_MISSING,
                    String.format("provider [%s] config not found or it is null", getProviderName()));
        }

        // Polling starts right after this call; a null or empty result from l_2.B just waits
        // another 100 ms.
        l_2.H(context, appId, appKey);
        new Thread() {
            @Override
            public void run() {
                while(true) {
                    String regId = l_2.B(context);
                    if (regId != null && !regId.isEmpty()) {
                        Message message= Message.obtain();
                        message.obj = genDeviceInfo(context, regId);
                        deviceIdGetterHandler.sendMessage(message);
                        break;
                    }
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException exp) {
                        // An interrupt ends polling without delivering device info or calling
                        // initCallback.
                        break;
                    }
                }
            }
        }.start();

        // init returns before any register id is known; the id reaches the listener later through
        // the Handler.
        return true;
    }
}
