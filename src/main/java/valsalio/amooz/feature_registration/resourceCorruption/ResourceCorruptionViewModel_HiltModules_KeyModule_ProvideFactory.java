/*
 * Supplies KeyModule's marker value true as a Factory<Boolean>, with get() delegating to
 * KeyModule.provide(). create() always returns the same instance. That instance is held in a
 * nested class, so the JVM builds it once, lazily and thread-safely, on first use.
 */
package valsalio.amooz.feature_registration.resourceCorruption;

import dagger.internal.Factory;

public final class ResourceCorruptionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ResourceCorruptionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ResourceCorruptionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ResourceCorruptionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ResourceCorruptionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
