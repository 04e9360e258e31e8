package com.dravevel.android.emergency;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dravevel.common.emergency.kaizhou";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "common_kaizhou";
  public static final int VERSION_CODE = 3;
  public static final String VERSION_NAME = "1.2";
}
