/*
 * Creates GetSessionXpLimitationUseCase for Dagger from a session repository and a util provider.
 * Each get call draws one value from both held providers and hands them to the constructor through
 * newInstance. Other code can also call newInstance directly with ready-made arguments.
 */
package valsalio.amooz.feature_shared_domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common_domain.UtilProvider;
import valsalio.amooz.feature_shared_domain.repository.SessionRepository;

public final class GetSessionXpLimitationUseCase_Factory implements Factory<GetSessionXpLimitationUseCase> {
  private final Provider<SessionRepository> repoProvider;

  private final Provider<UtilProvider> utilProvider;

  public GetSessionXpLimitationUseCase_Factory(Provider<SessionRepository> repoProvider,
      Provider<UtilProvider> utilProvider) {
    this.repoProvider = repoProvider;
    this.utilProvider = utilProvider;
  }

  @Override
  public GetSessionXpLimitationUseCase get() {
    // The repository goes first and the UtilProvider second, matching the constructor's parameter
    // order.
    return newInstance(repoProvider.get(), utilProvider.get());
  }

  /**
   * Converts javax.inject providers into Dagger's Provider type; the second overload takes Dagger
   * providers unchanged.
   */
  public static GetSessionXpLimitationUseCase_Factory create(
      javax.inject.Provider<SessionRepository> repoProvider,
      javax.inject.Provider<UtilProvider> utilProvider) {
    return new GetSessionXpLimitationUseCase_Factory(Providers.asDaggerProvider(repoProvider), Providers.asDaggerProvider(utilProvider));
  }

  public static GetSessionXpLimitationUseCase_Factory create(Provider<SessionRepository> repoProvider,
      Provider<UtilProvider> utilProvider) {
    return new GetSessionXpLimitationUseCase_Factory(repoProvider, utilProvider);
  }

  public static GetSessionXpLimitationUseCase newInstance(SessionRepository repo,
      UtilProvider utilProvider) {
    return new GetSessionXpLimitationUseCase(repo, utilProvider);
  }
}
