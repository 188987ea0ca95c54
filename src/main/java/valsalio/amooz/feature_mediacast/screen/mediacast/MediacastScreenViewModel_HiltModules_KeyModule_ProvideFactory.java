/*
 * Exposes KeyModule.provide() as a Dagger Factory<Boolean>, boxing its constant true on each
 * get().
 */
package valsalio.amooz.feature_mediacast.screen.mediacast;

import dagger.internal.Factory;

public final class MediacastScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MediacastScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance kept in InstanceHolder, which is safe to share because the
    // factory has no fields.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MediacastScreenViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MediacastScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MediacastScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
