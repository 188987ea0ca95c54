package valsalio.amooz.feature_mediacast_data;

public final class R {
  private R() {
  }
}
