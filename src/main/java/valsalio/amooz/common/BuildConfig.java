package valsalio.amooz.common;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "valsalio.amooz.common";
  public static final String BUILD_TYPE = "production";
}
