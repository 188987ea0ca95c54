/*
 * Creates this package's GetAppStateUseCase from an AppStateRepository. The common_domain class
 * with the same simple name, which other factories here import, is a different type and is not
 * produced by this factory.
 */
package valsalio.amooz.feature_home_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common_domain.api.AppStateRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetAppStateUseCase_Factory implements Factory<GetAppStateUseCase> {
  private final Provider<AppStateRepository> repoProvider;

  public GetAppStateUseCase_Factory(Provider<AppStateRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetAppStateUseCase get() {
    // Resolves the repository on every call and returns a new use case wrapping it.
    return newInstance(repoProvider.get());
  }

  public static GetAppStateUseCase_Factory create(
      javax.inject.Provider<AppStateRepository> repoProvider) {
    return new GetAppStateUseCase_Factory(Providers.asDaggerProvider(repoProvider));
  }

  public static GetAppStateUseCase_Factory create(Provider<AppStateRepository> repoProvider) {
    return new GetAppStateUseCase_Factory(repoProvider);
  }

  // Direct constructor path that get() also uses.
  public static GetAppStateUseCase newInstance(AppStateRepository repo) {
    return new GetAppStateUseCase(repo);
  }
}
