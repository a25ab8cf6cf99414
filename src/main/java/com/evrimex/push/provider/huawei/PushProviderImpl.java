/*
 * Registers with HMS push for the "huawei" provider and hands tokens to the listener. init passes
 * an object that opens agconnect-services.json from assets to a.a(context).d. It then requests a
 * token on a background thread, using the value c returns for "client/app_id". The result of
 * getToken is not used; device info is produced only when MyHmsMessageService calls onNewToken on
 * the static instance.
 */
package com.evrimex.push.provider.huawei;

import android.content.Context;

import com.evrimex.push.DeviceInfo;
import com.evrimex.push.ProviderInitCallback;
import com.evrimex.push.provider.BasePushProvider;
import com.evrimex.push.provider.IPushProvider;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;

import e.h.a.b.a;
import e.h.a.b.b;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public class PushProviderImpl extends BasePushProvider implements IPushProvider {

    private static String PROVIDER_NAME = "huawei";
    /**
     * Each constructor call overwrites this, so only the most recently built provider receives
     * tokens from MyHmsMessageService.
     */
    private static PushProviderImpl _instance;

    public PushProviderImpl() {
        _instance = this;
    }

    public static PushProviderImpl getInstance() {
        return _instance;
    }

    public String getProviderName() {
        return PROVIDER_NAME;
    }

    @Override
    public boolean init(Context context,
                        Map<String, Map<String, String>> providerConfig,
                        ProviderInitCallback initCallback) {

        a.a(context).d(new b(context) {
            @Override
            public InputStream get(Context context) {
                try {
                    return context.getAssets().open("agconnect-services.json");
                } catch (IOException exp) {
                }
                // null is returned when the asset cannot be opened.
                return null;
            }
        });

        // The request runs off the caller's thread, so init returns true before its outcome is
        // known, and failures reach initCallback from this thread.
        new Thread() {
            @Override
            public void run() {
                String appId = a.a(context).c("client/app_id");
                try {
                    HmsInstanceId.getInstance(context).getToken(appId, "HCM");
                } catch (ApiException e) {
                    initCallback.onError(e);
                } catch (Exception e) {
                    initCallback.onError(e);
                }
            }
        }.start();

        return true;
    }

    public void onNewToken(Context context, String token) {
        // Without a listener the token is dropped, not kept for later.
        if (this.listener == null) {
            return;
        }
        DeviceInfo deviceInfo = genDeviceInfo(context, token);
        this.listener.onDeviceInfo(deviceInfo);
    }
}
