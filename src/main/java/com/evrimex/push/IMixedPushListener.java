package com.evrimex.push;

/**
 * Implemented by the app; receives each provider's device info.
 */
public interface IMixedPushListener {
    /**
     * This can arrive after init has returned; the tests wait for it by idling the main looper.
     */
    void onDeviceInfo(DeviceInfo deviceInfo);
}
