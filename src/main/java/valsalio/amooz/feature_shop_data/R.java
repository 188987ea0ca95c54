package valsalio.amooz.feature_shop_data;

public final class R {
  private R() {}
}
