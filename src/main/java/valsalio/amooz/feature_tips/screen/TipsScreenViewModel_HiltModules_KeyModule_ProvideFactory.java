/*
 * Supplies the key-set marker to Dagger. get() and provide() both delegate to KeyModule.provide(),
 * and create() returns one shared instance rather than a new factory.
 */
package valsalio.amooz.feature_tips.screen;

import dagger.internal.Factory;

public final class TipsScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TipsScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TipsScreenViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This class is initialized only on first access from create(), so the single instance is built
   * lazily, and Java class initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    static final TipsScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TipsScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
