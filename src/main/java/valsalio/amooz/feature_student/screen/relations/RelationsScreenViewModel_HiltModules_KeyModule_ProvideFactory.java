/*
 * Supplies the key-set entry as a Boolean by delegating to KeyModule.provide(), which returns
 * true. create() always returns one shared instance, built lazily the first time the nested holder
 * class is accessed.
 */
package valsalio.amooz.feature_student.screen.relations;

import dagger.internal.Factory;

public final class RelationsScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RelationsScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RelationsScreenViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final RelationsScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RelationsScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
