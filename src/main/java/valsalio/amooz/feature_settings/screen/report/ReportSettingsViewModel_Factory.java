/*
 * Builds ReportSettingsViewModel instances for dependency injection from six held providers. Each
 * get() call resolves five of them and passes them to the constructor, then resolves the sixth, a
 * network connectivity observer, and hands it to the base view model's members injector. The two
 * create overloads differ only in the provider type they accept: javax.inject providers are
 * wrapped with Providers.asDaggerProvider, and Dagger providers are stored as given. newInstance
 * only runs the constructor, so a caller that uses it directly does not get the connectivity
 * observer set by this class.
 */
package valsalio.amooz.feature_settings.screen.report;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.ResourceProvider;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;
import valsalio.amooz.common_domain.usecase.GetAppStateFlowUseCase;
import valsalio.amooz.common_domain.usecase.SetAppStateUseCase;
import valsalio.amooz.feature_student_domain.usecase.ReportUseCase;

/**
 * Field order and constructor order match the argument order of create and newInstance, so
 * reordering one without the others would pass the wrong provider only where types coincide, and
 * otherwise fails to compile.
 */
public final class ReportSettingsViewModel_Factory implements Factory<ReportSettingsViewModel> {
  private final Provider<GetAppStateFlowUseCase> getAppStateFlowUseCaseProvider;

  private final Provider<SetAppStateUseCase> setAppStateUseCaseProvider;

  private final Provider<Application> appProvider;

  private final Provider<ReportUseCase> reportUseCaseProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public ReportSettingsViewModel_Factory(Provider<GetAppStateFlowUseCase> getAppStateFlowUseCaseProvider,
      Provider<SetAppStateUseCase> setAppStateUseCaseProvider, Provider<Application> appProvider,
      Provider<ReportUseCase> reportUseCaseProvider, Provider<ResourceProvider> resourceProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.getAppStateFlowUseCaseProvider = getAppStateFlowUseCaseProvider;
    this.setAppStateUseCaseProvider = setAppStateUseCaseProvider;
    this.appProvider = appProvider;
    this.reportUseCaseProvider = reportUseCaseProvider;
    this.resourceProvider = resourceProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  @Override
  public ReportSettingsViewModel get() {
    // Every provider is resolved on each call, and newInstance always calls the constructor, so
    // each get() returns a distinct view model while each dependency's lifetime is left to its own
    // provider.
    ReportSettingsViewModel instance = newInstance(getAppStateFlowUseCaseProvider.get(), setAppStateUseCaseProvider.get(), appProvider.get(), reportUseCaseProvider.get(), resourceProvider.get());
    // The observer is not a constructor argument but a member of the base class, so it can only be
    // set after construction; leaving this step out would return a view model with that member
    // unset by this factory.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
    return instance;
  }

  /**
   * Wraps each javax.inject provider so the factory stores Dagger providers only.
   */
  public static ReportSettingsViewModel_Factory create(
      javax.inject.Provider<GetAppStateFlowUseCase> getAppStateFlowUseCaseProvider,
      javax.inject.Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      javax.inject.Provider<Application> appProvider,
      javax.inject.Provider<ReportUseCase> reportUseCaseProvider,
      javax.inject.Provider<ResourceProvider> resourceProvider,
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new ReportSettingsViewModel_Factory(Providers.asDaggerProvider(getAppStateFlowUseCaseProvider), Providers.asDaggerProvider(setAppStateUseCaseProvider), Providers.asDaggerProvider(appProvider), Providers.asDaggerProvider(reportUseCaseProvider), Providers.asDaggerProvider(resourceProvider), Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  public static ReportSettingsViewModel_Factory create(
      Provider<GetAppStateFlowUseCase> getAppStateFlowUseCaseProvider,
      Provider<SetAppStateUseCase> setAppStateUseCaseProvider, Provider<Application> appProvider,
      Provider<ReportUseCase> reportUseCaseProvider, Provider<ResourceProvider> resourceProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new ReportSettingsViewModel_Factory(getAppStateFlowUseCaseProvider, setAppStateUseCaseProvider, appProvider, reportUseCaseProvider, resourceProvider, networkConnectivityObserverProvider);
  }

  /**
   * Constructs the view model with its five constructor dependencies and skips the observer
   * injection that get() adds.
   */
  public static ReportSettingsViewModel newInstance(GetAppStateFlowUseCase getAppStateFlowUseCase,
      SetAppStateUseCase setAppStateUseCase, Application app, ReportUseCase reportUseCase,
      ResourceProvider resourceProvider) {
    return new ReportSettingsViewModel(getAppStateFlowUseCase, setAppStateUseCase, app, reportUseCase, resourceProvider);
  }
}
