/*
 * Initializes the "oppo" provider from manifest meta-data and reports its register id as device
 * info. init reads an app key and secret and throws MixedPushException if either is absent. It
 * then calls a.a with the context, returns false when a.b() is false, and otherwise passes the key
 * and secret to a.c with a callback. Only a register callback with code 0 reaches the listener.
 */
package com.evrimex.push.provider.oppo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.evrimex.push.MixedPushException;
import com.evrimex.push.ProviderInitCallback;
import com.evrimex.push.provider.BasePushProvider;
import com.evrimex.push.provider.IPushProvider;

import e.g.b.a.a;

import java.util.Map;
import java.util.Objects;

public class PushProviderImpl extends BasePushProvider implements IPushProvider {
    private static String PROVIDER_NAME = "oppo";

    @Override
    public String getProviderName() {
        return PROVIDER_NAME;
    }

    @Override
    public boolean init(Context context, Map<String, Map<String, String>> config, ProviderInitCallback initCallback) throws MixedPushException {
        String appKey;
        String appSecret;
        try {
            // Meta-data is null when the manifest declares none; then, as for a missing key, a
            // NullPointerException reaches the catch below.
            ApplicationInfo applicationInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = applicationInfo.metaData;
            // Both values are required: if only mix_push_oppo_app_key is present, the second
            // lookup throws and init fails before anything is registered.
            appKey = Objects.requireNonNull(metaData.getString("mix_push_oppo_app_key"));
            appSecret = Objects.requireNonNull(metaData.getString("mix_push_oppo_app_secret"));
        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
            e.printStackTrace();
            // A missing package, meta-data or key is a config error.
            throw new MixedPushException(MixedPushException.ERROR_INIT_CONFIG_MISSING,
                    String.format("provider [%s] config not found or it is null", getProviderName()));
        }

        // This is reached only after both config values are read, so a config error throws before
        // any push call is made.
        a.a(context, true);
        boolean supportPush = a.b();
        if (!supportPush) {
            // Returning false skips registration, and nothing is sent to initCallback, so the
            // return value is the only signal of this case.
            return false;
        }

        // Registration results arrive asynchronously; a successful one hands the register id to
        // the listener, the other callbacks do nothing.
        a.c(context, appKey, appSecret, new e.g.b.a.b.a() {
            @Override
            public void onRegister(int code, String registerId) {
                // A nonzero code is ignored, so a failed registration yields neither device info
                // nor an initCallback error.
                if (code == 0) {
                    if (listener != null) {
                        listener.onDeviceInfo(genDeviceInfo(context, registerId));
                    }
                }
            }

            @Override
            public void onUnRegister(int code) {
            }

            @Override
            public void onGetPushStatus(int status1, int status2) {
            }

            @Override
            public void onGetNotificationStatus(int status1, int status2) {
            }

            @Override
            public void onSetPushTime(int status, String time) {
            }
        });

        // true only means registration was requested; the register id arrives later in onRegister.
        return true;
    }
}
