/*
 * Assembles a TipsScreenViewModel for Dagger from thirteen stored providers. get() resolves twelve
 * of them into constructor arguments through newInstance. It then passes the thirteenth, the
 * network connectivity observer, to BaseViewModel_MembersInjector so that it is set on the
 * finished instance. The two create overloads differ only in whether the providers arrive as
 * javax.inject or Dagger types; javax ones are wrapped before storage. Argument position links
 * every method to the view model constructor, so adding or reordering a dependency means changing
 * each of them in step.
 */
package valsalio.amooz.feature_tips.screen;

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
import valsalio.amooz.common_domain.usecase.SyncUseCase;
import valsalio.amooz.feature_shared_domain.MediaController;
import valsalio.amooz.feature_shared_domain.VideoController;
import valsalio.amooz.feature_tips_domain.usecase.AddUserExperienceUseCase;
import valsalio.amooz.feature_tips_domain.usecase.GetTipsResourcesUseCase;
import valsalio.amooz.feature_tips_domain.usecase.GetTipsUseCase;

/**
 * Holds providers rather than values, so nothing is cached between calls and each get() builds a
 * new view model from whatever the providers return at that moment.
 */
public final class TipsScreenViewModel_Factory implements Factory<TipsScreenViewModel> {
  private final Provider<GetTipsUseCase> getTipUseCaseProvider;

  private final Provider<GetTipsResourcesUseCase> getTipsResourcesUseCaseProvider;

  private final Provider<AddUserExperienceUseCase> addUserExperienceUseCaseProvider;

  private final Provider<SyncUseCase> syncUseCaseProvider;

  private final Provider<MediaController> mediaControllerProvider;

  private final Provider<VideoController> videoControllerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<CoroutineScope> externalScopeProvider;

  private final Provider<CanShowVpnWarningUseCase> canShowVpnWarningUseCaseProvider;

  /**
   * Kept apart from the other twelve because the observer is not a constructor argument; it is
   * applied after construction through member injection.
   */
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  /**
   * Only stores the thirteen providers and calls none of them, so building the factory is cheap
   * and no dependency is resolved until get() runs.
   */
  public TipsScreenViewModel_Factory(Provider<GetTipsUseCase> getTipUseCaseProvider,
      Provider<GetTipsResourcesUseCase> getTipsResourcesUseCaseProvider,
      Provider<AddUserExperienceUseCase> addUserExperienceUseCaseProvider,
      Provider<SyncUseCase> syncUseCaseProvider, Provider<MediaController> mediaControllerProvider,
      Provider<VideoController> videoControllerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<ResourceProvider> resourceProvider, Provider<EventTracker> eventTrackerProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<CanShowVpnWarningUseCase> canShowVpnWarningUseCaseProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.getTipUseCaseProvider = getTipUseCaseProvider;
    this.getTipsResourcesUseCaseProvider = getTipsResourcesUseCaseProvider;
    this.addUserExperienceUseCaseProvider = addUserExperienceUseCaseProvider;
    this.syncUseCaseProvider = syncUseCaseProvider;
    this.mediaControllerProvider = mediaControllerProvider;
    this.videoControllerProvider = videoControllerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.resourceProvider = resourceProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.externalScopeProvider = externalScopeProvider;
    this.canShowVpnWarningUseCaseProvider = canShowVpnWarningUseCaseProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  /**
   * This is the method Dagger calls when a TipsScreenViewModel is requested; it performs both
   * construction and member injection so callers receive a complete object.
   */
  @Override
  public TipsScreenViewModel get() {
    // Each provider's get() runs once here, in parameter order, and the results go straight to the
    // constructor; a provider that throws stops creation before any view model exists.
    TipsScreenViewModel instance = newInstance(getTipUseCaseProvider.get(), getTipsResourcesUseCaseProvider.get(), addUserExperienceUseCaseProvider.get(), syncUseCaseProvider.get(), mediaControllerProvider.get(), videoControllerProvider.get(), savedStateHandleProvider.get(), downloadManagerProvider.get(), resourceProvider.get(), eventTrackerProvider.get(), externalScopeProvider.get(), canShowVpnWarningUseCaseProvider.get());
    // Member injection has to follow construction because the base class injector needs a built
    // instance to work on; until this line the new view model has no connectivity observer.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
    return instance;
  }

  /**
   * Overload for callers holding javax.inject providers; each one is wrapped with
   * Providers.asDaggerProvider so the factory stores a single provider type throughout.
   */
  public static TipsScreenViewModel_Factory create(
      javax.inject.Provider<GetTipsUseCase> getTipUseCaseProvider,
      javax.inject.Provider<GetTipsResourcesUseCase> getTipsResourcesUseCaseProvider,
      javax.inject.Provider<AddUserExperienceUseCase> addUserExperienceUseCaseProvider,
      javax.inject.Provider<SyncUseCase> syncUseCaseProvider,
      javax.inject.Provider<MediaController> mediaControllerProvider,
      javax.inject.Provider<VideoController> videoControllerProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<DownloadManager> downloadManagerProvider,
      javax.inject.Provider<ResourceProvider> resourceProvider,
      javax.inject.Provider<EventTracker> eventTrackerProvider,
      javax.inject.Provider<CoroutineScope> externalScopeProvider,
      javax.inject.Provider<CanShowVpnWarningUseCase> canShowVpnWarningUseCaseProvider,
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new TipsScreenViewModel_Factory(Providers.asDaggerProvider(getTipUseCaseProvider), Providers.asDaggerProvider(getTipsResourcesUseCaseProvider), Providers.asDaggerProvider(addUserExperienceUseCaseProvider), Providers.asDaggerProvider(syncUseCaseProvider), Providers.asDaggerProvider(mediaControllerProvider), Providers.asDaggerProvider(videoControllerProvider), Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(downloadManagerProvider), Providers.asDaggerProvider(resourceProvider), Providers.asDaggerProvider(eventTrackerProvider), Providers.asDaggerProvider(externalScopeProvider), Providers.asDaggerProvider(canShowVpnWarningUseCaseProvider), Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  /**
   * Overload for callers that already hold Dagger providers; they are passed through unchanged,
   * with no wrapping.
   */
  public static TipsScreenViewModel_Factory create(
      Provider<GetTipsUseCase> getTipUseCaseProvider,
      Provider<GetTipsResourcesUseCase> getTipsResourcesUseCaseProvider,
      Provider<AddUserExperienceUseCase> addUserExperienceUseCaseProvider,
      Provider<SyncUseCase> syncUseCaseProvider,
      Provider<MediaController> mediaControllerProvider,
      Provider<VideoController> videoControllerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<CanShowVpnWarningUseCase> canShowVpnWarningUseCaseProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    // Passes the providers in declared order, so parameter position, not name, decides which field
    // each one fills.
    return new TipsScreenViewModel_Factory(getTipUseCaseProvider, getTipsResourcesUseCaseProvider, addUserExperienceUseCaseProvider, syncUseCaseProvider, mediaControllerProvider, videoControllerProvider, savedStateHandleProvider, downloadManagerProvider, resourceProvider, eventTrackerProvider, externalScopeProvider, canShowVpnWarningUseCaseProvider, networkConnectivityObserverProvider);
  }

  /**
   * Builds the view model from already resolved values and skips member injection; a caller using
   * this directly gets an instance without a connectivity observer unless it injects one
   * afterwards.
   */
  public static TipsScreenViewModel newInstance(GetTipsUseCase getTipUseCase,
      GetTipsResourcesUseCase getTipsResourcesUseCase,
      AddUserExperienceUseCase addUserExperienceUseCase, SyncUseCase syncUseCase,
      MediaController mediaController, VideoController videoController,
      SavedStateHandle savedStateHandle, DownloadManager downloadManager,
      ResourceProvider resourceProvider, EventTracker eventTracker,
      CoroutineScope externalScope, CanShowVpnWarningUseCase canShowVpnWarningUseCase) {
    // The twelve arguments go to the constructor in exactly the order newInstance receives them,
    // which must mirror the constructor's parameter list.
    return new TipsScreenViewModel(getTipUseCase, getTipsResourcesUseCase, addUserExperienceUseCase, syncUseCase, mediaController, videoController, savedStateHandle, downloadManager, resourceProvider, eventTracker, externalScope, canShowVpnWarningUseCase);
  }
}
