package valsalio.amooz.feature_onboarding;

public final class R {
  private R() {
  }
}
