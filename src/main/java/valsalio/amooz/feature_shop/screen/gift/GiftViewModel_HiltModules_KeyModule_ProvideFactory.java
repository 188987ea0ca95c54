/*
 * Exposes KeyModule.provide as a Dagger factory. create returns a single shared instance from a
 * lazily loaded holder class, and get forwards to the static provide for the module's marker
 * value.
 */
package valsalio.amooz.feature_shop.screen.gift;

import dagger.internal.Factory;

public final class GiftViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GiftViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GiftViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final GiftViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GiftViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
