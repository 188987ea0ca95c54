/*
 * Produces GetRegisteredUserUseCase objects around a RegisterRepository. The provider is kept
 * unresolved until get() is called. The javax.inject overload of create wraps its argument with
 * Providers.asDaggerProvider, so the field always holds the Dagger provider type.
 */
package valsalio.amooz.feature_registration_domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_registration_domain.repository.RegisterRepository;

public final class GetRegisteredUserUseCase_Factory implements Factory<GetRegisteredUserUseCase> {
  private final Provider<RegisterRepository> repoProvider;

  public GetRegisteredUserUseCase_Factory(Provider<RegisterRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetRegisteredUserUseCase get() {
    // Each call asks the provider again, so use cases may or may not share a repository, depending
    // on how the provider is scoped.
    return newInstance(repoProvider.get());
  }

  public static GetRegisteredUserUseCase_Factory create(
      javax.inject.Provider<RegisterRepository> repoProvider) {
    return new GetRegisteredUserUseCase_Factory(Providers.asDaggerProvider(repoProvider));
  }

  public static GetRegisteredUserUseCase_Factory create(
      Provider<RegisterRepository> repoProvider) {
    return new GetRegisteredUserUseCase_Factory(repoProvider);
  }

  public static GetRegisteredUserUseCase newInstance(RegisterRepository repo) {
    return new GetRegisteredUserUseCase(repo);
  }
}
