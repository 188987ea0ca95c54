package valsalio.amooz.feature_aichat;

public final class R {
  private R() {}
}
