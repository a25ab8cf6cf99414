/*
 * Contract for a push provider: a name that tags its device info, a listener that receives that
 * info, and an init that reads config and starts registration.
 */
package com.evrimex.push.provider;

import android.content.Context;

import com.evrimex.push.IMixedPushListener;
import com.evrimex.push.MixedPushException;
import com.evrimex.push.ProviderInitCallback;

import java.util.Map;

public interface IPushProvider {
    String getProviderName();

    /**
     * Sets who receives this provider's device info; set it before init.
     */
    void setListener(IMixedPushListener listener);

    /**
     * The providers here return false when a support check fails and throw MixedPushException when
     * their config is missing.
     */
    boolean init(Context context,
                 Map<String, Map<String, String>> providerConfig,
                 ProviderInitCallback initCallback) throws MixedPushException;

}
