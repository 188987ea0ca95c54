package valsalio.amooz.feature_onboarding_data;

public final class R {
  private R() {
  }
}
