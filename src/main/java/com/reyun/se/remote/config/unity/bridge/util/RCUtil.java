/*
 * Turns string arguments into the org.json types RemoteConfigManager expects, and turns its
 * results back into strings. The three setters parse JSON text and pass it to the manager's
 * singleton; empty input or a parse error is logged, and the call returns without reaching the
 * manager. The fetch methods turn a single value or the whole config object into text. The async
 * ones wrap a string callback in the manager's listener types, so each answer is passed on as a
 * string, with "" standing in for missing data.
 */
package com.reyun.se.remote.config.unity.bridge.util;

import static com.reyun.se.remote.config.unity.bridge.constants.RCLogConstants.ErrorMessage.ERROR_MESSAGE_CALLBACK_IS_NULL;
import static com.reyun.se.remote.config.unity.bridge.constants.RCLogConstants.ErrorMessage.ERROR_MESSAGE_DEFAULT_CONFIG_IS_EMPTY;
import static com.reyun.se.remote.config.unity.bridge.constants.RCLogConstants.ErrorMessage.ERROR_MESSAGE_EVENT_PROPERTIES_IS_EMPTY;
import static com.reyun.se.remote.config.unity.bridge.constants.RCLogConstants.ErrorMessage.ERROR_MESSAGE_PARAMKEY_IS_EMPTY;
import static com.reyun.se.remote.config.unity.bridge.constants.RCLogConstants.ErrorMessage.ERROR_MESSAGE_USER_PROPERTIES_IS_EMPTY;

import android.text.TextUtils;
import android.util.Log;

import com.reyun.remote.config.OnRemoteConfigReceivedData;
import com.reyun.remote.config.OnRemoteConfigReceivedGenericsData;
import com.reyun.remote.config.RemoteConfigManager;
import com.reyun.se.remote.config.unity.bridge.OnRemoteConfigReceivedAllDataForUnity;
import com.reyun.se.remote.config.unity.bridge.OnRemoteConfigReceivedDataForUnity;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * description : 远程配置工具类
 */
public final class RCUtil {

    private static final String TAG = "SolarEngine.RCUtil";

    /**
     * Expects JSON object text. Text such as "[1]" or "abc" makes the constructor throw, which is
     * caught here, so a bad string is logged and no properties are set.
     */
    public static void setRemoteConfigEventProperties(final String eventPropertiesJSONString) {
        if (TextUtils.isEmpty(eventPropertiesJSONString)) {
            Log.e(TAG, ERROR_MESSAGE_EVENT_PROPERTIES_IS_EMPTY);
            return;
        }
        try {
            final JSONObject eventPropertiesJo = new JSONObject(eventPropertiesJSONString);
            RemoteConfigManager.getInstance().setRemoteConfigEventProperties(eventPropertiesJo);
        } catch (Exception e) {
            Log.e(TAG, "setRemoteConfigEventProperties failed , see the details : " + e.toString());
        }
    }

    public static void setRemoteConfigUserProperties(final String userPropertiesJSONString) {
        if (TextUtils.isEmpty(userPropertiesJSONString)) {
            Log.e(TAG, ERROR_MESSAGE_USER_PROPERTIES_IS_EMPTY);
            return;
        }
        try {
            final JSONObject userPropertiesJo = new JSONObject(userPropertiesJSONString);
            RemoteConfigManager.getInstance().setRemoteConfigUserProperties(userPropertiesJo);
        } catch (Exception e) {
            Log.e(TAG, "setRemoteConfigUserProperties failed , see the details : " + e.toString());
        }
    }

    /**
     * Unlike the two property setters, the default config must be JSON array text, for example
     * "[{...}]"; object text fails to parse and is only logged.
     */
    public static void setRemoteDefaultConfig(final String defaultConfigJSONArrayString) {
        if (TextUtils.isEmpty(defaultConfigJSONArrayString)) {
            Log.e(TAG, ERROR_MESSAGE_DEFAULT_CONFIG_IS_EMPTY);
            return;
        }
        try {
            final JSONArray defaultConfigJa = new JSONArray(defaultConfigJSONArrayString);
            RemoteConfigManager.getInstance().setRemoteDefaultConfig(defaultConfigJa);
        } catch (Exception e) {
            Log.e(TAG, "setRemoteDefaultConfig failed , see the details : " + e.toString());
        }
    }

    /**
     * Returns null, not "", when the key is empty, so callers must handle both.
     */
    public static String fastFetchRemoteConfig(final String key) {
        if (TextUtils.isEmpty(key)) {
            Log.e(TAG, ERROR_MESSAGE_PARAMKEY_IS_EMPTY);
            return null;
        }
        final Object value = RemoteConfigManager.getInstance().fastFetchRemoteConfig(key);
        try {
            // String.valueOf turns a null value into the text "null" rather than ""; the catch
            // covers a value whose toString() throws.
            return String.valueOf(value);
        } catch (Exception e) {
            return "";
        }
    }

    public static String fastFetchRemoteConfig() {
        final JSONObject value = RemoteConfigManager.getInstance().fastFetchRemoteConfig();
        // A null object maps to "", so callers get "" rather than null when there is no config.
        return value == null ? "" : value.toString();
    }

    public static void asyncFetchRemoteConfig(final String key, final OnRemoteConfigReceivedDataForUnity callBack) {
        // The callback is checked before the key because the empty-key path below answers through
        // the callback.
        if (null == callBack) {
            Log.e(TAG, ERROR_MESSAGE_CALLBACK_IS_NULL);
            return;
        }
        if (TextUtils.isEmpty(key)) {
            Log.e(TAG, ERROR_MESSAGE_PARAMKEY_IS_EMPTY);
            // An empty key still answers once with "", so the caller gets a reply without a fetch.
            callBack.onResultForUnity("");
            return;
        }
        RemoteConfigManager.getInstance().asyncFetchRemoteConfig(key, new OnRemoteConfigReceivedData() {
            @Override
            public void onResult(Object value) {
                try {
                    // As in the sync fetch, a null value arrives as "null", and the catch sends ""
                    // if turning the value into text throws.
                    callBack.onResultForUnity(String.valueOf(value));
                } catch (Exception e) {
                    callBack.onResultForUnity("");
                }

            }

        });
    }

    /**
     * Passes key and default straight to the manager with no empty-key check, so handling of
     * either argument is left to RemoteConfigManager.
     */
    public static String fastFetchRemoteConfig(final String key, final String defaultValue) {
        return RemoteConfigManager.getInstance().fastFetchRemoteConfig(key, defaultValue);
    }

    public static void asyncFetchAllRemoteConfig(final OnRemoteConfigReceivedAllDataForUnity callBack) {
        if (null == callBack) {
            Log.e(TAG, ERROR_MESSAGE_CALLBACK_IS_NULL);
            return;
        }
        RemoteConfigManager.getInstance().asyncFetchRemoteConfig(new OnRemoteConfigReceivedGenericsData<JSONObject>() {
            @Override
            public void onResult(final JSONObject jsonObject) {
                // Null maps to "", so an empty string is the only sign that no config object
                // arrived.
                callBack.onResultForUnity(jsonObject != null ? jsonObject.toString() : "");
            }

        });

    }

}
