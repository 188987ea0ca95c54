/*
 * Supplies GetApiTimeUseCase instances built around a DateRepository. Each get() resolves the
 * repository provider and builds a new use case through newInstance.
 */
package valsalio.amooz.common_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common_domain.api.DateRepository;

public final class GetApiTimeUseCase_Factory implements Factory<GetApiTimeUseCase> {
  private final Provider<DateRepository> repoProvider;

  public GetApiTimeUseCase_Factory(Provider<DateRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetApiTimeUseCase get() {
    // Every call returns a new use case. Any sharing of the repository comes from the supplied
    // provider, not from this class.
    return newInstance(repoProvider.get());
  }

  public static GetApiTimeUseCase_Factory create(
      javax.inject.Provider<DateRepository> repoProvider) {
    return new GetApiTimeUseCase_Factory(Providers.asDaggerProvider(repoProvider));
  }

  public static GetApiTimeUseCase_Factory create(Provider<DateRepository> repoProvider) {
    return new GetApiTimeUseCase_Factory(repoProvider);
  }

  public static GetApiTimeUseCase newInstance(DateRepository repo) {
    return new GetApiTimeUseCase(repo);
  }
}
