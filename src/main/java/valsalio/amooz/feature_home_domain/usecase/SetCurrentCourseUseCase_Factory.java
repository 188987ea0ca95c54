/*
 * Supplies SetCurrentCourseUseCase objects that depend on a CourseRepository and a
 * GetAppStateUseCase, each read from its own stored provider. get() fetches both values,
 * repository first, and passes them to newInstance. The javax.inject create overload adapts both
 * providers with Providers.asDaggerProvider before building the factory.
 */
package valsalio.amooz.feature_home_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_home_domain.repository.CourseRepository;

public final class SetCurrentCourseUseCase_Factory implements Factory<SetCurrentCourseUseCase> {
  private final Provider<CourseRepository> repositoryProvider;

  private final Provider<GetAppStateUseCase> getAppStateUseCaseProvider;

  public SetCurrentCourseUseCase_Factory(Provider<CourseRepository> repositoryProvider,
      Provider<GetAppStateUseCase> getAppStateUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.getAppStateUseCaseProvider = getAppStateUseCaseProvider;
  }

  @Override
  public SetCurrentCourseUseCase get() {
    // Both providers are queried on each call, left to right, so if the repository provider
    // throws, the app state provider is never asked. The argument order must match the
    // SetCurrentCourseUseCase constructor.
    return newInstance(repositoryProvider.get(), getAppStateUseCaseProvider.get());
  }

  public static SetCurrentCourseUseCase_Factory create(
      javax.inject.Provider<CourseRepository> repositoryProvider,
      javax.inject.Provider<GetAppStateUseCase> getAppStateUseCaseProvider) {
    return new SetCurrentCourseUseCase_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(getAppStateUseCaseProvider));
  }

  public static SetCurrentCourseUseCase_Factory create(
      Provider<CourseRepository> repositoryProvider,
      Provider<GetAppStateUseCase> getAppStateUseCaseProvider) {
    return new SetCurrentCourseUseCase_Factory(repositoryProvider, getAppStateUseCaseProvider);
  }

  public static SetCurrentCourseUseCase newInstance(CourseRepository repository,
      GetAppStateUseCase getAppStateUseCase) {
    return new SetCurrentCourseUseCase(repository, getAppStateUseCase);
  }
}
