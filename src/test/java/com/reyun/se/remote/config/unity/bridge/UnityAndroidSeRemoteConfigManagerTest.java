/*
 * Checks the Unity bridge against the remote-config manager under Robolectric. Each test starts
 * from the three defaults set in setUp, calls the static bridge methods, and checks a return
 * value, what reached a callback, or what was written to the Android log. Calls that return
 * nothing, such as the property setters and every error path, are observed through ShadowLog by
 * the text they log.
 */
package com.reyun.se.remote.config.unity.bridge;

import static com.reyun.se.remote.config.unity.bridge.constants.RCLogConstants.ErrorMessage.ERROR_MESSAGE_CALLBACK_IS_NULL;
import static com.reyun.se.remote.config.unity.bridge.constants.RCLogConstants.ErrorMessage.ERROR_MESSAGE_DEFAULT_CONFIG_IS_EMPTY;
import static com.reyun.se.remote.config.unity.bridge.constants.RCLogConstants.ErrorMessage.ERROR_MESSAGE_EVENT_PROPERTIES_IS_EMPTY;
import static com.reyun.se.remote.config.unity.bridge.constants.RCLogConstants.ErrorMessage.ERROR_MESSAGE_PARAMKEY_IS_EMPTY;
import static com.reyun.se.remote.config.unity.bridge.constants.RCLogConstants.ErrorMessage.ERROR_MESSAGE_USER_PROPERTIES_IS_EMPTY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UnityAndroidSeRemoteConfigManagerTest {

    /**
     * The three entries have different JSON types, so the tests can see each type come back as
     * text: 3 as "3" and true as "true".
     */
    private static final String DEFAULTS =
            "[{\"name\":\"level\",\"value\":3},{\"name\":\"title\",\"value\":\"hi\"},{\"name\":\"on\",\"value\":true}]";

    @Before
    public void setUp() {
        // The manager keeps its defaults in static state that outlives a single test, and some
        // tests replace them, so every test resets them here first.
        UnityAndroidSeRemoteConfigManager.setRemoteDefaultConfig(DEFAULTS);
    }

    /**
     * Matches a substring of the message only, not the tag; Robolectric clears ShadowLog between
     * tests, so a hit comes from the current test.
     */
    private static boolean logged(final String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void defaultConfigReplacesTheOneBefore() {
        UnityAndroidSeRemoteConfigManager.setRemoteDefaultConfig("[{\"name\":\"level\",\"value\":5}]");
        // Only level is left, and title and on are gone, so a new array replaces the old defaults
        // rather than merging into them.
        assertEquals("{\"level\":5}", UnityAndroidSeRemoteConfigManager.fastFetchRemoteConfig());
    }

    @Test
    public void eventAndUserPropertiesAreHandedOn() {
        UnityAndroidSeRemoteConfigManager.setRemoteConfigEventProperties("{\"stage\":2}");
        UnityAndroidSeRemoteConfigManager.setRemoteConfigUserProperties("{\"vip\":true}");
        // The SDK setters return nothing, so arrival is shown by the line they log, with the JSON
        // printed as it was passed in.
        assertTrue(logged("eventProperties = {\"stage\":2}"));
        assertTrue(logged("userProperties = {\"vip\":true}"));
    }

    @Test
    public void fastFetchGivesTheValueAsText() {
        assertEquals("3", UnityAndroidSeRemoteConfigManager.fastFetchRemoteConfig("level"));
        assertEquals("hi", UnityAndroidSeRemoteConfigManager.fastFetchRemoteConfig("title"));
    }

    @Test
    public void fastFetchWithDefaultGivesTheDefaultOnlyForAMissingKey() {
        // The key on exists with value true, so its own value wins over "false"; only a key absent
        // from the defaults falls back.
        assertEquals("true", UnityAndroidSeRemoteConfigManager.fastFetchRemoteConfig("on", "false"));
        assertEquals("none", UnityAndroidSeRemoteConfigManager.fastFetchRemoteConfig("missing", "none"));
    }

    @Test
    public void fastFetchAllGivesEveryKey() throws Exception {
        final JSONObject all = new JSONObject(UnityAndroidSeRemoteConfigManager.fastFetchRemoteConfig());
        // A length of three means no key was added, and the typed getters show the number and
        // boolean kept their JSON types.
        assertEquals(3, all.length());
        assertEquals(3, all.getInt("level"));
        assertEquals("hi", all.getString("title"));
        assertTrue(all.getBoolean("on"));
    }

    @Test
    public void asyncFetchAnswersTheCallback() {
        // A one-element array lets the lambda store a result, since a lambda captures only
        // effectively final locals; reading it right after the call requires the callback to have
        // run before the call returned.
        final String[] result = new String[1];
        UnityAndroidSeRemoteConfigManager.asyncFetchRemoteConfig("title", msg -> result[0] = msg);
        assertEquals("hi", result[0]);
    }

    @Test
    public void asyncFetchAllAnswersTheCallback() {
        final String[] result = new String[1];
        UnityAndroidSeRemoteConfigManager.asyncFetchRemoteConfig(
                (OnRemoteConfigReceivedAllDataForUnity) msg -> result[0] = msg);
        assertEquals(UnityAndroidSeRemoteConfigManager.fastFetchRemoteConfig(), result[0]);
    }

    @Test
    public void versionCodeIsTheDigitsOfTheName() {
        assertEquals("1.0.3.1", SeRemoteConfigUntiyBridgeVersion.VERSION_NAME);
        assertEquals(1031, SeRemoteConfigUntiyBridgeVersion.VERSION_CODE);
    }

    @Test
    public void emptyInputToASetterIsRefusedAndChangesNothing() {
        UnityAndroidSeRemoteConfigManager.setRemoteDefaultConfig("");
        UnityAndroidSeRemoteConfigManager.setRemoteConfigEventProperties("");
        UnityAndroidSeRemoteConfigManager.setRemoteConfigUserProperties(null);
        assertTrue(logged(ERROR_MESSAGE_DEFAULT_CONFIG_IS_EMPTY));
        assertTrue(logged(ERROR_MESSAGE_EVENT_PROPERTIES_IS_EMPTY));
        assertTrue(logged(ERROR_MESSAGE_USER_PROPERTIES_IS_EMPTY));
        // Neither property line appears, so the empty and null values never reached the SDK
        // setters.
        assertTrue(!logged("eventProperties = ") && !logged("userProperties = "));
        assertEquals("3", UnityAndroidSeRemoteConfigManager.fastFetchRemoteConfig("level"));
    }

    @Test
    public void malformedInputIsOnlyLogged() {
        // An object is passed where an array of entries is expected, and an array where an object
        // is expected; each attempt only logs a failure, and the old defaults stay.
        UnityAndroidSeRemoteConfigManager.setRemoteDefaultConfig("{\"name\":\"level\",\"value\":9}");
        UnityAndroidSeRemoteConfigManager.setRemoteConfigEventProperties("[1]");
        assertTrue(logged("setRemoteDefaultConfig failed"));
        assertTrue(logged("setRemoteConfigEventProperties failed"));
        assertEquals("3", UnityAndroidSeRemoteConfigManager.fastFetchRemoteConfig("level"));
    }

    @Test
    public void emptyKeyGivesNullOrAnEmptyAnswer() {
        final String[] result = new String[1];
        // The two paths answer an empty key differently: the direct fetch returns null, and the
        // callback gets an empty string.
        assertNull(UnityAndroidSeRemoteConfigManager.fastFetchRemoteConfig(""));
        UnityAndroidSeRemoteConfigManager.asyncFetchRemoteConfig("", msg -> result[0] = msg);
        assertEquals("", result[0]);
        assertTrue(logged(ERROR_MESSAGE_PARAMKEY_IS_EMPTY));
    }

    @Test
    public void nullCallbackIsOnlyLogged() {
        // The test passes only if neither call throws.
        UnityAndroidSeRemoteConfigManager.asyncFetchRemoteConfig("level", null);
        UnityAndroidSeRemoteConfigManager.asyncFetchRemoteConfig((OnRemoteConfigReceivedAllDataForUnity) null);
        assertTrue(logged(ERROR_MESSAGE_CALLBACK_IS_NULL));
    }

}
