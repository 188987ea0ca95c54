package valsalio.amooz.feature_shop.screen.purchaseScreen;

import dagger.internal.Factory;

/**
 * Factory of PurchaseViewModel_HiltModules.KeyModule.provide (Dagger writes one per module method; the first commit lacks
 * this one). A stateless factory for the marker value; create() always hands out the same shared instance.
 */
public final class PurchaseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PurchaseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PurchaseViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PurchaseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PurchaseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
