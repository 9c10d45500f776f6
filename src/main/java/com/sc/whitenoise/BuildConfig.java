package com.sc.whitenoise;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.sc.whitenoise";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 13;
  public static final String VERSION_NAME = "24.8.28";
  // Fields from build type: release
  public static final Integer time = 20211208;
}
