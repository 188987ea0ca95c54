/*
 * Builds LessonPlayerSettingViewModel instances for Dagger. The constructor stores four providers.
 * Each get() call passes a ResourceProvider, a SetAppStateUseCase and a GetAppStateFlowUseCase to
 * the view model's constructor, then sets the network connectivity observer through
 * BaseViewModel_MembersInjector. The two create overloads differ only in provider type, and
 * newInstance does the constructor step alone, so a view model built through it has no observer
 * set.
 */
package valsalio.amooz.feature_settings.screen.lessonPlayer;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.ResourceProvider;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;
import valsalio.amooz.common_domain.usecase.GetAppStateFlowUseCase;
import valsalio.amooz.common_domain.usecase.SetAppStateUseCase;

public final class LessonPlayerSettingViewModel_Factory implements Factory<LessonPlayerSettingViewModel> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<SetAppStateUseCase> setAppStateUseCaseProvider;

  private final Provider<GetAppStateFlowUseCase> getAppStateFlowUseCaseProvider;

  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public LessonPlayerSettingViewModel_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      Provider<GetAppStateFlowUseCase> getAppStateFlowUseCaseProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.resourceProvider = resourceProvider;
    this.setAppStateUseCaseProvider = setAppStateUseCaseProvider;
    this.getAppStateFlowUseCaseProvider = getAppStateFlowUseCaseProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  @Override
  public LessonPlayerSettingViewModel get() {
    // Every provider's get() is called on each invocation, so whether dependencies are shared or
    // fresh per view model depends on how those providers are scoped, not on this factory.
    LessonPlayerSettingViewModel instance = newInstance(resourceProvider.get(), setAppStateUseCaseProvider.get(), getAppStateFlowUseCaseProvider.get());
    // The observer is assigned only after construction returns, so the view model's constructor
    // cannot rely on it being set.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
    return instance;
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider so both kinds of caller reach
   * the same constructor.
   */
  public static LessonPlayerSettingViewModel_Factory create(
      javax.inject.Provider<ResourceProvider> resourceProvider,
      javax.inject.Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      javax.inject.Provider<GetAppStateFlowUseCase> getAppStateFlowUseCaseProvider,
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new LessonPlayerSettingViewModel_Factory(Providers.asDaggerProvider(resourceProvider), Providers.asDaggerProvider(setAppStateUseCaseProvider), Providers.asDaggerProvider(getAppStateFlowUseCaseProvider), Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  public static LessonPlayerSettingViewModel_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      Provider<GetAppStateFlowUseCase> getAppStateFlowUseCaseProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new LessonPlayerSettingViewModel_Factory(resourceProvider, setAppStateUseCaseProvider, getAppStateFlowUseCaseProvider, networkConnectivityObserverProvider);
  }

  /**
   * Argument order must match the view model constructor: resource provider, then the set use
   * case, then the flow use case.
   */
  public static LessonPlayerSettingViewModel newInstance(ResourceProvider resourceProvider,
      SetAppStateUseCase setAppStateUseCase, GetAppStateFlowUseCase getAppStateFlowUseCase) {
    return new LessonPlayerSettingViewModel(resourceProvider, setAppStateUseCase, getAppStateFlowUseCase);
  }
}
