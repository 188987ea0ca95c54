package valsalio.amooz.feature_home_data;

public final class R {
  private R() {}
}
