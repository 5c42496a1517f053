package com.reyun.remote.config;

/**
 * Stand-in for the remote-config SDK: callback of a fetch of the whole config.
 */
public interface OnRemoteConfigReceivedGenericsData<T> {

    void onResult(T value);
}
