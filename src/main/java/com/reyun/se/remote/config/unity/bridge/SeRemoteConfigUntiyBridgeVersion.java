/*
 * Turns the version text into a number by dropping its non-digits.
 */
package com.reyun.se.remote.config.unity.bridge;

public class SeRemoteConfigUntiyBridgeVersion {

    /** SolarEngine RemoteConfig Untiy Bridge version */
    public static final String VERSION_NAME = "1.0.3.1";

    public static final int VERSION_CODE = getVersionCode();

    private static int getVersionCode() {
        String str = VERSION_NAME.replaceAll("[^0-9]", "");
        return Integer.parseInt(str);
    }

}
