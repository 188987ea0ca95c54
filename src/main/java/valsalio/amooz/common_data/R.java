package valsalio.amooz.common_data;

public final class R {
  private R() {}
}
