/*
 * Assembles UtilProviderProviderImpl for Dagger from six dependencies: the Application, a
 * Validator, a ResourceProvider, an AppBuildConfig and the use cases that read and write app
 * state. Each dependency arrives as its own provider, held in a final field and resolved only
 * inside get, so building the factory touches none of them. get forwards the six resolved values,
 * in a fixed order, to newInstance, which calls the constructor; no result is cached.
 */
package valsalio.amooz.common;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common_domain.AppBuildConfig;
import valsalio.amooz.common_domain.ResourceProvider;
import valsalio.amooz.common_domain.Validator;
import valsalio.amooz.common_domain.usecase.GetAppStateUseCase;
import valsalio.amooz.common_domain.usecase.SetAppStateUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UtilProviderProviderImpl_Factory implements Factory<UtilProviderProviderImpl> {
  // The Application held here is passed to the constructor under the name context.
  private final Provider<Application> contextProvider;

  private final Provider<Validator> validatorProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<AppBuildConfig> appBuildConfigProvider;

  private final Provider<GetAppStateUseCase> getAppStateUseCaseProvider;

  private final Provider<SetAppStateUseCase> setAppStateUseCaseProvider;

  // Stores the providers without calling them, so no dependency is created until get runs.
  public UtilProviderProviderImpl_Factory(Provider<Application> contextProvider,
      Provider<Validator> validatorProvider, Provider<ResourceProvider> resourceProvider,
      Provider<AppBuildConfig> appBuildConfigProvider,
      Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      Provider<SetAppStateUseCase> setAppStateUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.validatorProvider = validatorProvider;
    this.resourceProvider = resourceProvider;
    this.appBuildConfigProvider = appBuildConfigProvider;
    this.getAppStateUseCaseProvider = getAppStateUseCaseProvider;
    this.setAppStateUseCaseProvider = setAppStateUseCaseProvider;
  }

  @Override
  public UtilProviderProviderImpl get() {
    // Providers are resolved left to right, so an exception from one leaves the later ones
    // unasked. All six parameter types differ, so misordering the arguments fails to compile
    // rather than passing wrong values.
    return newInstance(contextProvider.get(), validatorProvider.get(), resourceProvider.get(), appBuildConfigProvider.get(), getAppStateUseCaseProvider.get(), setAppStateUseCaseProvider.get());
  }

  public static UtilProviderProviderImpl_Factory create(
      javax.inject.Provider<Application> contextProvider,
      javax.inject.Provider<Validator> validatorProvider,
      javax.inject.Provider<ResourceProvider> resourceProvider,
      javax.inject.Provider<AppBuildConfig> appBuildConfigProvider,
      javax.inject.Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      javax.inject.Provider<SetAppStateUseCase> setAppStateUseCaseProvider) {
    // Each javax.inject provider is wrapped separately with Providers.asDaggerProvider before
    // reaching the same constructor the Dagger overload uses.
    return new UtilProviderProviderImpl_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(validatorProvider), Providers.asDaggerProvider(resourceProvider), Providers.asDaggerProvider(appBuildConfigProvider), Providers.asDaggerProvider(getAppStateUseCaseProvider), Providers.asDaggerProvider(setAppStateUseCaseProvider));
  }

  public static UtilProviderProviderImpl_Factory create(Provider<Application> contextProvider,
      Provider<Validator> validatorProvider, Provider<ResourceProvider> resourceProvider,
      Provider<AppBuildConfig> appBuildConfigProvider,
      Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      Provider<SetAppStateUseCase> setAppStateUseCaseProvider) {
    return new UtilProviderProviderImpl_Factory(contextProvider, validatorProvider, resourceProvider, appBuildConfigProvider, getAppStateUseCaseProvider, setAppStateUseCaseProvider);
  }

  // Static entry point that skips providers entirely, letting callers with ready objects build the
  // implementation in one step.
  public static UtilProviderProviderImpl newInstance(Application context, Validator validator,
      ResourceProvider resourceProvider, AppBuildConfig appBuildConfig,
      GetAppStateUseCase getAppStateUseCase, SetAppStateUseCase setAppStateUseCase) {
    return new UtilProviderProviderImpl(context, validator, resourceProvider, appBuildConfig, getAppStateUseCase, setAppStateUseCase);
  }
}
