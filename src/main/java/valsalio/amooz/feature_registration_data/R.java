package valsalio.amooz.feature_registration_data;

public final class R {
  private R() {
  }
}
