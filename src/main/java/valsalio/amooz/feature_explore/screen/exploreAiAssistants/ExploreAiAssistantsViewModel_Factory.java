/*
 * Builds ExploreAiAssistantsViewModel for Dagger in two steps. First, four providers feed the
 * constructor through newInstance; then the BaseViewModel members injector sets the network
 * connectivity observer. All five providers are stored when the factory is created and are queried
 * afresh on each get(), so every call yields a new view model. The two create overloads differ
 * only in whether they first wrap javax.inject providers into Dagger's Provider type.
 */
package valsalio.amooz.feature_explore.screen.exploreAiAssistants;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common.navigation.Screen;
import valsalio.amooz.common_domain.ResourceProvider;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;
import valsalio.amooz.feature_shop_domain.usecase.DoIHaveProductUseCase;

public final class ExploreAiAssistantsViewModel_Factory implements Factory<ExploreAiAssistantsViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Screen.ExploreAiAssistants.Contracts> screenContractsProvider;

  private final Provider<DoIHaveProductUseCase> doIHaveProductUseCaseProvider;

  private final Provider<ResourceProvider> resourceProvider;

  /**
   * This provider is not a constructor argument; it feeds only the member injection step in get().
   */
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public ExploreAiAssistantsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Screen.ExploreAiAssistants.Contracts> screenContractsProvider,
      Provider<DoIHaveProductUseCase> doIHaveProductUseCaseProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.screenContractsProvider = screenContractsProvider;
    this.doIHaveProductUseCaseProvider = doIHaveProductUseCaseProvider;
    this.resourceProvider = resourceProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  @Override
  public ExploreAiAssistantsViewModel get() {
    // Construction comes first. The constructor receives the saved state handle, the screen
    // contracts, the product check use case and the resource provider, but not the connectivity
    // observer.
    ExploreAiAssistantsViewModel instance = newInstance(savedStateHandleProvider.get(), screenContractsProvider.get(), doIHaveProductUseCaseProvider.get(), resourceProvider.get());
    // The observer is injected only after the constructor returns, so code running inside the
    // constructor cannot yet use an observer from this step. Without this line, nothing in this
    // factory would supply it.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
    return instance;
  }

  public static ExploreAiAssistantsViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<Screen.ExploreAiAssistants.Contracts> screenContractsProvider,
      javax.inject.Provider<DoIHaveProductUseCase> doIHaveProductUseCaseProvider,
      javax.inject.Provider<ResourceProvider> resourceProvider,
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    // Each of the five javax.inject providers is wrapped separately, and they are passed in the
    // same order as the constructor's parameters.
    return new ExploreAiAssistantsViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(screenContractsProvider), Providers.asDaggerProvider(doIHaveProductUseCaseProvider), Providers.asDaggerProvider(resourceProvider), Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  public static ExploreAiAssistantsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Screen.ExploreAiAssistants.Contracts> screenContractsProvider,
      Provider<DoIHaveProductUseCase> doIHaveProductUseCaseProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new ExploreAiAssistantsViewModel_Factory(savedStateHandleProvider, screenContractsProvider, doIHaveProductUseCaseProvider, resourceProvider, networkConnectivityObserverProvider);
  }

  /**
   * Takes only the four constructor dependencies, so a view model made here does not get the
   * connectivity observer. get() adds it afterwards, and so does
   * ExploreAiAssistantsViewModel_MembersInjector.
   */
  public static ExploreAiAssistantsViewModel newInstance(SavedStateHandle savedStateHandle,
      Screen.ExploreAiAssistants.Contracts screenContracts,
      DoIHaveProductUseCase doIHaveProductUseCase, ResourceProvider resourceProvider) {
    return new ExploreAiAssistantsViewModel(savedStateHandle, screenContracts, doIHaveProductUseCase, resourceProvider);
  }
}
