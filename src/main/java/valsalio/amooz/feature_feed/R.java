package valsalio.amooz.feature_feed;

public final class R {
  private R() {
  }
}
