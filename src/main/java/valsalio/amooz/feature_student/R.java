package valsalio.amooz.feature_student;

public final class R {
  private R() {
  }
}
