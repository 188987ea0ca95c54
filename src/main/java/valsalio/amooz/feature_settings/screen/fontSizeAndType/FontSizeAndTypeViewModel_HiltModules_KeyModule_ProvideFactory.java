/*
 * Exposes KeyModule's provide method as a Dagger factory. Both get and the static provide return
 * true by delegating to KeyModule, and create always hands back one shared instance.
 */
package valsalio.amooz.feature_settings.screen.fontSizeAndType;

import dagger.internal.Factory;

public final class FontSizeAndTypeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FontSizeAndTypeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FontSizeAndTypeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder's instance is created only when create is first called.
   */
  private static final class InstanceHolder {
    static final FontSizeAndTypeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FontSizeAndTypeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
