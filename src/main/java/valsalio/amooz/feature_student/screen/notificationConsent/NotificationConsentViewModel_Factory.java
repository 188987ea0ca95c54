/*
 * Builds NotificationConsentViewModel instances for the dependency graph. It keeps one provider
 * per dependency, and each get() call pulls a value from every provider, constructs a fresh view
 * model through newInstance, and then sets the network connectivity observer through the base view
 * model's member injector. Four dependencies reach the constructor, while the observer is assigned
 * only after the object exists, so construction always comes first and injection second. The two
 * create overloads differ only in the provider type they accept; javax.inject providers are
 * wrapped into Dagger's own Provider type.
 */
package valsalio.amooz.feature_student.screen.notificationConsent;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.UtilProvider;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;
import valsalio.amooz.feature_student_domain.usecase.GetAppStateUseCase;
import valsalio.amooz.feature_student_domain.usecase.SetAppStateUseCase;

public final class NotificationConsentViewModel_Factory implements Factory<NotificationConsentViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<UtilProvider> utilProvider;

  private final Provider<GetAppStateUseCase> getAppStateUseCaseProvider;

  private final Provider<SetAppStateUseCase> setAppStateUseCaseProvider;

  /**
   * This provider is kept apart from the other four because its value is not a constructor
   * argument. get() hands it to the member injector once the instance exists.
   */
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public NotificationConsentViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UtilProvider> utilProvider, Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.utilProvider = utilProvider;
    this.getAppStateUseCaseProvider = getAppStateUseCaseProvider;
    this.setAppStateUseCaseProvider = setAppStateUseCaseProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  @Override
  public NotificationConsentViewModel get() {
    // Each call reads all four providers again and constructs a new view model, so the factory
    // itself caches nothing. Whether the arguments are shared between view models depends on how
    // their providers are scoped.
    NotificationConsentViewModel instance = newInstance(savedStateHandleProvider.get(), utilProvider.get(), getAppStateUseCaseProvider.get(), setAppStateUseCaseProvider.get());
    // This runs after the constructor has returned, so code inside the view model's constructor
    // sees the observer not yet injected.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
    return instance;
  }

  public static NotificationConsentViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<UtilProvider> utilProvider,
      javax.inject.Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      javax.inject.Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    // Each javax.inject provider is adapted with Providers.asDaggerProvider so that the
    // constructor always receives the same provider type.
    return new NotificationConsentViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(utilProvider), Providers.asDaggerProvider(getAppStateUseCaseProvider), Providers.asDaggerProvider(setAppStateUseCaseProvider), Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  public static NotificationConsentViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<UtilProvider> utilProvider,
      Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new NotificationConsentViewModel_Factory(savedStateHandleProvider, utilProvider, getAppStateUseCaseProvider, setAppStateUseCaseProvider, networkConnectivityObserverProvider);
  }

  public static NotificationConsentViewModel newInstance(SavedStateHandle savedStateHandle,
      UtilProvider utilProvider, GetAppStateUseCase getAppStateUseCase,
      SetAppStateUseCase setAppStateUseCase) {
    return new NotificationConsentViewModel(savedStateHandle, utilProvider, getAppStateUseCase, setAppStateUseCase);
  }
}
