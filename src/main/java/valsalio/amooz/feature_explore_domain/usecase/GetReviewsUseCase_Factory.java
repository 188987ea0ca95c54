/*
 * Supplies GetReviewsUseCase objects built from an ExploreRepository and a UtilProvider. get()
 * resolves the repository supplier before the UtilProvider supplier and passes both to
 * newInstance, which constructs a new use case per call. The create overloads accept either
 * javax.inject or Dagger suppliers and wrap the javax.inject ones with Providers.asDaggerProvider.
 */
package valsalio.amooz.feature_explore_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common_domain.UtilProvider;
import valsalio.amooz.feature_explore_domain.repository.ExploreRepository;

public final class GetReviewsUseCase_Factory implements Factory<GetReviewsUseCase> {
  private final Provider<ExploreRepository> repoProvider;

  /**
   * This field holds a supplier of UtilProvider rather than a UtilProvider; get() calls it to
   * obtain one.
   */
  private final Provider<UtilProvider> utilProvider;

  public GetReviewsUseCase_Factory(Provider<ExploreRepository> repoProvider,
      Provider<UtilProvider> utilProvider) {
    this.repoProvider = repoProvider;
    this.utilProvider = utilProvider;
  }

  @Override
  public GetReviewsUseCase get() {
    return newInstance(repoProvider.get(), utilProvider.get());
  }

  public static GetReviewsUseCase_Factory create(
      javax.inject.Provider<ExploreRepository> repoProvider,
      javax.inject.Provider<UtilProvider> utilProvider) {
    return new GetReviewsUseCase_Factory(Providers.asDaggerProvider(repoProvider), Providers.asDaggerProvider(utilProvider));
  }

  public static GetReviewsUseCase_Factory create(Provider<ExploreRepository> repoProvider,
      Provider<UtilProvider> utilProvider) {
    return new GetReviewsUseCase_Factory(repoProvider, utilProvider);
  }

  public static GetReviewsUseCase newInstance(ExploreRepository repo, UtilProvider utilProvider) {
    return new GetReviewsUseCase(repo, utilProvider);
  }
}
