package valsalio.amooz.common_data;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "valsalio.amooz.common_data";
  public static final String BUILD_TYPE = "production";
}
