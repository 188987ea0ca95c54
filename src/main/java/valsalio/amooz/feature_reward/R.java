package valsalio.amooz.feature_reward;

public final class R {
  private R() {
  }
}
