package valsalio.amooz.dataprovider;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "valsalio.amooz.dataprovider";

  public static final String BUILD_TYPE = "production";
}
