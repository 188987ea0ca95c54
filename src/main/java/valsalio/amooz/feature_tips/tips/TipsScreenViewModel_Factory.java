/*
 * Produces TipsScreenViewModel by gathering its eleven dependencies from separate Providers: four
 * tips use cases, media and video controllers, the SavedStateHandle, a download manager, a
 * resource provider, an event tracker and a CoroutineScope. The constructor and create only store
 * the providers, and nothing is resolved until get() runs. get() reads each provider once and
 * forwards the results to newInstance, the one place that calls the view model constructor.
 */
package valsalio.amooz.feature_tips.tips;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import valsalio.amooz.common_domain.EventTracker;
import valsalio.amooz.common_domain.ResourceProvider;
import valsalio.amooz.common_domain.downloader.DownloadManager;
import valsalio.amooz.feature_shared_domain.MediaController;
import valsalio.amooz.feature_shared_domain.VideoController;
import valsalio.amooz.feature_tips_domain.usecase.AddUserExperienceUseCase;
import valsalio.amooz.feature_tips_domain.usecase.GetTipsResourcesUseCase;
import valsalio.amooz.feature_tips_domain.usecase.GetTipsUseCase;
import valsalio.amooz.feature_tips_domain.usecase.SyncUseCase;

public final class TipsScreenViewModel_Factory implements Factory<TipsScreenViewModel> {
  /**
   * Each field holds a Provider rather than the dependency itself, so building this factory does
   * not force any dependency to be created; resolution waits for get().
   */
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

  /**
   * The scope is resolved from the graph on each get() call along with the rest and passed as the
   * final constructor argument.
   */
  private final Provider<CoroutineScope> externalScopeProvider;

  public TipsScreenViewModel_Factory(Provider<GetTipsUseCase> getTipUseCaseProvider,
      Provider<GetTipsResourcesUseCase> getTipsResourcesUseCaseProvider,
      Provider<AddUserExperienceUseCase> addUserExperienceUseCaseProvider,
      Provider<SyncUseCase> syncUseCaseProvider,
      Provider<MediaController> mediaControllerProvider,
      Provider<VideoController> videoControllerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<ResourceProvider> resourceProvider, Provider<EventTracker> eventTrackerProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    // The constructor only stores references in field order. A null provider is not rejected here
    // and would surface as a NullPointerException when get() calls it.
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
  }

  @Override
  public TipsScreenViewModel get() {
    // Every provider is read on each call, so each call builds a fresh view model. Arguments
    // follow the constructor's order, and because all eleven parameter types differ, a misplaced
    // argument fails to compile instead of wiring the wrong object.
    return newInstance(getTipUseCaseProvider.get(), getTipsResourcesUseCaseProvider.get(), addUserExperienceUseCaseProvider.get(), syncUseCaseProvider.get(), mediaControllerProvider.get(), videoControllerProvider.get(), savedStateHandleProvider.get(), downloadManagerProvider.get(), resourceProvider.get(), eventTrackerProvider.get(), externalScopeProvider.get());
  }

  /**
   * create is a static shorthand for the constructor, giving wiring code the factory from the same
   * eleven providers in the same order.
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
      Provider<ResourceProvider> resourceProvider, Provider<EventTracker> eventTrackerProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    return new TipsScreenViewModel_Factory(getTipUseCaseProvider, getTipsResourcesUseCaseProvider, addUserExperienceUseCaseProvider, syncUseCaseProvider, mediaControllerProvider, videoControllerProvider, savedStateHandleProvider, downloadManagerProvider, resourceProvider, eventTrackerProvider, externalScopeProvider);
  }

  /**
   * newInstance takes ready instances, so a caller that already holds every dependency can build
   * the view model without any Provider. It adds no checks and passes the arguments straight
   * through.
   */
  public static TipsScreenViewModel newInstance(GetTipsUseCase getTipUseCase,
      GetTipsResourcesUseCase getTipsResourcesUseCase,
      AddUserExperienceUseCase addUserExperienceUseCase, SyncUseCase syncUseCase,
      MediaController mediaController, VideoController videoController,
      SavedStateHandle savedStateHandle, DownloadManager downloadManager,
      ResourceProvider resourceProvider, EventTracker eventTracker,
      CoroutineScope externalScope) {
    return new TipsScreenViewModel(getTipUseCase, getTipsResourcesUseCase, addUserExperienceUseCase, syncUseCase, mediaController, videoController, savedStateHandle, downloadManager, resourceProvider, eventTracker, externalScope);
  }
}
