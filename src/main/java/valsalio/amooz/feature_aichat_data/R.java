package valsalio.amooz.feature_aichat_data;

public final class R {
  private R() {
  }
}
