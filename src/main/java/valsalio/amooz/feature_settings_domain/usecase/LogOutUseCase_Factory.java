/*
 * Supplies LogOutUseCase objects to Dagger by taking a LogOutRepository from the stored provider
 * on every get call. ClearDatabaseUseCase_Factory in this package depends on the same repository
 * type.
 */
package valsalio.amooz.feature_settings_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_settings_domain.repository.LogOutRepository;

public final class LogOutUseCase_Factory implements Factory<LogOutUseCase> {
  private final Provider<LogOutRepository> repositoryProvider;

  public LogOutUseCase_Factory(Provider<LogOutRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LogOutUseCase get() {
    // A new LogOutUseCase is built on each call; the repository's sharing is left to its provider.
    return newInstance(repositoryProvider.get());
  }

  public static LogOutUseCase_Factory create(
      javax.inject.Provider<LogOutRepository> repositoryProvider) {
    // The javax.inject provider is adapted to the dagger.internal type held in the field.
    return new LogOutUseCase_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static LogOutUseCase_Factory create(Provider<LogOutRepository> repositoryProvider) {
    return new LogOutUseCase_Factory(repositoryProvider);
  }

  public static LogOutUseCase newInstance(LogOutRepository repository) {
    return new LogOutUseCase(repository);
  }
}
