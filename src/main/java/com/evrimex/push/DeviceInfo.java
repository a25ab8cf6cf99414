package com.evrimex.push;

/**
 * A device's push token from one provider, paired with the locally stored device id.
 */
public class DeviceInfo {
    private String deviceId;
    private String pushToken;
    private String providerName;

    /**
     * No argument is checked; nulls are kept as given and returned as they are by the getters.
     */
    public DeviceInfo(String deviceId, String pushToken, String providerName) {
        this.deviceId = deviceId;
        this.pushToken = pushToken;
        this.providerName = providerName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getPushToken() {
        return pushToken;
    }

    public String getProviderName() {
        return providerName;
    }
}
