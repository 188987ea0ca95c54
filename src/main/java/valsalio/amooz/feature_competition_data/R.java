package valsalio.amooz.feature_competition_data;

public final class R {
  private R() {
  }
}
