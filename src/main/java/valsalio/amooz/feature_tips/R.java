package valsalio.amooz.feature_tips;

public final class R {
  private R() {}
}
