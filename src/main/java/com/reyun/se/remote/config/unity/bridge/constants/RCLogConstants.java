/*
 * Holds the fixed error texts that RCUtil logs when an argument is empty or a callback is null.
 */
package com.reyun.se.remote.config.unity.bridge.constants;

/**
 * RC日志常量
 */
public class RCLogConstants {

    /**
     * The parameter-key message is shared by the sync and async single-key fetches.
     */
    public static class ErrorMessage {

        public static final String ERROR_MESSAGE_EVENT_PROPERTIES_IS_EMPTY = "event properties can not be null";

        public static final String ERROR_MESSAGE_USER_PROPERTIES_IS_EMPTY = "user properties can not be null";

        public static final String ERROR_MESSAGE_DEFAULT_CONFIG_IS_EMPTY = "default config can not be null";

        public static final String ERROR_MESSAGE_PARAMKEY_IS_EMPTY = "paramkey is empty";

        public static final String ERROR_MESSAGE_CALLBACK_IS_NULL = "remote config callback can not be null";
    }
}
