/*
 * Creates GetThemeModeUseCase objects for Dagger: get pulls an AppearanceRepository from the
 * provider and passes it to the use case constructor through newInstance. The SetThemeModeUseCase
 * factory in this package takes the same repository type.
 */
package valsalio.amooz.feature_settings_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_settings_domain.repository.AppearanceRepository;

public final class GetThemeModeUseCase_Factory implements Factory<GetThemeModeUseCase> {
  private final Provider<AppearanceRepository> repositoryProvider;

  public GetThemeModeUseCase_Factory(Provider<AppearanceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetThemeModeUseCase get() {
    // The repository lookup is deferred to this call, so one factory can serve many requests
    // without holding a repository itself.
    return newInstance(repositoryProvider.get());
  }

  public static GetThemeModeUseCase_Factory create(
      javax.inject.Provider<AppearanceRepository> repositoryProvider) {
    // Converts the javax.inject provider with Providers.asDaggerProvider before storing it.
    return new GetThemeModeUseCase_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static GetThemeModeUseCase_Factory create(
      Provider<AppearanceRepository> repositoryProvider) {
    return new GetThemeModeUseCase_Factory(repositoryProvider);
  }

  public static GetThemeModeUseCase newInstance(AppearanceRepository repository) {
    return new GetThemeModeUseCase(repository);
  }
}
