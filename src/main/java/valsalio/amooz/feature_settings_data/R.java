package valsalio.amooz.feature_settings_data;

public final class R {
  private R() {
  }
}
