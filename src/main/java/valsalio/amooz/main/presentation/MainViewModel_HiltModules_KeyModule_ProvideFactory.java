package valsalio.amooz.main.presentation;

import dagger.internal.Factory;

/**
 * Factory of MainViewModel_HiltModules.KeyModule.provide (Dagger writes one per module method; the first commit lacks
 * this one). A stateless factory for the marker value; create() always hands out the same shared instance.
 */
public final class MainViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MainViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MainViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MainViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MainViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
