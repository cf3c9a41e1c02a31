package com.bralevo.wpl.wplwrapper;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.bralevo.wpl.wplwrapper.playtechone";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "playtechone";
  public static final int VERSION_CODE = 12;
  public static final String VERSION_NAME = "18.1.3.2-playtechone";
}
