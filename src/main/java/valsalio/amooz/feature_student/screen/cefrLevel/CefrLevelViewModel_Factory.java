/*
 * Builds CefrLevelViewModel instances for dependency injection. One provider is kept per
 * dependency. get() passes a SavedStateHandle and a GetTagsByIdUseCase to the constructor, then
 * sets the NetworkConnectivityObserver on the finished object through
 * BaseViewModel_MembersInjector. Construction has to come first because the observer is not a
 * constructor argument.
 */
package valsalio.amooz.feature_student.screen.cefrLevel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;
import valsalio.amooz.feature_explore_domain.usecase.GetTagsByIdUseCase;

public final class CefrLevelViewModel_Factory implements Factory<CefrLevelViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetTagsByIdUseCase> getTagsByIdUseCaseProvider;

  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public CefrLevelViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetTagsByIdUseCase> getTagsByIdUseCaseProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getTagsByIdUseCaseProvider = getTagsByIdUseCaseProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  @Override
  public CefrLevelViewModel get() {
    // Each call asks every provider afresh and returns a new view model. Whether the handle or the
    // use case is shared across calls depends on how those providers are bound.
    CefrLevelViewModel instance = newInstance(savedStateHandleProvider.get(), getTagsByIdUseCaseProvider.get());
    // The observer is set only once the instance exists, so an object obtained from newInstance
    // alone does not have it.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
    return instance;
  }

  public static CefrLevelViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<GetTagsByIdUseCase> getTagsByIdUseCaseProvider,
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    // Wraps each javax.inject.Provider so that all stored fields share Dagger's provider type. The
    // overload below takes Dagger providers as they are.
    return new CefrLevelViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(getTagsByIdUseCaseProvider), Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  public static CefrLevelViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetTagsByIdUseCase> getTagsByIdUseCaseProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new CefrLevelViewModel_Factory(savedStateHandleProvider, getTagsByIdUseCaseProvider, networkConnectivityObserverProvider);
  }

  public static CefrLevelViewModel newInstance(SavedStateHandle savedStateHandle,
      GetTagsByIdUseCase getTagsByIdUseCase) {
    return new CefrLevelViewModel(savedStateHandle, getTagsByIdUseCase);
  }
}
