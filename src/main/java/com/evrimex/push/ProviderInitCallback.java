package com.evrimex.push;

/**
 * Implemented by the app; receives errors a provider meets after init has returned.
 */
public interface ProviderInitCallback {
    /**
     * In the Huawei test, a missing app id reaches this callback as an ApiException.
     */
    void onError(Exception exp);
}
