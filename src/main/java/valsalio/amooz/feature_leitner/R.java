package valsalio.amooz.feature_leitner;

public final class R {
  private R() {
  }
}
