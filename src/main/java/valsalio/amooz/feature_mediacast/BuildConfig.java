package valsalio.amooz.feature_mediacast;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String LIBRARY_PACKAGE_NAME = "valsalio.amooz.feature_mediacast";
  public static final String BUILD_TYPE = "production";
}
