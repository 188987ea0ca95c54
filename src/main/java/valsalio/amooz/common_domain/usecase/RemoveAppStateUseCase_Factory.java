/*
 * Supplies RemoveAppStateUseCase instances built on an AppStateRepository. On each get() call it
 * resolves the repository provider and builds a new use case through newInstance.
 */
package valsalio.amooz.common_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common_domain.api.AppStateRepository;

public final class RemoveAppStateUseCase_Factory implements Factory<RemoveAppStateUseCase> {
  /**
   * Assigned once and never null-checked, so a null provider fails only when get() is called.
   */
  private final Provider<AppStateRepository> repoProvider;

  public RemoveAppStateUseCase_Factory(Provider<AppStateRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public RemoveAppStateUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static RemoveAppStateUseCase_Factory create(
      javax.inject.Provider<AppStateRepository> repoProvider) {
    // Wraps the javax.inject provider with Providers.asDaggerProvider so that it fits the stored
    // field type.
    return new RemoveAppStateUseCase_Factory(Providers.asDaggerProvider(repoProvider));
  }

  public static RemoveAppStateUseCase_Factory create(Provider<AppStateRepository> repoProvider) {
    return new RemoveAppStateUseCase_Factory(repoProvider);
  }

  public static RemoveAppStateUseCase newInstance(AppStateRepository repo) {
    return new RemoveAppStateUseCase(repo);
  }
}
