package valsalio.amooz.feature_feed_data;

public final class R {
  private R() {
  }
}
