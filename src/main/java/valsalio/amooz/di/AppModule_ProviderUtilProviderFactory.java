/*
 * Assembles a UtilProvider from six dependencies: the Application, a Validator, a
 * ResourceProvider, an AppBuildConfig, and the get and set app-state use cases. Each is held as a
 * provider and resolved only when get() runs. All six are then passed to AppModule.INSTANCE and
 * the result is null-checked. The factory keeps no built instance, so each get() call resolves
 * every dependency and calls the module again.
 */
package valsalio.amooz.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common_domain.AppBuildConfig;
import valsalio.amooz.common_domain.ResourceProvider;
import valsalio.amooz.common_domain.UtilProvider;
import valsalio.amooz.common_domain.Validator;
import valsalio.amooz.common_domain.usecase.GetAppStateUseCase;
import valsalio.amooz.common_domain.usecase.SetAppStateUseCase;

public final class AppModule_ProviderUtilProviderFactory implements Factory<UtilProvider> {
  /**
   * Providers are stored unresolved, so building this factory does not build any dependency;
   * nothing is fetched until get().
   */
  private final Provider<Application> appProvider;

  private final Provider<Validator> validatorProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<AppBuildConfig> appBuildConfigProvider;

  private final Provider<GetAppStateUseCase> getAppStateUseCaseProvider;

  private final Provider<SetAppStateUseCase> setAppStateUseCaseProvider;

  public AppModule_ProviderUtilProviderFactory(Provider<Application> appProvider,
      Provider<Validator> validatorProvider, Provider<ResourceProvider> resourceProvider,
      Provider<AppBuildConfig> appBuildConfigProvider,
      Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      Provider<SetAppStateUseCase> setAppStateUseCaseProvider) {
    this.appProvider = appProvider;
    this.validatorProvider = validatorProvider;
    this.resourceProvider = resourceProvider;
    this.appBuildConfigProvider = appBuildConfigProvider;
    this.getAppStateUseCaseProvider = getAppStateUseCaseProvider;
    this.setAppStateUseCaseProvider = setAppStateUseCaseProvider;
  }

  @Override
  public UtilProvider get() {
    // Java evaluates the arguments left to right, so the providers are asked in field order,
    // Application first and SetAppStateUseCase last. A provider that throws stops the later ones
    // from being resolved.
    return providerUtilProvider(appProvider.get(), validatorProvider.get(), resourceProvider.get(), appBuildConfigProvider.get(), getAppStateUseCaseProvider.get(), setAppStateUseCaseProvider.get());
  }

  public static AppModule_ProviderUtilProviderFactory create(
      javax.inject.Provider<Application> appProvider,
      javax.inject.Provider<Validator> validatorProvider,
      javax.inject.Provider<ResourceProvider> resourceProvider,
      javax.inject.Provider<AppBuildConfig> appBuildConfigProvider,
      javax.inject.Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      javax.inject.Provider<SetAppStateUseCase> setAppStateUseCaseProvider) {
    // Each of the six javax.inject providers is adapted separately with
    // Providers.asDaggerProvider, in the same order as the constructor parameters.
    return new AppModule_ProviderUtilProviderFactory(Providers.asDaggerProvider(appProvider), Providers.asDaggerProvider(validatorProvider), Providers.asDaggerProvider(resourceProvider), Providers.asDaggerProvider(appBuildConfigProvider), Providers.asDaggerProvider(getAppStateUseCaseProvider), Providers.asDaggerProvider(setAppStateUseCaseProvider));
  }

  public static AppModule_ProviderUtilProviderFactory create(Provider<Application> appProvider,
      Provider<Validator> validatorProvider, Provider<ResourceProvider> resourceProvider,
      Provider<AppBuildConfig> appBuildConfigProvider,
      Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      Provider<SetAppStateUseCase> setAppStateUseCaseProvider) {
    // Takes dagger Providers as they are, with no wrapping.
    return new AppModule_ProviderUtilProviderFactory(appProvider, validatorProvider, resourceProvider, appBuildConfigProvider, getAppStateUseCaseProvider, setAppStateUseCaseProvider);
  }

  public static UtilProvider providerUtilProvider(Application app, Validator validator,
      ResourceProvider resourceProvider, AppBuildConfig appBuildConfig,
      GetAppStateUseCase getAppStateUseCase, SetAppStateUseCase setAppStateUseCase) {
    // Static form for callers that already hold all six values. A null return from the module
    // throws NullPointerException instead of being handed back.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providerUtilProvider(app, validator, resourceProvider, appBuildConfig, getAppStateUseCase, setAppStateUseCase));
  }
}
