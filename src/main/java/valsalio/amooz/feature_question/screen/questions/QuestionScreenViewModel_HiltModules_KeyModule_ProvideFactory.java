/*
 * Supplies KeyModule's boolean key-set entry as a Factory: get boxes the value from provide. The
 * factory keeps no state, so create hands out one shared instance held in a lazily loaded holder
 * class.
 */
package valsalio.amooz.feature_question.screen.questions;

import dagger.internal.Factory;

public final class QuestionScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static QuestionScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return QuestionScreenViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final QuestionScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuestionScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
