/*
 * Wraps KeyModule.provide() as a Factory<Boolean>, so every get() returns a boxed true.
 */
package valsalio.amooz.feature_question.screen.questions_manager;

import dagger.internal.Factory;

public final class QuestionsManagerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static QuestionsManagerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return QuestionsManagerViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the single shared factory is created on the first create() call, when this class
   * is initialised.
   */
  private static final class InstanceHolder {
    static final QuestionsManagerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuestionsManagerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
