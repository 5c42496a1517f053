package com.reyun.se.remote.config.unity.bridge;

/**
 * callback
 */
public interface OnRemoteConfigReceivedDataForUnity {
    /**
     * get Remote Config value
     *
     * @param msg
     */
    void onResultForUnity(String msg);
}
