package com.reyun.se.remote.config.unity.bridge;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.reyun.se.remote.config.unity.bridge";
  public static final String BUILD_TYPE = "release";
}
