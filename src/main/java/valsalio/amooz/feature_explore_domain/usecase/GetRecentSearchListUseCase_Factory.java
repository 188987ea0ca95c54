/*
 * Wires GetRecentSearchListUseCase from five suppliers: the app-state use case, the course,
 * session and lesson list-by-ids use cases, and the tag-list use case. The constructor only
 * records the suppliers. get() resolves all five in that fixed order and passes them positionally
 * to newInstance, which builds a new use case on each call. The five parameters keep the same
 * order in the constructor, both create overloads, get() and newInstance.
 */
package valsalio.amooz.feature_explore_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common_domain.usecase.GetAppStateUseCase;
import valsalio.amooz.feature_home_domain.usecase.GetCourseListByIdsUseCase;
import valsalio.amooz.feature_home_domain.usecase.GetLessonListByIdsUseCase;
import valsalio.amooz.feature_home_domain.usecase.GetSessionListByIdsUseCase;

public final class GetRecentSearchListUseCase_Factory implements Factory<GetRecentSearchListUseCase> {
  /**
   * Each supplier is held unresolved and is not asked for anything until get() runs, so building
   * the factory builds none of the five dependencies.
   */
  private final Provider<GetAppStateUseCase> getAppStateUseCaseProvider;

  private final Provider<GetCourseListByIdsUseCase> getCourseListByIdsUseCaseProvider;

  private final Provider<GetSessionListByIdsUseCase> getSessionListByIdsUseCaseProvider;

  private final Provider<GetLessonListByIdsUseCase> getLessonListByIdsUseCaseProvider;

  private final Provider<GetTagListUseCase> getTagListUseCaseProvider;

  public GetRecentSearchListUseCase_Factory(Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      Provider<GetCourseListByIdsUseCase> getCourseListByIdsUseCaseProvider,
      Provider<GetSessionListByIdsUseCase> getSessionListByIdsUseCaseProvider,
      Provider<GetLessonListByIdsUseCase> getLessonListByIdsUseCaseProvider,
      Provider<GetTagListUseCase> getTagListUseCaseProvider) {
    this.getAppStateUseCaseProvider = getAppStateUseCaseProvider;
    this.getCourseListByIdsUseCaseProvider = getCourseListByIdsUseCaseProvider;
    this.getSessionListByIdsUseCaseProvider = getSessionListByIdsUseCaseProvider;
    this.getLessonListByIdsUseCaseProvider = getLessonListByIdsUseCaseProvider;
    this.getTagListUseCaseProvider = getTagListUseCaseProvider;
  }

  @Override
  public GetRecentSearchListUseCase get() {
    // Suppliers are asked left to right, app state first and tag list last. If any of them throws,
    // the exception leaves get() before later suppliers are touched, and no use case is built.
    return newInstance(getAppStateUseCaseProvider.get(), getCourseListByIdsUseCaseProvider.get(), getSessionListByIdsUseCaseProvider.get(), getLessonListByIdsUseCaseProvider.get(), getTagListUseCaseProvider.get());
  }

  public static GetRecentSearchListUseCase_Factory create(
      javax.inject.Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      javax.inject.Provider<GetCourseListByIdsUseCase> getCourseListByIdsUseCaseProvider,
      javax.inject.Provider<GetSessionListByIdsUseCase> getSessionListByIdsUseCaseProvider,
      javax.inject.Provider<GetLessonListByIdsUseCase> getLessonListByIdsUseCaseProvider,
      javax.inject.Provider<GetTagListUseCase> getTagListUseCaseProvider) {
    // Each javax.inject supplier is wrapped separately with Providers.asDaggerProvider before
    // reaching the constructor, which accepts only Dagger Providers.
    return new GetRecentSearchListUseCase_Factory(Providers.asDaggerProvider(getAppStateUseCaseProvider), Providers.asDaggerProvider(getCourseListByIdsUseCaseProvider), Providers.asDaggerProvider(getSessionListByIdsUseCaseProvider), Providers.asDaggerProvider(getLessonListByIdsUseCaseProvider), Providers.asDaggerProvider(getTagListUseCaseProvider));
  }

  public static GetRecentSearchListUseCase_Factory create(
      Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      Provider<GetCourseListByIdsUseCase> getCourseListByIdsUseCaseProvider,
      Provider<GetSessionListByIdsUseCase> getSessionListByIdsUseCaseProvider,
      Provider<GetLessonListByIdsUseCase> getLessonListByIdsUseCaseProvider,
      Provider<GetTagListUseCase> getTagListUseCaseProvider) {
    return new GetRecentSearchListUseCase_Factory(getAppStateUseCaseProvider, getCourseListByIdsUseCaseProvider, getSessionListByIdsUseCaseProvider, getLessonListByIdsUseCaseProvider, getTagListUseCaseProvider);
  }

  /**
   * Lets callers that already hold all five dependencies build the use case without going through
   * suppliers.
   */
  public static GetRecentSearchListUseCase newInstance(GetAppStateUseCase getAppStateUseCase,
      GetCourseListByIdsUseCase getCourseListByIdsUseCase,
      GetSessionListByIdsUseCase getSessionListByIdsUseCase,
      GetLessonListByIdsUseCase getLessonListByIdsUseCase, GetTagListUseCase getTagListUseCase) {
    return new GetRecentSearchListUseCase(getAppStateUseCase, getCourseListByIdsUseCase, getSessionListByIdsUseCase, getLessonListByIdsUseCase, getTagListUseCase);
  }
}
