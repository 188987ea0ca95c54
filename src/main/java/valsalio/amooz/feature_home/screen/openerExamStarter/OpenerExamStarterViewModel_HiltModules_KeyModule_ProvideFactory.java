/*
 * Supplies the key-set entry for OpenerExamStarterViewModel. get() boxes the constant true from
 * KeyModule.provide(). create() returns one shared factory from a nested holder class, which is
 * initialized the first time create() runs.
 */
package valsalio.amooz.feature_home.screen.openerExamStarter;

import dagger.internal.Factory;

public final class OpenerExamStarterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OpenerExamStarterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OpenerExamStarterViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final OpenerExamStarterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OpenerExamStarterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
