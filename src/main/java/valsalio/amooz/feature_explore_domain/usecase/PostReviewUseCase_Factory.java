/*
 * Creates PostReviewUseCase objects from an ExploreRepository supplier and a UtilProvider
 * supplier, the same two dependencies GetReviewsUseCase takes. Construction defers all resolution.
 * Each get() asks the repository supplier first, then the UtilProvider supplier, and newInstance
 * turns the pair into a new use case.
 */
package valsalio.amooz.feature_explore_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common_domain.UtilProvider;
import valsalio.amooz.feature_explore_domain.repository.ExploreRepository;

public final class PostReviewUseCase_Factory implements Factory<PostReviewUseCase> {
  private final Provider<ExploreRepository> repoProvider;

  private final Provider<UtilProvider> utilProvider;

  public PostReviewUseCase_Factory(Provider<ExploreRepository> repoProvider,
      Provider<UtilProvider> utilProvider) {
    this.repoProvider = repoProvider;
    this.utilProvider = utilProvider;
  }

  @Override
  public PostReviewUseCase get() {
    return newInstance(repoProvider.get(), utilProvider.get());
  }

  public static PostReviewUseCase_Factory create(
      javax.inject.Provider<ExploreRepository> repoProvider,
      javax.inject.Provider<UtilProvider> utilProvider) {
    return new PostReviewUseCase_Factory(Providers.asDaggerProvider(repoProvider), Providers.asDaggerProvider(utilProvider));
  }

  public static PostReviewUseCase_Factory create(Provider<ExploreRepository> repoProvider,
      Provider<UtilProvider> utilProvider) {
    return new PostReviewUseCase_Factory(repoProvider, utilProvider);
  }

  /**
   * This is the direct construction path used by get(). Callers holding both dependencies can call
   * it to skip the suppliers entirely.
   */
  public static PostReviewUseCase newInstance(ExploreRepository repo, UtilProvider utilProvider) {
    return new PostReviewUseCase(repo, utilProvider);
  }
}
