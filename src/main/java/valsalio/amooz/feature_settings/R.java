package valsalio.amooz.feature_settings;

public final class R {
  private R() {}
}
