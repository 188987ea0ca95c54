/*
 * Exposes KeyModule.provide as a Dagger factory. create hands back one shared instance held in a
 * lazily loaded holder class, and get delegates to the static provide, which returns the module's
 * marker value.
 */
package valsalio.amooz.feature_shared.screen.mediatest;

import dagger.internal.Factory;

public final class MediaTestViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MediaTestViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MediaTestViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MediaTestViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MediaTestViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
