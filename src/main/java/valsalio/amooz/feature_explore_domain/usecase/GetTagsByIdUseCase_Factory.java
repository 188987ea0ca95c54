/*
 * Builds GetTagsByIdUseCase objects from one ExploreRepository supplier. The constructor stores
 * it, and each get() resolves it and passes the repository to newInstance, which returns a new use
 * case.
 */
package valsalio.amooz.feature_explore_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_explore_domain.repository.ExploreRepository;

public final class GetTagsByIdUseCase_Factory implements Factory<GetTagsByIdUseCase> {
  private final Provider<ExploreRepository> repoProvider;

  public GetTagsByIdUseCase_Factory(Provider<ExploreRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetTagsByIdUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static GetTagsByIdUseCase_Factory create(
      javax.inject.Provider<ExploreRepository> repoProvider) {
    return new GetTagsByIdUseCase_Factory(Providers.asDaggerProvider(repoProvider));
  }

  public static GetTagsByIdUseCase_Factory create(Provider<ExploreRepository> repoProvider) {
    // A Dagger Provider is stored directly, without the Providers.asDaggerProvider wrapping used
    // in the overload above.
    return new GetTagsByIdUseCase_Factory(repoProvider);
  }

  public static GetTagsByIdUseCase newInstance(ExploreRepository repo) {
    return new GetTagsByIdUseCase(repo);
  }
}
