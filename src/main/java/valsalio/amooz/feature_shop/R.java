package valsalio.amooz.feature_shop;

public final class R {
  private R() {}

  public static final class raw {
    public static final int un_safe_direct_purchase = 2131886156;

    private raw() {}
  }
}
