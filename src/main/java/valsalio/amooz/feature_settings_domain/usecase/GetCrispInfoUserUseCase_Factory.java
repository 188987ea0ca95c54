/*
 * Supplies GetCrispInfoUserUseCase objects to Dagger: each get call takes a CrispRepository from
 * the held provider and passes it into a freshly constructed use case.
 */
package valsalio.amooz.feature_settings_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_settings_domain.repository.CrispRepository;

public final class GetCrispInfoUserUseCase_Factory implements Factory<GetCrispInfoUserUseCase> {
  private final Provider<CrispRepository> repoProvider;

  public GetCrispInfoUserUseCase_Factory(Provider<CrispRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetCrispInfoUserUseCase get() {
    // Since the provider is queried here rather than at construction, any scoping of the
    // repository is decided by that provider.
    return newInstance(repoProvider.get());
  }

  public static GetCrispInfoUserUseCase_Factory create(
      javax.inject.Provider<CrispRepository> repoProvider) {
    // Wraps the javax.inject provider so it fits the dagger.internal field type.
    return new GetCrispInfoUserUseCase_Factory(Providers.asDaggerProvider(repoProvider));
  }

  public static GetCrispInfoUserUseCase_Factory create(Provider<CrispRepository> repoProvider) {
    return new GetCrispInfoUserUseCase_Factory(repoProvider);
  }

  public static GetCrispInfoUserUseCase newInstance(CrispRepository repo) {
    return new GetCrispInfoUserUseCase(repo);
  }
}
