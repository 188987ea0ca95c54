/*
 * Makes SetBoosterRemainingTimeUseCase instances whose only dependency is a SetAppStateUseCase.
 * get() fetches that dependency from its provider and hands it to newInstance, which calls the use
 * case's constructor. Either create overload can register the factory; the javax.inject one adapts
 * the provider with Providers.asDaggerProvider.
 */
package valsalio.amooz.feature_shop_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common_domain.usecase.SetAppStateUseCase;

public final class SetBoosterRemainingTimeUseCase_Factory implements Factory<SetBoosterRemainingTimeUseCase> {
  private final Provider<SetAppStateUseCase> setAppStateUseCaseProvider;

  public SetBoosterRemainingTimeUseCase_Factory(
      Provider<SetAppStateUseCase> setAppStateUseCaseProvider) {
    this.setAppStateUseCaseProvider = setAppStateUseCaseProvider;
  }

  @Override
  public SetBoosterRemainingTimeUseCase get() {
    // A fresh SetBoosterRemainingTimeUseCase is built on each call; only the provider decides
    // whether the SetAppStateUseCase inside it is reused.
    return newInstance(setAppStateUseCaseProvider.get());
  }

  public static SetBoosterRemainingTimeUseCase_Factory create(
      javax.inject.Provider<SetAppStateUseCase> setAppStateUseCaseProvider) {
    return new SetBoosterRemainingTimeUseCase_Factory(Providers.asDaggerProvider(setAppStateUseCaseProvider));
  }

  public static SetBoosterRemainingTimeUseCase_Factory create(
      Provider<SetAppStateUseCase> setAppStateUseCaseProvider) {
    return new SetBoosterRemainingTimeUseCase_Factory(setAppStateUseCaseProvider);
  }

  public static SetBoosterRemainingTimeUseCase newInstance(
      SetAppStateUseCase setAppStateUseCase) {
    return new SetBoosterRemainingTimeUseCase(setAppStateUseCase);
  }
}
