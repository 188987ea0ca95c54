/*
 * Builds SetThemeModeUseCase objects for Dagger by pulling an AppearanceRepository from the
 * provider and handing it to the use case constructor. It mirrors GetThemeModeUseCase_Factory,
 * which reads the same repository type, so both use cases can work against one repository if the
 * provider returns one instance.
 */
package valsalio.amooz.feature_settings_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_settings_domain.repository.AppearanceRepository;

public final class SetThemeModeUseCase_Factory implements Factory<SetThemeModeUseCase> {
  private final Provider<AppearanceRepository> repositoryProvider;

  public SetThemeModeUseCase_Factory(Provider<AppearanceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetThemeModeUseCase get() {
    // The repository is looked up per call, not stored, so scoping rests with the provider.
    return newInstance(repositoryProvider.get());
  }

  public static SetThemeModeUseCase_Factory create(
      javax.inject.Provider<AppearanceRepository> repositoryProvider) {
    // Wraps the javax.inject provider so either create overload ends in the same constructor.
    return new SetThemeModeUseCase_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static SetThemeModeUseCase_Factory create(
      Provider<AppearanceRepository> repositoryProvider) {
    return new SetThemeModeUseCase_Factory(repositoryProvider);
  }

  public static SetThemeModeUseCase newInstance(AppearanceRepository repository) {
    return new SetThemeModeUseCase(repository);
  }
}
