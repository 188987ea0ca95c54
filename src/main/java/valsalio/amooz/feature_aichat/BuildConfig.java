package valsalio.amooz.feature_aichat;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "valsalio.amooz.feature_aichat";
  public static final String BUILD_TYPE = "production";
}
