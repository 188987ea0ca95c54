package valsalio.amooz.feature_student;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "valsalio.amooz.feature_student";

  public static final String BUILD_TYPE = "production";
}
