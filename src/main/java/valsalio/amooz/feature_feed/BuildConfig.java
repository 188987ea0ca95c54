package valsalio.amooz.feature_feed;

public final class BuildConfig {
  public static final String BUILD_TYPE = "production";

  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "valsalio.amooz.feature_feed";
}
