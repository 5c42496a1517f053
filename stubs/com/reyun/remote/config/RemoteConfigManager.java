package com.reyun.remote.config;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the remote-config SDK and its server: there is no server here, so every fetch
 * answers from the default config that the caller set. Leave stubs/ out where the real SDK is linked.
 */
public final class RemoteConfigManager {

    private static final String TAG = "SolarEngine.RemoteConfigManager";

    private static final RemoteConfigManager INSTANCE = new RemoteConfigManager();

    private JSONObject config = new JSONObject();

    public static RemoteConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * Each element is {"name": key, "value": value}; the array replaces the defaults held before.
     */
    public void setRemoteDefaultConfig(final JSONArray defaultConfig) throws JSONException {
        final JSONObject newConfig = new JSONObject();
        for (int i = 0; i < defaultConfig.length(); i++) {
            final JSONObject item = defaultConfig.getJSONObject(i);
            newConfig.put(item.getString("name"), item.opt("value"));
        }
        config = newConfig;
    }

    public void setRemoteConfigEventProperties(final JSONObject eventProperties) {
        Log.d(TAG, "setRemoteConfigEventProperties eventProperties = " + eventProperties);
    }

    public void setRemoteConfigUserProperties(final JSONObject userProperties) {
        Log.d(TAG, "setRemoteConfigUserProperties userProperties = " + userProperties);
    }

    public Object fastFetchRemoteConfig(final String key) {
        return config.opt(key);
    }

    public String fastFetchRemoteConfig(final String key, final String defaultValue) {
        final Object value = config.opt(key);
        return value == null ? defaultValue : String.valueOf(value);
    }

    public JSONObject fastFetchRemoteConfig() {
        return config;
    }

    public void asyncFetchRemoteConfig(final String key, final OnRemoteConfigReceivedData callBack) {
        callBack.onResult(fastFetchRemoteConfig(key));
    }

    public void asyncFetchRemoteConfig(final OnRemoteConfigReceivedGenericsData<JSONObject> callBack) {
        callBack.onResult(fastFetchRemoteConfig());
    }

}
