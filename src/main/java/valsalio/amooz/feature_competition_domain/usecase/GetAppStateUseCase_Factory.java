/*
 * Lets Dagger create GetAppStateUseCase. One AppStateRepository provider is kept, and each get
 * asks it for a repository and builds a new use case around it.
 */
package valsalio.amooz.feature_competition_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common_domain.api.AppStateRepository;

public final class GetAppStateUseCase_Factory implements Factory<GetAppStateUseCase> {
  private final Provider<AppStateRepository> repoProvider;

  public GetAppStateUseCase_Factory(Provider<AppStateRepository> repoProvider) {
    // Stored unchecked, so a null provider fails with NullPointerException only once get is
    // called.
    this.repoProvider = repoProvider;
  }

  @Override
  public GetAppStateUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static GetAppStateUseCase_Factory create(
      javax.inject.Provider<AppStateRepository> repoProvider) {
    // The javax.inject overload wraps its argument with Providers.asDaggerProvider; the other
    // overload stores its argument as given.
    return new GetAppStateUseCase_Factory(Providers.asDaggerProvider(repoProvider));
  }

  public static GetAppStateUseCase_Factory create(Provider<AppStateRepository> repoProvider) {
    return new GetAppStateUseCase_Factory(repoProvider);
  }

  /**
   * Builds directly from a repository that is already resolved, with no provider involved.
   */
  public static GetAppStateUseCase newInstance(AppStateRepository repo) {
    return new GetAppStateUseCase(repo);
  }
}
