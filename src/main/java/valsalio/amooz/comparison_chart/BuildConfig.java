package valsalio.amooz.comparison_chart;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "valsalio.amooz.comparison_chart";
  public static final String BUILD_TYPE = "production";
}
