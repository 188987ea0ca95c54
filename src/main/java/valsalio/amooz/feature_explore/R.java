package valsalio.amooz.feature_explore;

public final class R {
  private R() {
  }
}
