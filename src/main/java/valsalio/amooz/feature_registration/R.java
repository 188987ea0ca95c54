package valsalio.amooz.feature_registration;

public final class R {
  private R() {}
}
