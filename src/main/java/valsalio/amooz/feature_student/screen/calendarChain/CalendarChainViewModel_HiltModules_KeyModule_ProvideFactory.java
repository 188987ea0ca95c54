/*
 * Supplies the key module's boolean marker as a Factory through a single shared instance; get
 * boxes the primitive result of provide into a Boolean.
 */
package valsalio.amooz.feature_student.screen.calendarChain;

import dagger.internal.Factory;

public final class CalendarChainViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CalendarChainViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CalendarChainViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class creates INSTANCE on the first create call, using Java's class initialisation.
   */
  private static final class InstanceHolder {
    static final CalendarChainViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CalendarChainViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
