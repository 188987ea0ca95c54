/*
 * Produces GetTagListUseCase objects from one ExploreRepository supplier. The constructor stores
 * the supplier, and get() resolves it on every call before newInstance constructs a new use case.
 * GetTagListUseCase is itself a constructor dependency of GetExploreListFlowUseCase and
 * GetRecentSearchListUseCase, as their factories show.
 */
package valsalio.amooz.feature_explore_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_explore_domain.repository.ExploreRepository;

public final class GetTagListUseCase_Factory implements Factory<GetTagListUseCase> {
  private final Provider<ExploreRepository> exploreRepositoryProvider;

  public GetTagListUseCase_Factory(Provider<ExploreRepository> exploreRepositoryProvider) {
    this.exploreRepositoryProvider = exploreRepositoryProvider;
  }

  @Override
  public GetTagListUseCase get() {
    return newInstance(exploreRepositoryProvider.get());
  }

  public static GetTagListUseCase_Factory create(
      javax.inject.Provider<ExploreRepository> exploreRepositoryProvider) {
    // Adapts a javax.inject supplier to Dagger's Provider type, the only type the constructor
    // accepts.
    return new GetTagListUseCase_Factory(Providers.asDaggerProvider(exploreRepositoryProvider));
  }

  public static GetTagListUseCase_Factory create(
      Provider<ExploreRepository> exploreRepositoryProvider) {
    return new GetTagListUseCase_Factory(exploreRepositoryProvider);
  }

  public static GetTagListUseCase newInstance(ExploreRepository exploreRepository) {
    return new GetTagListUseCase(exploreRepository);
  }
}
