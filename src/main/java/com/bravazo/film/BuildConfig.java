package com.bravazo.film;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.bravazo.film";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "production";
  public static final int VERSION_CODE = 31;
  public static final String VERSION_NAME = "1.2.5";
  public static final Boolean LOG = false;
  public static final String ENDPOINT = "https://api.cinema-app.example/";
  public static final String URLBASE = "https://cinema-app.example/";
}
