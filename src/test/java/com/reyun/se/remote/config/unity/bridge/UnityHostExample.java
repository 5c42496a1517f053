/*
 * Sets the defaults and both property sets before any fetch, because the fetches answer from those
 * defaults, then tries every fetch form once and ends with an empty key.
 */
package com.reyun.se.remote.config.unity.bridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Does the host's part: calls the bridge as a Unity game would and prints what comes back.
 * Run it with: mvn -q test -Dtest=UnityHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

    @Test
    public void run() {
        // Sends every Android log line to the console, so the property lines logged by the SDK and
        // the bridge's error for the empty key print among the results.
        ShadowLog.stream = System.out;
        System.out.println("bridge version " + SeRemoteConfigUntiyBridgeVersion.VERSION_NAME
                + " (" + SeRemoteConfigUntiyBridgeVersion.VERSION_CODE + ")");

        UnityAndroidSeRemoteConfigManager.setRemoteDefaultConfig("[{\"name\":\"coins\",\"value\":100},"
                + "{\"name\":\"greeting\",\"value\":\"welcome\"},{\"name\":\"hardMode\",\"value\":false}]");
        UnityAndroidSeRemoteConfigManager.setRemoteConfigEventProperties("{\"stage\":\"tutorial\"}");
        UnityAndroidSeRemoteConfigManager.setRemoteConfigUserProperties("{\"vip\":true}");

        System.out.println("coins = " + UnityAndroidSeRemoteConfigManager.fastFetchRemoteConfig("coins"));
        System.out.println("greeting or 'hello' = "
                + UnityAndroidSeRemoteConfigManager.fastFetchRemoteConfig("greeting", "hello"));
        // The key speed is not among the defaults, so this prints the fallback 1.0, while coins
        // above prints 100 and greeting prints welcome.
        System.out.println("speed or '1.0' = " + UnityAndroidSeRemoteConfigManager.fastFetchRemoteConfig("speed", "1.0"));
        System.out.println("all = " + UnityAndroidSeRemoteConfigManager.fastFetchRemoteConfig());
        UnityAndroidSeRemoteConfigManager.asyncFetchRemoteConfig("hardMode", new OnRemoteConfigReceivedDataForUnity() {
            @Override
            public void onResultForUnity(String msg) {
                System.out.println("async hardMode = " + msg);
            }
        });
        UnityAndroidSeRemoteConfigManager.asyncFetchRemoteConfig(new OnRemoteConfigReceivedAllDataForUnity() {
            @Override
            public void onResultForUnity(String msg) {
                System.out.println("async all = " + msg);
            }
        });
        // An empty key gives null here, which string concatenation prints as the word null.
        System.out.println("empty key = " + UnityAndroidSeRemoteConfigManager.fastFetchRemoteConfig(""));
    }

}
