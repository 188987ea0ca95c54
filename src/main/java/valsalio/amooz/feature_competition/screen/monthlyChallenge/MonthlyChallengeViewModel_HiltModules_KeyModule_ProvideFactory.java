/*
 * Supplies the constant true from KeyModule.provide, boxed to Boolean by get, through one shared
 * factory object.
 */
package valsalio.amooz.feature_competition.screen.monthlyChallenge;

import dagger.internal.Factory;

public final class MonthlyChallengeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MonthlyChallengeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MonthlyChallengeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder-class idiom: INSTANCE is built when create first touches InstanceHolder, and JVM class
   * initialization makes that happen once even across threads.
   */
  private static final class InstanceHolder {
    static final MonthlyChallengeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MonthlyChallengeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
