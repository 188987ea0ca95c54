/*
 * Supplies DeleteStreakStatusUseCase instances to Dagger around a StreakStatusRepository. The
 * factory keeps the repository provider unresolved and queries it on every get(), which then hands
 * construction to newInstance.
 */
package valsalio.amooz.feature_feed_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_feed_domain.repository.StreakStatusRepository;

public final class DeleteStreakStatusUseCase_Factory implements Factory<DeleteStreakStatusUseCase> {
  private final Provider<StreakStatusRepository> repositoryProvider;

  public DeleteStreakStatusUseCase_Factory(
      Provider<StreakStatusRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteStreakStatusUseCase get() {
    // The repository is not looked up when the factory is built, only here, on each request.
    return newInstance(repositoryProvider.get());
  }

  public static DeleteStreakStatusUseCase_Factory create(
      javax.inject.Provider<StreakStatusRepository> repositoryProvider) {
    return new DeleteStreakStatusUseCase_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static DeleteStreakStatusUseCase_Factory create(
      Provider<StreakStatusRepository> repositoryProvider) {
    return new DeleteStreakStatusUseCase_Factory(repositoryProvider);
  }

  public static DeleteStreakStatusUseCase newInstance(StreakStatusRepository repository) {
    // The single place the constructor is called, shared by get() and by callers that already hold
    // a repository.
    return new DeleteStreakStatusUseCase(repository);
  }
}
