/*
 * Supplies GetPassedSessionsCountUseCase objects built around a LessonRepository taken from a
 * stored provider. get() fetches the repository and passes it to newInstance, and the javax.inject
 * create overload first wraps its provider with Providers.asDaggerProvider.
 */
package valsalio.amooz.feature_home_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_home_domain.repository.LessonRepository;

public final class GetPassedSessionsCountUseCase_Factory implements Factory<GetPassedSessionsCountUseCase> {
  private final Provider<LessonRepository> repositoryProvider;

  public GetPassedSessionsCountUseCase_Factory(Provider<LessonRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPassedSessionsCountUseCase get() {
    // The repository is fetched on every call, so each get() returns a new use case object, which
    // may share one repository if the provider does.
    return newInstance(repositoryProvider.get());
  }

  public static GetPassedSessionsCountUseCase_Factory create(
      javax.inject.Provider<LessonRepository> repositoryProvider) {
    return new GetPassedSessionsCountUseCase_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static GetPassedSessionsCountUseCase_Factory create(
      Provider<LessonRepository> repositoryProvider) {
    return new GetPassedSessionsCountUseCase_Factory(repositoryProvider);
  }

  public static GetPassedSessionsCountUseCase newInstance(LessonRepository repository) {
    return new GetPassedSessionsCountUseCase(repository);
  }
}
