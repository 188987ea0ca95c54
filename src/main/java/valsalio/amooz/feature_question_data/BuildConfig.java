package valsalio.amooz.feature_question_data;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "valsalio.amooz.feature_question_data";

  public static final String BUILD_TYPE = "production";
}
