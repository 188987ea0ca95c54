/*
 * Supplies the Boolean from LexemeToolTipViewModel_HiltModules.KeyModule.provide() as a Dagger
 * Factory. create() always hands back one shared instance, and get() boxes the static provide()
 * result on each call.
 */
package valsalio.amooz.feature_leitner.screen.lexemeToolTip;

import dagger.internal.Factory;

public final class LexemeToolTipViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LexemeToolTipViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LexemeToolTipViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder creates INSTANCE only when create() first touches it.
   */
  private static final class InstanceHolder {
    static final LexemeToolTipViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LexemeToolTipViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
