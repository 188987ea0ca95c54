/*
 * Wraps KeyModule.provide as a Dagger Factory. get() returns the constant true boxed as a Boolean,
 * and create() always returns one shared instance, created on first use through a nested holder
 * class.
 */
package valsalio.amooz.feature_student.screen.findContacts;

import dagger.internal.Factory;

public final class FindContactsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FindContactsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FindContactsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final FindContactsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FindContactsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
