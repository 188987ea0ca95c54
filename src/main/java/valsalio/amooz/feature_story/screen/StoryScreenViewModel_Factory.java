/*
 * Assembles StoryScreenViewModel instances from sixteen providers. get() resolves fifteen of them
 * in declaration order and passes them to newInstance, which calls the view model's constructor.
 * It then resolves the sixteenth, the NetworkConnectivityObserver, and hands it to
 * BaseViewModel_MembersInjector once the object exists. The public constructor and both create
 * overloads only store providers, so no dependency is requested until get() runs.
 */
package valsalio.amooz.feature_story.screen;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineScope;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.EventTracker;
import valsalio.amooz.common_domain.ResourceProvider;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;
import valsalio.amooz.common_domain.downloader.DownloadManager;
import valsalio.amooz.common_domain.usecase.CanShowVpnWarningUseCase;
import valsalio.amooz.common_domain.usecase.GetAppStateUseCase;
import valsalio.amooz.common_domain.usecase.RemoveAppStateUseCase;
import valsalio.amooz.common_domain.usecase.SetAppStateUseCase;
import valsalio.amooz.feature_shared_domain.MediaController;
import valsalio.amooz.feature_shared_domain.use_case.GetSessionXpLimitationUseCase;
import valsalio.amooz.feature_shop_domain.usecase.GetBoosterRemainingTimeUseCase;
import valsalio.amooz.feature_story_domain.usecase.GetStoryResourcesUseCase;
import valsalio.amooz.feature_story_domain.usecase.GetStoryUseCase;
import valsalio.amooz.feature_story_domain.usecase.SetSessionStateNotPassedUseCase;

/**
 * Implements Factory<StoryScreenViewModel>, so get() is the method the graph calls whenever a
 * StoryScreenViewModel is needed; each call yields a separate object.
 */
public final class StoryScreenViewModel_Factory implements Factory<StoryScreenViewModel> {
  /**
   * The SavedStateHandle is read only at get() time like every other dependency, so each view
   * model receives whatever handle the provider returns at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetStoryUseCase> getStoryUseCaseProvider;

  private final Provider<GetStoryResourcesUseCase> getStoryResourcesUseCaseProvider;

  private final Provider<SetSessionStateNotPassedUseCase> setSessionStateNotPassedUseCaseProvider;

  private final Provider<GetBoosterRemainingTimeUseCase> getBoosterRemainingTimeUseCaseProvider;

  private final Provider<MediaController> mediaControllerProvider;

  private final Provider<SetAppStateUseCase> setAppStateUseCaseProvider;

  private final Provider<GetAppStateUseCase> getAppStateUseCaseProvider;

  private final Provider<RemoveAppStateUseCase> removeAppStateUseCaseProvider;

  /**
   * Unlike its neighbours this field is named after the ResourceProvider type it supplies, so
   * resourceProvider.get() yields a ResourceProvider, not a provider of one.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<GetSessionXpLimitationUseCase> getSessionXpLimitationUseCaseProvider;

  /**
   * Supplies the CoroutineScope that reaches the view model constructor as its fourteenth
   * argument, between the XP limitation use case and the VPN warning use case.
   */
  private final Provider<CoroutineScope> externalScopeProvider;

  private final Provider<CanShowVpnWarningUseCase> canShowVpnWarningUseCaseProvider;

  /**
   * Unlike the other fifteen providers, this one never feeds the constructor; get() uses it only
   * for member injection after construction.
   */
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  /**
   * Stores the sixteen providers without calling any of them, so a failing provider only shows up
   * when get() is invoked. Both create overloads pass arguments by position, so changing this
   * parameter order means changing them too.
   */
  public StoryScreenViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetStoryUseCase> getStoryUseCaseProvider,
      Provider<GetStoryResourcesUseCase> getStoryResourcesUseCaseProvider,
      Provider<SetSessionStateNotPassedUseCase> setSessionStateNotPassedUseCaseProvider,
      Provider<GetBoosterRemainingTimeUseCase> getBoosterRemainingTimeUseCaseProvider,
      Provider<MediaController> mediaControllerProvider,
      Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      Provider<RemoveAppStateUseCase> removeAppStateUseCaseProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<GetSessionXpLimitationUseCase> getSessionXpLimitationUseCaseProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<CanShowVpnWarningUseCase> canShowVpnWarningUseCaseProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getStoryUseCaseProvider = getStoryUseCaseProvider;
    this.getStoryResourcesUseCaseProvider = getStoryResourcesUseCaseProvider;
    this.setSessionStateNotPassedUseCaseProvider = setSessionStateNotPassedUseCaseProvider;
    this.getBoosterRemainingTimeUseCaseProvider = getBoosterRemainingTimeUseCaseProvider;
    this.mediaControllerProvider = mediaControllerProvider;
    this.setAppStateUseCaseProvider = setAppStateUseCaseProvider;
    this.getAppStateUseCaseProvider = getAppStateUseCaseProvider;
    this.removeAppStateUseCaseProvider = removeAppStateUseCaseProvider;
    this.resourceProvider = resourceProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.getSessionXpLimitationUseCaseProvider = getSessionXpLimitationUseCaseProvider;
    this.externalScopeProvider = externalScopeProvider;
    this.canShowVpnWarningUseCaseProvider = canShowVpnWarningUseCaseProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  @Override
  public StoryScreenViewModel get() {
    // The providers are queried left to right, from savedStateHandleProvider through
    // canShowVpnWarningUseCaseProvider; if one throws, the later ones are not queried and no view
    // model is built. The observer provider is not among them.
    StoryScreenViewModel instance = newInstance(savedStateHandleProvider.get(), getStoryUseCaseProvider.get(), getStoryResourcesUseCaseProvider.get(), setSessionStateNotPassedUseCaseProvider.get(), getBoosterRemainingTimeUseCaseProvider.get(), mediaControllerProvider.get(), setAppStateUseCaseProvider.get(), getAppStateUseCaseProvider.get(), removeAppStateUseCaseProvider.get(), resourceProvider.get(), downloadManagerProvider.get(), eventTrackerProvider.get(), getSessionXpLimitationUseCaseProvider.get(), externalScopeProvider.get(), canShowVpnWarningUseCaseProvider.get());
    // Runs only after newInstance returns, so the observer is not available while the view model's
    // constructor runs. Skipping this line would mean this factory never passes the observer to
    // the instance.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
    // Returned only after both constructor and member injection have run, so callers of get()
    // never receive a partly injected view model.
    return instance;
  }

  /**
   * Each of the sixteen javax.inject arguments is adapted with Providers.asDaggerProvider, so the
   * factory stores the Dagger Provider type whichever overload was used.
   */
  public static StoryScreenViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<GetStoryUseCase> getStoryUseCaseProvider,
      javax.inject.Provider<GetStoryResourcesUseCase> getStoryResourcesUseCaseProvider,
      javax.inject.Provider<SetSessionStateNotPassedUseCase> setSessionStateNotPassedUseCaseProvider,
      javax.inject.Provider<GetBoosterRemainingTimeUseCase> getBoosterRemainingTimeUseCaseProvider,
      javax.inject.Provider<MediaController> mediaControllerProvider,
      javax.inject.Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      javax.inject.Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      javax.inject.Provider<RemoveAppStateUseCase> removeAppStateUseCaseProvider,
      javax.inject.Provider<ResourceProvider> resourceProvider,
      javax.inject.Provider<DownloadManager> downloadManagerProvider,
      javax.inject.Provider<EventTracker> eventTrackerProvider,
      javax.inject.Provider<GetSessionXpLimitationUseCase> getSessionXpLimitationUseCaseProvider,
      javax.inject.Provider<CoroutineScope> externalScopeProvider,
      javax.inject.Provider<CanShowVpnWarningUseCase> canShowVpnWarningUseCaseProvider,
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    // The adapters are built one per argument in constructor order; the underlying javax.inject
    // provider is still what each get() call ultimately reaches.
    return new StoryScreenViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(getStoryUseCaseProvider), Providers.asDaggerProvider(getStoryResourcesUseCaseProvider), Providers.asDaggerProvider(setSessionStateNotPassedUseCaseProvider), Providers.asDaggerProvider(getBoosterRemainingTimeUseCaseProvider), Providers.asDaggerProvider(mediaControllerProvider), Providers.asDaggerProvider(setAppStateUseCaseProvider), Providers.asDaggerProvider(getAppStateUseCaseProvider), Providers.asDaggerProvider(removeAppStateUseCaseProvider), Providers.asDaggerProvider(resourceProvider), Providers.asDaggerProvider(downloadManagerProvider), Providers.asDaggerProvider(eventTrackerProvider), Providers.asDaggerProvider(getSessionXpLimitationUseCaseProvider), Providers.asDaggerProvider(externalScopeProvider), Providers.asDaggerProvider(canShowVpnWarningUseCaseProvider), Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  /**
   * For callers that already hold Dagger Provider instances; they are passed straight through
   * without wrapping.
   */
  public static StoryScreenViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetStoryUseCase> getStoryUseCaseProvider,
      Provider<GetStoryResourcesUseCase> getStoryResourcesUseCaseProvider,
      Provider<SetSessionStateNotPassedUseCase> setSessionStateNotPassedUseCaseProvider,
      Provider<GetBoosterRemainingTimeUseCase> getBoosterRemainingTimeUseCaseProvider,
      Provider<MediaController> mediaControllerProvider,
      Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      Provider<RemoveAppStateUseCase> removeAppStateUseCaseProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<GetSessionXpLimitationUseCase> getSessionXpLimitationUseCaseProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<CanShowVpnWarningUseCase> canShowVpnWarningUseCaseProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    // Every parameter has a different Provider type argument, so a reordering here fails to
    // compile rather than silently mixing up dependencies.
    return new StoryScreenViewModel_Factory(savedStateHandleProvider, getStoryUseCaseProvider, getStoryResourcesUseCaseProvider, setSessionStateNotPassedUseCaseProvider, getBoosterRemainingTimeUseCaseProvider, mediaControllerProvider, setAppStateUseCaseProvider, getAppStateUseCaseProvider, removeAppStateUseCaseProvider, resourceProvider, downloadManagerProvider, eventTrackerProvider, getSessionXpLimitationUseCaseProvider, externalScopeProvider, canShowVpnWarningUseCaseProvider, networkConnectivityObserverProvider);
  }

  /**
   * Builds the view model from fifteen already-resolved dependencies with a plain constructor call
   * and does no member injection. Callers that bypass get() must set the
   * NetworkConnectivityObserver themselves, for example with StoryScreenViewModel_MembersInjector.
   */
  public static StoryScreenViewModel newInstance(SavedStateHandle savedStateHandle,
      GetStoryUseCase getStoryUseCase, GetStoryResourcesUseCase getStoryResourcesUseCase,
      SetSessionStateNotPassedUseCase setSessionStateNotPassedUseCase,
      GetBoosterRemainingTimeUseCase getBoosterRemainingTimeUseCase, MediaController mediaController,
      SetAppStateUseCase setAppStateUseCase, GetAppStateUseCase getAppStateUseCase,
      RemoveAppStateUseCase removeAppStateUseCase, ResourceProvider resourceProvider,
      DownloadManager downloadManager, EventTracker eventTracker,
      GetSessionXpLimitationUseCase getSessionXpLimitationUseCase, CoroutineScope externalScope,
      CanShowVpnWarningUseCase canShowVpnWarningUseCase) {
    // Passes the arguments in their declared order, so the constructor's parameter order is the
    // contract both this method and get() rely on.
    return new StoryScreenViewModel(savedStateHandle, getStoryUseCase, getStoryResourcesUseCase, setSessionStateNotPassedUseCase, getBoosterRemainingTimeUseCase, mediaController, setAppStateUseCase, getAppStateUseCase, removeAppStateUseCase, resourceProvider, downloadManager, eventTracker, getSessionXpLimitationUseCase, externalScope, canShowVpnWarningUseCase);
  }
}
