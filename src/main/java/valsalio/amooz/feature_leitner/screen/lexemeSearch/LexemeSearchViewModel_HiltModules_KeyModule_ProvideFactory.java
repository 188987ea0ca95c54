/*
 * Supplies the KeyModule flag as a boxed Boolean. Because the factory has no state, create()
 * returns one shared instance, built when the holder class first initialises.
 */
package valsalio.amooz.feature_leitner.screen.lexemeSearch;

import dagger.internal.Factory;

public final class LexemeSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LexemeSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LexemeSearchViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final LexemeSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LexemeSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
