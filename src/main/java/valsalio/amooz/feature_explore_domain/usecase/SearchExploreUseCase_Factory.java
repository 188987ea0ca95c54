/*
 * Supplies SearchExploreUseCase objects backed by one ExploreRepository supplier. get() resolves
 * that supplier on each call, and newInstance wraps the result in a new use case, so two get()
 * calls never return the same use case object.
 */
package valsalio.amooz.feature_explore_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_explore_domain.repository.ExploreRepository;

public final class SearchExploreUseCase_Factory implements Factory<SearchExploreUseCase> {
  private final Provider<ExploreRepository> repoProvider;

  public SearchExploreUseCase_Factory(Provider<ExploreRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public SearchExploreUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static SearchExploreUseCase_Factory create(
      javax.inject.Provider<ExploreRepository> repoProvider) {
    // Wrapping lets callers pass a plain javax.inject supplier.
    return new SearchExploreUseCase_Factory(Providers.asDaggerProvider(repoProvider));
  }

  public static SearchExploreUseCase_Factory create(Provider<ExploreRepository> repoProvider) {
    return new SearchExploreUseCase_Factory(repoProvider);
  }

  public static SearchExploreUseCase newInstance(ExploreRepository repo) {
    return new SearchExploreUseCase(repo);
  }
}
