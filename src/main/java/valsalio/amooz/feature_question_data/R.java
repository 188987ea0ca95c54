package valsalio.amooz.feature_question_data;

public final class R {
  private R() {
  }
}
