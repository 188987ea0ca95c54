/*
 * Assembles GetExploreListFlowUseCase objects from three suppliers: the explore repository, the
 * tag-list use case and the course-list-by-ids use case. The suppliers stay unresolved until
 * get(), which asks each one in constructor-argument order and passes the results to newInstance.
 * That method calls the use case constructor directly, so each get() returns a new use case. The
 * two create overloads differ only in whether the suppliers must first be wrapped as Dagger
 * Providers.
 */
package valsalio.amooz.feature_explore_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_explore_domain.repository.ExploreRepository;
import valsalio.amooz.feature_home_domain.usecase.GetCourseListByIdsUseCase;

public final class GetExploreListFlowUseCase_Factory implements Factory<GetExploreListFlowUseCase> {
  /**
   * Supplier fields are final and are read only in get(), so constructing this factory requests
   * nothing from them.
   */
  private final Provider<ExploreRepository> exploreRepositoryProvider;

  private final Provider<GetTagListUseCase> getTagListUseCaseProvider;

  private final Provider<GetCourseListByIdsUseCase> getCourseListByIdsUseCaseProvider;

  public GetExploreListFlowUseCase_Factory(Provider<ExploreRepository> exploreRepositoryProvider,
      Provider<GetTagListUseCase> getTagListUseCaseProvider,
      Provider<GetCourseListByIdsUseCase> getCourseListByIdsUseCaseProvider) {
    this.exploreRepositoryProvider = exploreRepositoryProvider;
    this.getTagListUseCaseProvider = getTagListUseCaseProvider;
    this.getCourseListByIdsUseCaseProvider = getCourseListByIdsUseCaseProvider;
  }

  @Override
  public GetExploreListFlowUseCase get() {
    // Java evaluates these arguments left to right, so the repository is requested before the tag
    // and course use cases. Reordering the arguments would change the order in which those
    // suppliers run.
    return newInstance(exploreRepositoryProvider.get(), getTagListUseCaseProvider.get(), getCourseListByIdsUseCaseProvider.get());
  }

  public static GetExploreListFlowUseCase_Factory create(
      javax.inject.Provider<ExploreRepository> exploreRepositoryProvider,
      javax.inject.Provider<GetTagListUseCase> getTagListUseCaseProvider,
      javax.inject.Provider<GetCourseListByIdsUseCase> getCourseListByIdsUseCaseProvider) {
    return new GetExploreListFlowUseCase_Factory(Providers.asDaggerProvider(exploreRepositoryProvider), Providers.asDaggerProvider(getTagListUseCaseProvider), Providers.asDaggerProvider(getCourseListByIdsUseCaseProvider));
  }

  public static GetExploreListFlowUseCase_Factory create(
      Provider<ExploreRepository> exploreRepositoryProvider,
      Provider<GetTagListUseCase> getTagListUseCaseProvider,
      Provider<GetCourseListByIdsUseCase> getCourseListByIdsUseCaseProvider) {
    return new GetExploreListFlowUseCase_Factory(exploreRepositoryProvider, getTagListUseCaseProvider, getCourseListByIdsUseCaseProvider);
  }

  public static GetExploreListFlowUseCase newInstance(ExploreRepository exploreRepository,
      GetTagListUseCase getTagListUseCase, GetCourseListByIdsUseCase getCourseListByIdsUseCase) {
    return new GetExploreListFlowUseCase(exploreRepository, getTagListUseCase, getCourseListByIdsUseCase);
  }
}
