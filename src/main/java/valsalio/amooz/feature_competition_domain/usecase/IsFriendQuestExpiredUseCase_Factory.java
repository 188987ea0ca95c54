/*
 * Builds IsFriendQuestExpiredUseCase for Dagger. Every get() takes a UtilProvider from the stored
 * provider and passes it to the use case constructor through newInstance, so each get() yields a
 * new use case.
 */
package valsalio.amooz.feature_competition_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common_domain.UtilProvider;

public final class IsFriendQuestExpiredUseCase_Factory implements Factory<IsFriendQuestExpiredUseCase> {
  private final Provider<UtilProvider> utilProvider;

  public IsFriendQuestExpiredUseCase_Factory(Provider<UtilProvider> utilProvider) {
    this.utilProvider = utilProvider;
  }

  @Override
  public IsFriendQuestExpiredUseCase get() {
    return newInstance(utilProvider.get());
  }

  public static IsFriendQuestExpiredUseCase_Factory create(
      javax.inject.Provider<UtilProvider> utilProvider) {
    // Wraps the javax.inject provider as a Dagger Provider, so both create overloads end up
    // storing the same type.
    return new IsFriendQuestExpiredUseCase_Factory(Providers.asDaggerProvider(utilProvider));
  }

  public static IsFriendQuestExpiredUseCase_Factory create(Provider<UtilProvider> utilProvider) {
    return new IsFriendQuestExpiredUseCase_Factory(utilProvider);
  }

  public static IsFriendQuestExpiredUseCase newInstance(UtilProvider utilProvider) {
    return new IsFriendQuestExpiredUseCase(utilProvider);
  }
}
