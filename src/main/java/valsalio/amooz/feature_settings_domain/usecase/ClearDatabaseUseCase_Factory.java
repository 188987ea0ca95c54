/*
 * Builds ClearDatabaseUseCase objects for Dagger by taking a LogOutRepository from the stored
 * provider and handing it to the use case constructor. A factory is made through either create
 * overload, and each later get call returns a new use case.
 */
package valsalio.amooz.feature_settings_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_settings_domain.repository.LogOutRepository;

public final class ClearDatabaseUseCase_Factory implements Factory<ClearDatabaseUseCase> {
  private final Provider<LogOutRepository> repositoryProvider;

  public ClearDatabaseUseCase_Factory(Provider<LogOutRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ClearDatabaseUseCase get() {
    // The repository is fetched on every call rather than once in the constructor, so whether use
    // cases share one repository depends only on how that provider is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static ClearDatabaseUseCase_Factory create(
      javax.inject.Provider<LogOutRepository> repositoryProvider) {
    // A javax.inject provider is wrapped by Providers.asDaggerProvider so the single field type
    // can hold either kind of provider.
    return new ClearDatabaseUseCase_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static ClearDatabaseUseCase_Factory create(
      Provider<LogOutRepository> repositoryProvider) {
    return new ClearDatabaseUseCase_Factory(repositoryProvider);
  }

  public static ClearDatabaseUseCase newInstance(LogOutRepository repository) {
    return new ClearDatabaseUseCase(repository);
  }
}
