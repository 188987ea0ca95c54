package valsalio.amooz.feature_explore.screen.preview;

import dagger.internal.Factory;

/**
 * Factory of PreviewViewModel_HiltModules.KeyModule.provide (Dagger writes one per module method; the first commit lacks
 * this one). A stateless factory for the marker value; create() always hands out the same shared instance.
 */
public final class PreviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PreviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PreviewViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PreviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PreviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
