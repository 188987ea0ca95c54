package valsalio.amooz.feature_tips;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "valsalio.amooz.feature_tips";
  public static final String BUILD_TYPE = "production";
}
