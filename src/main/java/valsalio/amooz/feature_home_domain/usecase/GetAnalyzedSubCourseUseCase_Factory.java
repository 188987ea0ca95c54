/*
 * Builds GetAnalyzedSubCourseUseCase objects from an app-state reader and a course-list-by-ids use
 * case, resolved from their providers on each get() call. The imported GetAppStateUseCase is the
 * common_domain type. It shadows the same-named class in this package, so the two are not
 * interchangeable here. Both create overloads end in the same constructor.
 */
package valsalio.amooz.feature_home_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common_domain.usecase.GetAppStateUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetAnalyzedSubCourseUseCase_Factory implements Factory<GetAnalyzedSubCourseUseCase> {
  private final Provider<GetAppStateUseCase> getAppStateUseCaseProvider;

  // GetCourseListByIdsUseCase lives in this package, so it resolves without an import. Its
  // instances can come from GetCourseListByIdsUseCase_Factory.
  private final Provider<GetCourseListByIdsUseCase> getCourseListByIdsUseCaseProvider;

  public GetAnalyzedSubCourseUseCase_Factory(
      Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      Provider<GetCourseListByIdsUseCase> getCourseListByIdsUseCaseProvider) {
    this.getAppStateUseCaseProvider = getAppStateUseCaseProvider;
    this.getCourseListByIdsUseCaseProvider = getCourseListByIdsUseCaseProvider;
  }

  @Override
  public GetAnalyzedSubCourseUseCase get() {
    // Each call resolves both dependencies and constructs a new use case.
    return newInstance(getAppStateUseCaseProvider.get(), getCourseListByIdsUseCaseProvider.get());
  }

  public static GetAnalyzedSubCourseUseCase_Factory create(
      javax.inject.Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      javax.inject.Provider<GetCourseListByIdsUseCase> getCourseListByIdsUseCaseProvider) {
    // Adapts both javax.inject providers before building the factory.
    return new GetAnalyzedSubCourseUseCase_Factory(Providers.asDaggerProvider(getAppStateUseCaseProvider), Providers.asDaggerProvider(getCourseListByIdsUseCaseProvider));
  }

  public static GetAnalyzedSubCourseUseCase_Factory create(
      Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      Provider<GetCourseListByIdsUseCase> getCourseListByIdsUseCaseProvider) {
    return new GetAnalyzedSubCourseUseCase_Factory(getAppStateUseCaseProvider, getCourseListByIdsUseCaseProvider);
  }

  public static GetAnalyzedSubCourseUseCase newInstance(GetAppStateUseCase getAppStateUseCase,
      GetCourseListByIdsUseCase getCourseListByIdsUseCase) {
    return new GetAnalyzedSubCourseUseCase(getAppStateUseCase, getCourseListByIdsUseCase);
  }
}
