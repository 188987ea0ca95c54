/*
 * Supplies SyncBackgroundUseCase objects to Dagger, each wrapping a SyncRepository taken from a
 * provider. Either create overload builds the factory, and get() then shares one construction path
 * with newInstance.
 */
package valsalio.amooz.common_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common_domain.api.SyncRepository;

public final class SyncBackgroundUseCase_Factory implements Factory<SyncBackgroundUseCase> {
  private final Provider<SyncRepository> repositoryProvider;

  public SyncBackgroundUseCase_Factory(Provider<SyncRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SyncBackgroundUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static SyncBackgroundUseCase_Factory create(
      javax.inject.Provider<SyncRepository> repositoryProvider) {
    // A javax.inject.Provider is wrapped by Providers.asDaggerProvider, so the field holds
    // Dagger's own provider type whichever overload the caller used.
    return new SyncBackgroundUseCase_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static SyncBackgroundUseCase_Factory create(
      Provider<SyncRepository> repositoryProvider) {
    return new SyncBackgroundUseCase_Factory(repositoryProvider);
  }

  public static SyncBackgroundUseCase newInstance(SyncRepository repository) {
    return new SyncBackgroundUseCase(repository);
  }
}
