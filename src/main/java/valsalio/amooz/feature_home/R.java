package valsalio.amooz.feature_home;

public final class R {
  private R() {
  }
}
