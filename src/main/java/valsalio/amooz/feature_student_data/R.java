package valsalio.amooz.feature_student_data;

public final class R {
  private R() {
  }
}
