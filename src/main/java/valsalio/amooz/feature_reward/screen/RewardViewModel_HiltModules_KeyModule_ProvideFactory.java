/*
 * Exposes KeyModule.provide as a factory of Boolean, and get() and provide both delegate to it, so
 * each call yields true. create returns one shared instance, which the holder class builds on
 * first access.
 */
package valsalio.amooz.feature_reward.screen;

import dagger.internal.Factory;

public final class RewardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RewardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RewardViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final RewardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RewardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
