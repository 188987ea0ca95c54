package com.example.zip;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.example.zip";
  public static final String BUILD_TYPE = "production";
}
