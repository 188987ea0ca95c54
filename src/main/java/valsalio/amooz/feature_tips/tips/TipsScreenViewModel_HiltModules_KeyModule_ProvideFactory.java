/*
 * Exposes KeyModule.provide as a Factory of String. get() and the static provide() both return the
 * view model's key after a null check, and create() hands out one shared instance.
 */
package valsalio.amooz.feature_tips.tips;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TipsScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TipsScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TipsScreenViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays building the single stateless INSTANCE until create() first touches
   * it, and JVM class initialization ensures it is built only once.
   */
  private static final class InstanceHolder {
    private static final TipsScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TipsScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
