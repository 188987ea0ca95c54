/*
 * Creates GetLatestPlayedCoursesUseCase objects whose single dependency is a
 * GetSyncCoursesByPageUseCase supplier. get() resolves that supplier afresh on every call and
 * forwards the result to newInstance, which constructs a new use case each time. Whether the
 * paged-sync use case itself is shared depends on the supplier passed in.
 */
package valsalio.amooz.feature_explore_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_home_domain.usecase.GetSyncCoursesByPageUseCase;

public final class GetLatestPlayedCoursesUseCase_Factory implements Factory<GetLatestPlayedCoursesUseCase> {
  private final Provider<GetSyncCoursesByPageUseCase> getSyncCoursesByPageUseCaseProvider;

  public GetLatestPlayedCoursesUseCase_Factory(
      Provider<GetSyncCoursesByPageUseCase> getSyncCoursesByPageUseCaseProvider) {
    this.getSyncCoursesByPageUseCaseProvider = getSyncCoursesByPageUseCaseProvider;
  }

  @Override
  public GetLatestPlayedCoursesUseCase get() {
    return newInstance(getSyncCoursesByPageUseCaseProvider.get());
  }

  public static GetLatestPlayedCoursesUseCase_Factory create(
      javax.inject.Provider<GetSyncCoursesByPageUseCase> getSyncCoursesByPageUseCaseProvider) {
    // A javax.inject supplier is adapted with Providers.asDaggerProvider. A Dagger Provider
    // argument binds to the overload below and is stored as is.
    return new GetLatestPlayedCoursesUseCase_Factory(Providers.asDaggerProvider(getSyncCoursesByPageUseCaseProvider));
  }

  public static GetLatestPlayedCoursesUseCase_Factory create(
      Provider<GetSyncCoursesByPageUseCase> getSyncCoursesByPageUseCaseProvider) {
    return new GetLatestPlayedCoursesUseCase_Factory(getSyncCoursesByPageUseCaseProvider);
  }

  public static GetLatestPlayedCoursesUseCase newInstance(
      GetSyncCoursesByPageUseCase getSyncCoursesByPageUseCase) {
    return new GetLatestPlayedCoursesUseCase(getSyncCoursesByPageUseCase);
  }
}
