/*
 * Static entry points that take and return only strings and string callbacks. Each one logs its
 * arguments under a single tag, then passes them unchanged to the matching RCUtil method. RCUtil
 * does the checks and the JSON parsing, and calls RemoteConfigManager. Results come back as
 * strings, either returned or through the callback interfaces.
 */
package com.reyun.se.remote.config.unity.bridge;

import android.annotation.SuppressLint;
import android.util.Log;

import com.reyun.se.remote.config.unity.bridge.util.RCUtil;

/**
 * The tag is longer than the 23-character limit Android lint checks log tags against, so that lint
 * check is turned off for this class.
 */
@SuppressLint("LongLogTag")
public final class UnityAndroidSeRemoteConfigManager {

    private static final String TAG = "SolarEngine.UnityAndroidSeSDKManager";


    public static void setRemoteDefaultConfig(final String defaultConfigJSONArrayString) {
        Log.d(TAG, "setRemoteDefaultConfig defaultConfigJSONArrayString = " + defaultConfigJSONArrayString);
        RCUtil.setRemoteDefaultConfig(defaultConfigJSONArrayString);
    }

    public static void setRemoteConfigEventProperties(final String eventPropertiesJSONString) {
        Log.d(TAG, "setRemoteConfigEventProperties eventPropertiesJSONString = " + eventPropertiesJSONString);
        RCUtil.setRemoteConfigEventProperties(eventPropertiesJSONString);
    }

    public static void setRemoteConfigUserProperties(final String userPropertiesJSONString) {
        Log.d(TAG, "setRemoteConfigUserProperties userPropertiesJSONString = " + userPropertiesJSONString);
        RCUtil.setRemoteConfigUserProperties(userPropertiesJSONString);
    }

    /**
     * RCUtil returns null for an empty key, and the text "null" when the key has no value.
     */
    public static String fastFetchRemoteConfig(final String key) {
        Log.d(TAG, "fastFetchRemoteConfig key = " + key);
        return RCUtil.fastFetchRemoteConfig(key);
    }

    public static String fastFetchRemoteConfig(final String key, final String defaultValue) {
        Log.d(TAG, "fastFetchRemoteConfig key = " + key + " defaultValue = " + defaultValue);
        return RCUtil.fastFetchRemoteConfig(key, defaultValue);
    }

    /**
     * Returns the whole config as JSON object text, or "" when the manager has none.
     */
    public static String fastFetchRemoteConfig() {
        Log.d(TAG, "fastFetchRemoteConfig");
        return RCUtil.fastFetchRemoteConfig();
    }

    /**
     * The callback gets "" for an empty key; a null callback is only logged and never called.
     */
    public static void asyncFetchRemoteConfig(final String key, final OnRemoteConfigReceivedDataForUnity callBack) {
        Log.d(TAG, "asyncFetchRemoteConfig key = " + key);
        RCUtil.asyncFetchRemoteConfig(key, callBack);
    }

    /**
     * Fetches every value at once; the callback gets the object's JSON text, or "" when the
     * manager returns null.
     */
    public static void asyncFetchRemoteConfig(final OnRemoteConfigReceivedAllDataForUnity callBack) {
        Log.d(TAG, "asyncFetchRemoteConfig");
        RCUtil.asyncFetchAllRemoteConfig(callBack);
    }

}
