/*
 * Supplies the KeyModule's boolean entry: create() returns one shared instance, and get() boxes
 * the value of KeyModule.provide().
 */
package valsalio.amooz.feature_shop.screen.unSafeDirectPurchase;

import dagger.internal.Factory;

public final class UnSafeDirectPurchaseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UnSafeDirectPurchaseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UnSafeDirectPurchaseViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized on the first create() call, so the shared instance is built
   * lazily and only once.
   */
  private static final class InstanceHolder {
    static final UnSafeDirectPurchaseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UnSafeDirectPurchaseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
