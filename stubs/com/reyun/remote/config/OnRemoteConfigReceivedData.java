package com.reyun.remote.config;

/**
 * Stand-in for the remote-config SDK: callback of a keyed fetch.
 */
public interface OnRemoteConfigReceivedData {

    void onResult(Object value);
}
