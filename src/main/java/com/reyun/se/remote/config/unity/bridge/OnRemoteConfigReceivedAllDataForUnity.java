package com.reyun.se.remote.config.unity.bridge;

/**
 * callback
 */
public interface OnRemoteConfigReceivedAllDataForUnity {
    /**
     * get Remote Config value
     *
     * @param msg
     */
    void onResultForUnity(String msg);
}
