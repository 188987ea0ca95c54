package valsalio.amooz.feature_explore_data;

public final class R {
  private R() {
  }
}
