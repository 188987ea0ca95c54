package valsalio.amooz.feature_reward_data;

public final class R {
  private R() {}
}
