/*
 * Base for push providers that keeps the listener for device info and builds DeviceInfo from the
 * device id stored in MixedPushSharedPreferences.
 */
package com.evrimex.push.provider;

import android.content.Context;

import com.evrimex.push.DeviceInfo;
import com.evrimex.push.IMixedPushListener;
import com.evrimex.push.MixedPushSharedPreferences;

public abstract class BasePushProvider implements IPushProvider {
    protected static String TAG = "MixedPush:";
    protected IMixedPushListener listener;

    @Override
    public void setListener(IMixedPushListener listener) {
        this.listener = listener;
    }

    /**
     * The token is paired with getProviderName(), so each subclass tags its device info with its
     * own name.
     */
    protected DeviceInfo genDeviceInfo(Context context, String pushToken) {
        String deviceId = new MixedPushSharedPreferences(context).getDeviceId();
        return new DeviceInfo(deviceId, pushToken, getProviderName());
    }
}
