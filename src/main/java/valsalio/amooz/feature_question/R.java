package valsalio.amooz.feature_question;

public final class R {
  private R() {
  }
}
