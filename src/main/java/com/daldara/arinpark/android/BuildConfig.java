package com.daldara.arinpark.android;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.gerteksa.r.c.mugipark";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 71;
  public static final String VERSION_NAME = "3.1.8";
  public static final String IMAGES_URL = "http://127.0.0.1:8181/app/images/";
  public static final String API_URL = "http://127.0.0.1:8181/";
  public static final int CITY_DEFAULT = 61;
}
