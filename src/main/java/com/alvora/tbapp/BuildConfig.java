package com.alvora.tbapp;

/** Build constants, as the Android build would generate them for a debug build. */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.alvora.tbapp";
  public static final String BUILD_TYPE = "debug";

  private BuildConfig() {
  }
}
