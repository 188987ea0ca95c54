/*
 * Exposes KeyModule's marker through the Factory interface. A single instance is held in a nested
 * holder class, and get forwards to KeyModule.provide and autoboxes its result.
 */
package valsalio.amooz.feature_student.screen.otherProfile;

import dagger.internal.Factory;

public final class OtherProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OtherProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OtherProfileViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Initialised once, on first access to InstanceHolder, by JVM class loading rules.
     */
    static final OtherProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OtherProfileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
