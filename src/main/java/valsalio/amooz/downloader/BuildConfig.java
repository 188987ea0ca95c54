package valsalio.amooz.downloader;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "valsalio.amooz.downloader";
  public static final String BUILD_TYPE = "production";
}
