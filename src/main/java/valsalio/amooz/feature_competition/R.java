package valsalio.amooz.feature_competition;

public final class R {
  private R() {
  }
}
