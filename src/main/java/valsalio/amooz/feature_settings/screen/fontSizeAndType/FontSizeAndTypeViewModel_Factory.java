/*
 * Builds FontSizeAndTypeViewModel instances. get resolves the set-state, get-state and saved-state
 * providers, constructs the view model through newInstance, then sets the network connectivity
 * observer through the base view model's member injector. Because the observer is kept out of the
 * constructor, it is present only once get has finished. The create overloads differ only in
 * provider type.
 */
package valsalio.amooz.feature_settings.screen.fontSizeAndType;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;
import valsalio.amooz.common_domain.usecase.GetAppStateUseCase;
import valsalio.amooz.common_domain.usecase.SetAppStateUseCase;

public final class FontSizeAndTypeViewModel_Factory implements Factory<FontSizeAndTypeViewModel> {
  private final Provider<SetAppStateUseCase> setAppStateUseCaseProvider;

  private final Provider<GetAppStateUseCase> getAppStateUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Used only for the injection step after construction, never passed to the constructor.
   */
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public FontSizeAndTypeViewModel_Factory(Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.setAppStateUseCaseProvider = setAppStateUseCaseProvider;
    this.getAppStateUseCaseProvider = getAppStateUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  @Override
  public FontSizeAndTypeViewModel get() {
    // The set-state use case comes first here, ahead of the get-state one, matching the
    // constructor's parameter order. Each call resolves every provider anew and returns a new view
    // model.
    FontSizeAndTypeViewModel instance = newInstance(setAppStateUseCaseProvider.get(), getAppStateUseCaseProvider.get(), savedStateHandleProvider.get());
    // Must follow construction, so the constructor itself always runs without an observer.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
    return instance;
  }

  public static FontSizeAndTypeViewModel_Factory create(
      javax.inject.Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      javax.inject.Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    // Each javax.inject provider is adapted to Dagger's provider type before being passed to the
    // constructor.
    return new FontSizeAndTypeViewModel_Factory(Providers.asDaggerProvider(setAppStateUseCaseProvider), Providers.asDaggerProvider(getAppStateUseCaseProvider), Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  public static FontSizeAndTypeViewModel_Factory create(
      Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    // Takes Dagger providers directly, so they are stored without adaptation.
    return new FontSizeAndTypeViewModel_Factory(setAppStateUseCaseProvider, getAppStateUseCaseProvider, savedStateHandleProvider, networkConnectivityObserverProvider);
  }

  /**
   * Returns a view model with no observer set, because member injection happens only in get.
   */
  public static FontSizeAndTypeViewModel newInstance(SetAppStateUseCase setAppStateUseCase,
      GetAppStateUseCase getAppStateUseCase, SavedStateHandle savedStateHandle) {
    return new FontSizeAndTypeViewModel(setAppStateUseCase, getAppStateUseCase, savedStateHandle);
  }
}
